package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/** A button that only closes its dialog. */
public final class EmptyClickEvent implements CommAlertDialog.ButtonClickListener {
    @Override
    public void onClick(CommAlertDialog dialog, View button) {
        // Uses the dialog it is called with, so one instance can serve any number of dialogs.
        dialog.dismiss();
    }
}
