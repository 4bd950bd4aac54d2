/*
 * Defers one of two static calls until this Runnable is run, picking the call by kind and casting
 * the stored target and argument to the types that call needs.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.widget.sentence.activity.LyricsViewModel;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 0 passes target as a String and argument as a LyricsViewModel; any other kind
        // expects a WidgetDesignActivity and a CommDesignViewModel.Data, so mismatched objects
        // throw ClassCastException when run.
        switch (this.kind) {
            case 0:
                LyricsViewModel.runCreateCategory((String) target, (LyricsViewModel) argument);
                break;
            default:
                WidgetDesignActivity.updatePreviewSize((WidgetDesignActivity) target, (CommDesignViewModel.Data) argument);
                break;
        }
    }
}
