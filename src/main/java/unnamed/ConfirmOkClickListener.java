package unnamed;

import android.view.View;

/** The boot-purchase dialog's ok button: hands the dialog to its listener. */
public final class ConfirmOkClickListener implements View.OnClickListener {
    public final ConfirmDialog confirmDialog;
    public final ConfirmDialog.ConfirmListener listener;

    public ConfirmOkClickListener(ConfirmDialog confirmDialog, ConfirmDialog.ConfirmListener listener) {
        this.confirmDialog = confirmDialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Nothing is dismissed here; the listener given for this button decides.
        listener.onConfirm(confirmDialog);
    }
}
