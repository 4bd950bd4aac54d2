/*
 * Shows the colour swatches in an AlertDialog; a tapped colour goes to the listener, and then the
 * dialog is dismissed.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.jalnezo.comm.widget.global.view.ColorListPickerView;

/** The colour library: a dialog of swatches; a tap hands the colour on and closes it. */
public final class AlertDialogWrapper {
    public final Context context;
    public final ButtonListener listener;
    private AlertDialog dialog;

    public AlertDialogWrapper(Context context, ButtonListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        ColorListPickerView picker = new ColorListPickerView(context);
        picker.loadColors(color -> {
            listener.onColorPicked(color);
            dismiss();
        });
        // Each show() builds a new dialog and keeps only the latest one for dismiss().
        dialog = new AlertDialog.Builder(context).setView(picker).create();
        dialog.show();
    }

    public void dismiss() {
        // Calling dismiss() before any show() does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ButtonListener {
        void onColorPicked(int color);
    }
}
