/*
 * Declares what a load target must handle: result, failure, clear and start callbacks, size
 * reporting through callbacks, and holding its current request.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Receives the lifecycle callbacks of an image load request.
 */
public interface ImageTarget<R> extends LifecycleListener {

  void onResourceReady(R resource, Transition<? super R> transition);

  void onLoadFailed(Drawable errorDrawable);

  void onLoadCleared(Drawable placeholder);

  void onLoadStarted(Drawable placeholder);

  void removeCallback(SizeReadyCallback cb);

  Request getRequest();

  void getSize(SizeReadyCallback cb);

  void setRequest(Request request);
}
