/*
 * Finishes the host screen when a dialog closes, with option choosing how. Value 0 finishes a
 * check-in add fragment's activity and removes its task. Value 1 only finishes a login dialog
 * fragment's activity. Any other value finishes a design activity and removes its task.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.widget.check.in.fragment.CheckInAddFragment;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int option;
    public final Object option2;

    public DismissListener(int option, Object option2) {
        this.option = option;
        this.option2 = option2;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (option) {
            case 0: {
                // getActivity returns null once the fragment is detached, and then nothing is
                // finished.
                Activity host = ((CheckInAddFragment) option2).getActivity();
                if (host != null) host.finishAndRemoveTask();
                return;
            }
            case 1: {
                Activity activity = ((LoginDialogFragment) option2).getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default: {
                Activity activity = (WidgetDesignActivity) option2;
                activity.finishAndRemoveTask();
                return;
            }
        }
    }

}
