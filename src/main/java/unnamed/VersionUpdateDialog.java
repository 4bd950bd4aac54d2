package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.jalnezo.comm.widget.global.databinding.DialogVersionUpdatedBinding;

/**
 * The "version updated" dialog shown once after the app is updated: the new version and what
 * changed, with an ok button.
 */
public final class VersionUpdateDialog {
    public final DialogVersionUpdatedBinding binding;
    public final AlertDialog dialog;

    public VersionUpdateDialog(Context context) {
        binding = DialogVersionUpdatedBinding.inflate(LayoutInflater.from(context));
        dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        // Back presses and outside taps cannot close the dialog, so the ok button is the way out.
        dialog.setCancelable(false);
    }
}
