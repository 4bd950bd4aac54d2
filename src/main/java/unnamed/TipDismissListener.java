/*
 * Dialog button handler that stores false under the first_change_tip_widget preference, toggles
 * edit mode through ShortcutForceRefreshActivity, then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.activity.ShortcutForceRefreshActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class TipDismissListener implements CommAlertDialog.ButtonClickListener {
    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        AppPreferences2.editor.putBoolean("first_change_tip_widget", false);
        ShortcutForceRefreshActivity.toggleEditMode();
        dialog.dismiss();
    }
}
