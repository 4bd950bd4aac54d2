/*
 * Closes the dialog its button was clicked in; the button view is ignored, so one instance can
 * serve several dialogs.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/** Closes the dialog. */
public final class DismissClickListener2 implements CommAlertDialog.ButtonClickListener {
    @Override
    public void onClick(CommAlertDialog dialog, View button) {
        dialog.dismiss();
    }
}
