package unnamed;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;

/** Delayed runnables, told apart by kind. Kind 2: the design preview is drawn again. */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Any other kind does nothing. Kind 2 needs target to be a WidgetDesignActivity, or the
        // cast throws.
        if (kind == 2) {
            ((WidgetDesignActivity) target).designViewModel.updateDesignUI();
        }
    }
}
