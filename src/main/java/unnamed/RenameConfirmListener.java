package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.activity.MusicAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/** The music app search: the entered text filters the list, which loads again. */
public final class RenameConfirmListener implements CommAlertDialog.ButtonClickListener {
    public final MusicAppActivity activity;

    public RenameConfirmListener(MusicAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View button) {
        // Trimmed so leading or trailing spaces do not change the filter.
        activity.filterText = dialog.getEditText().getText().toString().trim();
        dialog.dismiss();
        // Runs after filterText is set, so the reload uses the new text.
        activity.load();
    }
}
