/*
 * Narrows a Glide-style request builder so that its option and load calls hand back this builder
 * type for chaining. Nearly every override forwards to the parent implementation and casts the
 * result to ImageRequestBuilder. If a parent method returned some other builder type, the call
 * would fail with a ClassCastException. Option calls such as sizing, placeholders and priority
 * configure the request, and the load methods attach the model to fetch. The lock method is the
 * exception: it sets state directly instead of delegating.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;

public final class ImageRequestBuilder<TranscodeType> extends GlideRequestBuilder {

	// Not meant to be used; always fails.
	public ImageRequestBuilder() {
		// The parent constructor is entered with all four arguments null before the throw below is
		// reached.
		super(null, null, null, null);
		// Throwing null raises a NullPointerException, so this constructor never returns an
		// instance.
		throw null;
	}

	/**
	 * Hands all four collaborators straight to the parent; this is the constructor that yields a
	 * usable builder.
	 */
	public ImageRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
		super(glide, requestManager, resourceClass, context);
	}

	@Override
	@CheckResult
	public final Object clone() throws CloneNotSupportedException {
		// Copies through cloneOptions rather than Object.clone, so the copy carries the parent's
		// option state; cloneInternal below takes the same path.
		return (ImageRequestBuilder) super.cloneOptions();
	}

	@Override
	@CheckResult
	public final RequestOptions apply(RequestOptions requestOptions) {
		// Calls the parent's applyInternal directly, so this class's own applyInternal override is
		// bypassed here.
		return (ImageRequestBuilder) super.applyInternal(requestOptions);
	}

	@Override
	@CheckResult
	public final RequestOptions copy() {
		return (ImageRequestBuilder) super.copy();
	}

	@Override
	@CheckResult
	public final RequestOptions autoClone() {
		return (ImageRequestBuilder) super.autoClone();
	}

	@Override
	@CheckResult
	public final RequestOptions cloneInternal() {
		return (ImageRequestBuilder) super.cloneOptions();
	}

	@Override
	@CheckResult
	public final RequestOptions setResourceType(Class resourceType) {
		return (ImageRequestBuilder) super.setResourceType(resourceType);
	}

	@Override
	@CheckResult
	public final RequestOptions signature(CacheStrategy cacheStrategy) {
		return (ImageRequestBuilder) super.signature(cacheStrategy);
	}

	@Override
	@CheckResult
	public final RequestOptions downsample(DownsampleStrategy downsampleStrategy) {
		return (ImageRequestBuilder) super.downsample(downsampleStrategy);
	}

	@Override
	public final RequestOptions lock() {
		// Sets the flag in place without calling the parent and returns this same instance rather
		// than a copy, so later chained calls act on the locked builder.
		isLocked = true;
		return this;
	}

	@Override
	@CheckResult
	public final RequestOptions centerInside() {
		return (ImageRequestBuilder) super.centerInside();
	}

	@Override
	@CheckResult
	public final RequestOptions centerCrop() {
		return (ImageRequestBuilder) super.centerCrop();
	}

	@Override
	@CheckResult
	public final RequestOptions fitCenter() {
		return (ImageRequestBuilder) super.fitCenter();
	}

	@Override
	@CheckResult
	public final RequestOptions overrideDimension(int size) {
		// Routes through this class's overrideSize with equal sides, so overrideDimension(200)
		// requests a 200 by 200 target.
		return (ImageRequestBuilder) overrideSize(size, size);
	}

	@Override
	@CheckResult
	public final RequestOptions overrideSize(int width, int height) {
		return (ImageRequestBuilder) super.overrideSize(width, height);
	}
	
	@Override
	@CheckResult
	public final RequestOptions placeholder(int resId) {
		return (ImageRequestBuilder)super.placeholder(resId);
	}

	@Override
	@CheckResult
	public final RequestOptions fallbackDrawable(Drawable drawable) {
		return (ImageRequestBuilder) super.fallbackDrawable(drawable);
	}

	@Override
	@CheckResult
	public final RequestOptions priority(Priority priority) {
		return (ImageRequestBuilder) super.priority(priority);
	}

	@Override
	@CheckResult
	public final RequestOptions setOption(Option option, Object param) {
		return (ImageRequestBuilder) super.setOption(option, param);
	}

	@Override
	@CheckResult
	public final RequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
		return (ImageRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
	}

	@Override
	@CheckResult
	public final RequestOptions dontTransform() {
		return (ImageRequestBuilder) super.dontTransform();
	}

	@Override
	@CheckResult
	public final RequestOptions useAnimationPool(boolean flag) {
		return (ImageRequestBuilder) super.useAnimationPool(true);
	}

	@Override
	@CheckResult
	public final RequestOptions transform(Transformer t) {
		// Forwards to the two-argument transform, always passing true as the second argument.
		return (ImageRequestBuilder) transform(t, true);
	}

	@Override
	@CheckResult
	public final RequestOptions transforms(Transformer[] t) {
		return (ImageRequestBuilder) super.transforms(t);
	}

	@Override
	@CheckResult
	public final RequestOptions useUnlimitedPool() {
		return (ImageRequestBuilder) super.useUnlimitedPool();
	}

	@Override
	@CheckResult
	public final GlideRequestBuilder listener(RequestListener requestListener) {
		return (ImageRequestBuilder) super.listener(requestListener);
	}

	@Override
	@CheckResult
	public final GlideRequestBuilder applyInternal(RequestOptions requestOptions) {
		return (ImageRequestBuilder) super.applyInternal(requestOptions);
	}

	@Override
	@CheckResult
	public final GlideRequestBuilder cloneOptions() {
		return (ImageRequestBuilder) super.cloneOptions();
	}

	@Override
	@CheckResult
	public final GlideRequestBuilder loadBitmap(Bitmap bitmap) {
		return (ImageRequestBuilder) super.loadBitmap(bitmap);
	}

	@Override
	@CheckResult
	public final GlideRequestBuilder loadUri(Uri uri) {
		// Uri, File, Object and String models all go through loadGeneric, while Bitmap, resource
		// id and byte array models use their dedicated parent methods.
		return (ImageRequestBuilder) loadGeneric(uri);
	}

	@Override
	@CheckResult
	public final GlideRequestBuilder loadFile(File file) {
		return (ImageRequestBuilder) loadGeneric(file);
	}

	@Override
	@CheckResult
	public final GlideRequestBuilder loadResourceId(Integer resourceId) {
		return (ImageRequestBuilder) super.loadResourceId(resourceId);
	}

	@Override
	@CheckResult
	public final GlideRequestBuilder loadObject(Object obj) {
		return (ImageRequestBuilder) loadGeneric(obj);
	}

	@Override
	@CheckResult
	public final GlideRequestBuilder loadString(String imageUrl) {
		return (ImageRequestBuilder) loadGeneric(imageUrl);
	}

	@Override
	@CheckResult
	public final GlideRequestBuilder loadBytes(byte[] bytes) {
		// The byte array goes to the parent's dedicated loader rather than loadGeneric, matching
		// loadBitmap and loadResourceId.
		return (ImageRequestBuilder) super.loadBytes(bytes);
	}
}
