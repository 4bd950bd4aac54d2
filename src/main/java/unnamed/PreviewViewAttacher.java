/*
 * Adds a rendered widget preview to the viewer, but only if the viewer still holds the token the
 * load was started with. A match hides the placeholder and adds the view to fill either the 2x1
 * wrap or the general wrap. A mismatch drops the view and leaves the viewer untouched.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.view.AddedWidgetViewer;

public final class PreviewViewAttacher implements Runnable {
    public final AddedWidgetViewer viewer;
    public final String token;
    public final int widgetWidth;
    public final int widgetHeight;
    public final View view;

    public PreviewViewAttacher(AddedWidgetViewer addedWidgetViewer, String token, int widgetWidth, int widgetHeight, View view) {
        this.viewer = addedWidgetViewer;
        this.token = token;
        this.widgetWidth = widgetWidth;
        this.widgetHeight = widgetHeight;
        this.view = view;
    }

    @Override
    public final void run() {
        String currentToken = this.viewer.token;
        String expectedToken = this.token;
        // A null current token gives false here; the expected token must not be null.
        if (expectedToken.equals(currentToken)) {
            this.viewer.binding.placeholder.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Only exactly 2 wide by 1 high uses the 2x1 wrap; existing children are not removed
            // before the view is added.
            if (this.widgetWidth == 2 && this.widgetHeight == 1) {
                this.viewer.binding.wrapWidgetPreview2x1.addView(this.view, layoutParams);
            } else {
                this.viewer.binding.wrapWidgetPreview.addView(this.view, layoutParams);
            }
        }
    }
}
