package unnamed;

import android.view.View;

/** The "version updated" dialog's ok button: hands the dialog to its action. */
public final class VersionUpdateClickListener implements View.OnClickListener {
    public final VersionUpdateDialog versionUpdateDialog;
    public final VersionUpdateConfirmAction action;

    public VersionUpdateClickListener(VersionUpdateDialog versionUpdateDialog, VersionUpdateConfirmAction action) {
        this.versionUpdateDialog = versionUpdateDialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // The dialog is handed over, not dismissed here, so the action can store the version
        // before closing it.
        action.onConfirm(versionUpdateDialog);
    }
}
