/*
 * The two constructors choose what run does. Kind 0 reads a favorite widget's cell needs and the
 * viewer's pixel size, then submits a FavoriteViewLoader to PreviewExecutors.instance.executor,
 * with the text as its token. Kind 1 builds a widget class's item preview on the calling thread
 * and posts a swap into the home viewer through postMain. receiver, data and text are typed
 * loosely so that both kinds share one set of fields.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.dalsatec.core.BaseApplication;
import com.example.raccoon.dialogwidget.app.view.AddedWidgetViewer;
import com.example.raccoon.dialogwidget.app.view.HomeWidgetViewer;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetAttachment;
import com.jalnezo.comm.widget.sdk.WidgetInfo;

/**
 * Kind 0 starts a widget preview load; kind 1 renders a widget type's preview into the home viewer,
 * the 2x1 wrap for a 2x1 type. (The merged message delivery copied okhttp-eventsource's
 * AsyncEventHandler, which the library itself runs.)
 */
public final class WidgetPreviewTask implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object data;
    /**
     * For kind 0 this is the token later matched against the viewer's token; for kind 1 it is a
     * "WxH" size label.
     */
    public final String text;

    public WidgetPreviewTask(AddedWidgetViewer addedWidgetViewer, WidgetAttachment widgetAttachment, String str) {
        this.kind = 0;
        this.receiver = addedWidgetViewer;
        this.data = widgetAttachment;
        this.text = str;
    }

    public WidgetPreviewTask(HomeWidgetViewer viewer, Class widgetClass, int spanX, int spanY) {
        this.kind = 1;
        this.receiver = viewer;
        this.data = widgetClass;
        // Spans 2 and 1 give "2x1", the only label that selects the 2x1 wrap below.
        this.text = spanX + "x" + spanY;
    }

    @Override
    public final void run() {
        // The constructors set only 0 or 1, so no other kind reaches this switch.
        switch (this.kind) {
            case 0:
                WidgetAttachment widgetAttachment = (WidgetAttachment) this.data;
                WidgetInfo widgetInfo2 = widgetAttachment.callback;
                int widgetWidth = widgetInfo2.getNeedWidth();
                int widgetHeight = widgetInfo2.getNeedHeight();
                AddedWidgetViewer addedWidgetViewer = (AddedWidgetViewer) this.receiver;
                // getWidth and getHeight are read when run executes; before layout a View reports
                // 0.
                PreviewExecutors.instance.executor.execute(new FavoriteViewLoader(addedWidgetViewer, widgetAttachment, addedWidgetViewer.getWidth(), addedWidgetViewer.getHeight(), this.text, widgetWidth, widgetHeight));
                return;
            case 1:
                HomeWidgetViewer viewer = (HomeWidgetViewer) this.receiver;
                // Built on whichever thread runs the task; only the view-hierarchy changes are
                // posted.
                View preview = AppWidgetCenter.get().getItemPreviewView(viewer.getContext(), (Class) this.data, false);
                BaseApplication.postMain(() -> {
                    ViewGroup wrap = "2x1".equals(text) ? viewer.binding.wrapWidgetPreview2x1 : viewer.binding.wrapWidgetPreview;
                    // Clearing first keeps a repeated run from stacking previews.
                    wrap.removeAllViews();
                    wrap.addView(preview);
                    viewer.binding.placeholder.setVisibility(View.GONE);
                });
                return;
        }
    }
}
