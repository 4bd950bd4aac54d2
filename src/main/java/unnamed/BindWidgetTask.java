package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalsatec.core.BaseApplication;
import com.example.raccoon.dialogwidget.app.view.DiscoverWidgetViewer;
import com.example.raccoon.dialogwidget.databinding.ViewDiscoverWidgetViewerBinding;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetInfo;

/**
 * Renders a widget's item preview into a discover card, once the card has its size: a 2x1 widget
 * goes into the narrow card, any other into the full one.
 */
public final class BindWidgetTask implements Runnable {
    public final DiscoverWidgetViewer viewer;
    public final WidgetEnumInterface widget;
    public final Context widgetContext;
    public final Context appContext;

    public BindWidgetTask(DiscoverWidgetViewer viewer, WidgetEnumInterface widget, Context widgetContext, Context appContext) {
        this.viewer = viewer;
        this.widget = widget;
        this.widgetContext = widgetContext;
        this.appContext = appContext;
    }

    @Override
    public final void run() {
        // A later bind replaces this one; only the viewer's current widget is drawn.
        if (viewer.widget != widget) {
            return;
        }
        AppWidgetCenter center = AppWidgetCenter.get();
        // Read on the calling thread before the executor runs; the lambda captures it.
        WidgetInfo info = center.getWidgetInfo(widget.getWidgetClass());
        // Widgets load their pictures with Glide's blocking calls, so the preview is built on the
        // preview executor and attached on the main thread; a failure leaves the placeholder.
        PreviewExecutors.instance.executor.execute(() -> {
            View preview;
            // Only Exceptions are caught; an Error still ends the task.
            try {
                preview = center.getItemPreviewView(widgetContext, widget.getWidgetClass(), BackgroundDefaults.isDarkMode());
            } catch (Exception e) {
                e.printStackTrace();
                Logger.warn("bind discover widget", e.getLocalizedMessage());
                return;
            }
            // The view is built off the main thread but added to the card only on the main thread.
            BaseApplication.postMain(() -> attach(info, preview));
        });
    }

    private void attach(WidgetInfo info, View preview) {
        // Checked again because the card may have been rebound while the preview was built.
        if (viewer.widget != widget) {
            return;
        }
        ViewDiscoverWidgetViewerBinding binding = viewer.binding;
        // Both containers are cleared, so a reused card keeps no old preview in the hidden one.
        binding.wrapWidgetPreview.removeAllViews();
        binding.wrapWidgetPreview2x1.removeAllViews();
        // Only exactly 2x1 uses the narrow card; 2x2 or 4x1 use the full one.
        boolean narrow = info.getPreviewWidth() == 2 && info.getPreviewHeight() == 1;
        ViewGroup container = narrow ? binding.wrapWidgetPreview2x1 : binding.wrapWidgetPreview;
        binding.wrapWidgetPreview2x1.setVisibility(narrow ? View.VISIBLE : View.GONE);
        binding.wrapWidgetPreview.setVisibility(narrow ? View.GONE : View.VISIBLE);
        container.addView(preview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The placeholder hides only once a preview is attached; after a failure it stays.
        binding.placeholder.setVisibility(View.GONE);
    }
}
