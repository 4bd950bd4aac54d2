package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/** A dialog's cancel button: it only closes the dialog. */
public final class CancelClickListener implements CommAlertDialog.ButtonClickListener {
    @Override
    public void onClick(CommAlertDialog dialog, View button) {
        dialog.dismiss();
    }
}
