package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

/**
 * One view of a widget layout, reached by its id inside a RemoteContext; the RV* wrappers add the
 * setters of their view type.
 */
public class RVView implements IRVView {

    /**
     * Both fields hold the same RemoteContext.
     */
    public final RemoteContext remoteViews;

    public final RemoteContext remoteContext;

    public final WidgetResources resources;

    public final int viewId;

    /**
     * Gravity, visibility, image alpha and description are remembered here because RemoteViews
     * cannot be read back. They reflect only calls made through this object.
     */
    private int gravity;

    public RVView(RemoteContext remoteContext, int viewId) {
        this.remoteViews = remoteContext;
        this.remoteContext = remoteContext;
        this.resources = remoteContext.getRenderResource();
        this.viewId = viewId;
    }

    public int getViewId() {
        return viewId;
    }

    public Context getContext() {
        return remoteViews.getContext();
    }

    public RemoteContext getRemoteViews() {
        return remoteViews;
    }

    /**
     * A tap on this view reaches the widget's onClick (or onItemClick in a list row) with this
     * view's id and the intent's extras.
     */
    public void setOnClickListener(Intent intent) {
        remoteViews.setOnClickListener(viewId, intent);
    }

    public void setOnClickListener(PendingIntent pendingIntent) {
        remoteViews.setOnClickPendingIntent(viewId, pendingIntent);
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
        remoteViews.setViewVisibility(viewId, visibility);
    }

    /**
     * Shown when true, gone when false.
     */
    public void setVisibility(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // the last visibility set, so that Kotlin callers can use it as a property
    private int visibility = View.VISIBLE;

    public int getVisibility() {
        return visibility;
    }

    public void setViewGone() {
        setVisibility(View.GONE);
    }

    public void setViewVisible() {
        setVisibility(View.VISIBLE);
    }

    public void setViewInvisible() {
        setVisibility(View.INVISIBLE);
    }

    public void addView(RemoteViews child) {
        remoteViews.addView(viewId, child);
    }

    public void removeAllViews() {
        remoteViews.removeAllViews(viewId);
    }

    public void setBackground(WidgetResources resources, boolean isScale) {
        remoteViews.setBackground(viewId, resources, isScale);
    }

    public void setBackgroundResource(int resId) {
        // Called on the view by method name, which works only for methods the view allows
        // remotely.
        remoteViews.setInt(viewId, "setBackgroundResource", resId);
    }

    public void setBackgroundColor(int color) {
        remoteViews.setBackgroundColor(viewId, color);
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        remoteViews.setGravity(viewId, gravity);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        remoteViews.setViewPadding(viewId, left, top, right, bottom);
    }

    /**
     * The same padding on all four sides.
     */
    public void setPadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    // The image calls of a slot that a view holder types as RVView but that holds an image view
    // (the music buttons and app icon of WeatherClockLayout); RVImageView has the same calls.

    public void setImageResource(int resId) {
        remoteViews.setImageViewResource(viewId, resId);
    }

    public void setImageBitmap(android.graphics.Bitmap bitmap) {
        remoteViews.setImageViewBitmap(viewId, bitmap);
    }

    public void setColorFilter(int argb) {
        // Also called by name: the view's setColorFilter(int).
        remoteViews.setInt(viewId, "setColorFilter", argb);
    }

    // the last image alpha set, so that Kotlin callers can use it as a property
    private int imageAlpha = 255;

    public int getImageAlpha() {
        return imageAlpha;
    }

    public void setImageAlpha(int alpha) {
        this.imageAlpha = alpha;
        // Only this setter updates the remembered alpha; setColorFilterWidthAlpha does not.
        remoteViews.setInt(viewId, "setImageAlpha", alpha);
    }

    // the last description set, so that Kotlin callers can use it as a property
    private CharSequence contentDescription;

    public CharSequence getContentDescription() {
        return contentDescription;
    }

    public void setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        remoteViews.setContentDescription(viewId, contentDescription);
    }

    /**
     * The colour's alpha goes to the image alpha, the rest to an opaque colour filter.
     */
    public void setColorFilterWidthAlpha(int argb) {
        // Example: 0x80FF0000 gives the filter 0xFFFF0000 and an image alpha of 128.
        remoteViews.setColorFilter(viewId, 0xff000000 | argb);
        remoteViews.setImageAlpha(viewId, Color.alpha(argb));
    }
}
