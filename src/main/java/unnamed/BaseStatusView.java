package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * A widget's status in place of its content: an icon and a line of text, side by side
 * (orientation 0) or one above the other (1). Subclasses fill it in onInit; a tap on it reaches the
 * widget as comm_status_layout.
 */
public abstract class BaseStatusView extends RemoteContext {

    public BaseStatusView(WidgetResources resource, int fontColor, int orientation) {
        // 0 picks the horizontal layout; any other value picks the vertical one.
        super(resource, orientation == 0 ? R.layout.comm_remoteviews_h_status_view : R.layout.comm_remoteviews_v_status_view);
        // This runs before the subclass's field initialisers, so onInit must not rely on the
        // subclass's own fields.
        onInit(fontColor);
    }

    public abstract void onInit(int fontColor);

    public void setStatusIcon(int resId) {
        setImageViewResource(R.id.status_img, resId);
    }

    public void setStatusText(CharSequence text, int fontColor) {
        setTextViewText(R.id.status_tv, text);
        setTextColor(R.id.status_tv, fontColor);
    }
}
