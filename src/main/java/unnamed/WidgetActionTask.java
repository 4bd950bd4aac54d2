/*
 * Runs one of four actions chosen by kind, casting target and argument to the types that action
 * needs. Kind 0 asks an AppWidgetCenter to notify widgets of a class. Kind 1 sizes a preview
 * container in a HomeWidgetViewer and queues a WidgetPreviewTask. Kind 2 refreshes a sentence list
 * for a category, and any other kind sets a design activity's preview view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.view.HomeWidgetViewer;
import com.jalnezo.comm.widget.global.db.entities.SentenceCategoryDto;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetInfo;
import com.jalnezo.widget.sentence.activity.LyricsViewModel;

public final class WidgetActionTask implements Runnable {
    /**
     * Decides how run casts target and argument; a pair of the wrong types throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public WidgetActionTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AppWidgetCenter center = (AppWidgetCenter) target;
                Class clz = (Class) argument;
                center.notifyWidgetByType(clz);
                break;
            case 1:
                HomeWidgetViewer viewer = (HomeWidgetViewer) target;
                Class widgetClass = (Class) argument;
                int DEFAULT_OUTER_PADDING = HomeWidgetViewer.NO_VALUE;

                // The widget's width and height spans come from the shared AppWidgetCenter
                // instance, not from target.
                WidgetInfo widgetInfo = AppWidgetCenter.get().getWidgetInfo(widgetClass);

                int measuredWidth = viewer.getMeasuredWidth();
                int measuredHeight = viewer.getMeasuredHeight();
                int widgetWidthSpan = widgetInfo.getNeedWidth();
                int widgetHeightSpan = widgetInfo.getNeedHeight();
                // Dividing the viewer's measured size by each span gives a per-cell size on each
                // axis; a span of 0 would throw ArithmeticException.
                int targetWidth = measuredWidth / widgetWidthSpan;
                int targetHeight = measuredHeight / widgetHeightSpan;
                // The smaller of the two keeps the widget within both the viewer's width and its
                // height.
                int cellWidth = Math.min(targetWidth, targetHeight);
                if (widgetWidthSpan == 4) {
                    cellWidth = Math.min(cellWidth, targetWidth);
                } else if (widgetWidthSpan == 2 && widgetHeightSpan == 1) {
                    // The compound assignment multiplies as float and truncates back to int. For
                    // example, a 1000x600 viewer with a 2x1 widget gives cells of 500 and 600,
                    // then 500, then 475, so widgetWidth is 950.
                    cellWidth *= 0.95F;
                }
                int widgetWidth = cellWidth * widgetWidthSpan;
                // Only the 2x1 container gets an explicit pixel width with wrapped height; every
                // other size fills its parent in both directions.
                if (widgetWidthSpan == 2 && widgetHeightSpan == 1) {
                    ViewGroup.LayoutParams layoutParams = viewer.binding.wrapWidgetPreview2x1.getLayoutParams();
                    layoutParams.width = widgetWidth;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    viewer.binding.wrapWidgetPreview2x1.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = viewer.binding.wrapWidgetPreview.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    viewer.binding.wrapWidgetPreview.setLayoutParams(layoutParams);
                }
                // The preview is queued on the shared executor only after the container's layout
                // params are set, and both spans are passed along.
                PreviewExecutors.instance.executor.execute(new WidgetPreviewTask(viewer, widgetClass, widgetWidthSpan, widgetHeightSpan));
                break;
            case 2:
                ((LyricsViewModel) argument).runRefreshSentenceList((SentenceCategoryDto) target);
                break;
            default:
                // Any kind other than 0, 1 and 2 lands here, so an unknown kind is still cast to
                // WidgetDesignActivity and View.
                WidgetDesignActivity.setPreviewView((WidgetDesignActivity) target, (View) argument);
                break;
        }
    }
}
