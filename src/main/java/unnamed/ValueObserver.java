package unnamed;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsatec.core.BaseApplication;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignPreviewLowApiBinding;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;

/**
 * Style observers, told apart by kind. Kind 0: the design preview is drawn again from the widget
 * with the current style, or the low-version notice is shown when the widget needs a newer Android.
 */
public final class ValueObserver implements Observer<WidgetStyle> {
    public final WidgetDesignActivity activity;
    public final int kind;

    public ValueObserver(WidgetDesignActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(WidgetStyle style) {
        // Kinds other than 0 and a null style are ignored.
        if (kind != 0 || style == null) {
            return;
        }
        // Until the design data has loaded, no preview is drawn.
        CommDesignViewModel.Data data = activity.designViewModel.data.getValue();
        if (data == null) {
            return;
        }
        // The API check comes before building resources, so a widget needing a newer Android is
        // never built here.
        if (Build.VERSION.SDK_INT < data.widgetInfo.getMiniSdkSupportApi()) {
            WidgetDesignActivity.setLowApiPreview(activity,
                    ActivityDesignPreviewLowApiBinding.inflate(LayoutInflater.from(activity)));
            return;
        }
        WidgetResources res = activity.designViewModel.newResource(true);
        // Without resources the current preview stays.
        if (res == null) {
            return;
        }
        // Built on the preview executor, as widgets load their pictures with Glide's blocking
        // calls, then handed to the main thread; a failure keeps the preview shown before.
        PreviewExecutors.instance.executor.execute(() -> {
            View view;
            try {
                // Only Exceptions are caught. An Error thrown while building the preview is not
                // caught here.
                view = data.widget.onDesignPreviewView(res);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.warn("load design preview", e.getLocalizedMessage());
                return;
            }
            BaseApplication.postMain(new WidgetActionTask(3, activity, view));
        });
    }
}
