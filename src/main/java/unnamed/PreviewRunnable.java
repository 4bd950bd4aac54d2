package unnamed;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;

/** Posted runnables, told apart by kind. Kind 1: the preview box is sized for the widget. */
public final class PreviewRunnable implements Runnable {
    public final int kind;
    public final WidgetDesignActivity activity;
    public final CommDesignViewModel.Data data;

    public PreviewRunnable(int kind, WidgetDesignActivity activity, CommDesignViewModel.Data data) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        // Any other kind does nothing.
        if (kind == 1) {
            WidgetDesignActivity.updatePreviewSize(activity, data);
        }
    }
}
