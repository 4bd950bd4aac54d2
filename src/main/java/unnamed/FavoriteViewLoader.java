/*
 * Renders a favorited widget's design preview on the executor it is submitted to and hands the
 * result to postMain. run builds FAVORITE-type WidgetResources for the widget's serial id and
 * style, lets the component adapter prepare them, forces their size to the viewer's pixel
 * dimensions, and asks the widget for its preview view. On success a PreviewViewAttacher carrying
 * the token and cell size is posted. On failure the placeholder is shown, and the error is logged
 * and reported.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.utils.ReportTool;
import com.example.raccoon.dialogwidget.app.view.AddedWidgetViewer;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetAttachment;
import com.jalnezo.comm.widget.sdk.WidgetRenderType;
import com.dalsatec.core.BaseApplication;

public final class FavoriteViewLoader implements Runnable {
    public final AddedWidgetViewer viewer;
    public final WidgetAttachment attachment;
    /**
     * Viewer pixel size captured when the task was created; it overrides whatever size the adapter
     * prepared.
     */
    public final int viewWidth;
    public final int viewHeight;
    /**
     * Compared by PreviewViewAttacher with the viewer's current token before the view is added.
     */
    public final String token;
    /**
     * Cell counts from the widget info; exactly 2 by 1 selects the 2x1 wrap.
     */
    public final int widgetWidth;
    public final int widgetHeight;

    public FavoriteViewLoader(AddedWidgetViewer addedWidgetViewer, WidgetAttachment widgetAttachment, int viewWidth, int viewHeight, String token, int widgetWidth, int widgetHeight) {
        this.viewer = addedWidgetViewer;
        this.attachment = widgetAttachment;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.token = token;
        this.widgetWidth = widgetWidth;
        this.widgetHeight = widgetHeight;
    }

    @Override
    public final void run() {
        View view;
        WidgetAttachment widgetAttachment = this.attachment;
        String serialId = widgetAttachment.serialId;
        WidgetResources widgetResources = new WidgetResources(WidgetRenderType.FAVORITE, this.viewer.getContext(), widgetAttachment.callback, widgetAttachment.serialId, -1, AppWidgetCenter.get().getWidgetStyle(serialId));
        AppWidgetCenter.get().getComponentAdapter().onPrepareResources(widgetResources);
        // onPrepareResources may leave size null; a fresh Point keeps the assignments below from
        // throwing.
        if (widgetResources.size == null) {
            widgetResources.size = new Point();
        }
        Point point = widgetResources.size;
        point.x = this.viewWidth;
        point.y = this.viewHeight;
        try {
            View onDesignPreviewView = widgetAttachment.widget.onDesignPreviewView(widgetResources);
            // Only a ViewGroup result has its click listeners cleared; a single View is used as
            // returned.
            if (onDesignPreviewView instanceof ViewGroup) {
                WidgetUtils.clearClickListeners((ViewGroup) onDesignPreviewView);
            }
            view = onDesignPreviewView;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn("load favorite view", e.getLocalizedMessage());
            // On failure the placeholder is made visible (0 is VISIBLE) on the main thread and no preview is posted.
            BaseApplication.postMain(new Runnable() {
                @Override
                public void run() {
                    viewer.binding.placeholder.setVisibility(View.VISIBLE);
                }
            });
            new ReportTool().generateCustomLog(e, "load_favorite_view");
            return;
        }
        // The attacher does the view-hierarchy work once postMain runs it.
        BaseApplication.postMain(new PreviewViewAttacher(this.viewer, this.token, this.widgetWidth, this.widgetHeight, view));
    }
}
