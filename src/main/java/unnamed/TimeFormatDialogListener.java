package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * The "text_format" editor of a feature whose format takes one number: the time widget's and the
 * count tool's, each with its own default pattern.
 */
public final class TimeFormatDialogListener implements AlertDialogBuilder.Callback {
    public final BaseFeature option;
    public final String formatPattern;

    public TimeFormatDialogListener(BaseFeature option, String formatPattern) {
        this.option = option;
        this.formatPattern = formatPattern;
    }

    @Override
    public final void onInit(EditText et) {
        // Reads the stored "text_format" style value, falling back to formatPattern, and loads it
        // into the field.
        et.setText((String) option.getStyle().get(formatPattern, String.class, "text_format"));
    }

    @Override
    public final void onNeutralBtn(AlertDialog dialog, EditText et) {
        // Inserts the placeholder at the cursor only when it is absent, so repeated presses never
        // add a second one.
        if (!et.getText().toString().contains("%d")) {
            int start = et.getSelectionStart();
            et.getText().insert(start, "%d");
        }
    }

    @Override
    public final void onPositiveBtn(AlertDialog dialog, EditText et) {
        BaseFeature feature = option;
        String format = et.getText().toString();
        // Formatting a sample value validates the pattern before saving it
        try {
            // Formatting a sample catches bad patterns such as an unknown conversion; on failure
            // the dialog stays open and a toast is shown.
            String.format(format, Integer.valueOf(0));
            feature.notifyStyle("text_format", format);
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            feature.toast("\u683c\u5f0f\u51fa\u9519");
        }
    }

    @Override
    public final void onNegativeBtn(AlertDialog dialog, EditText et) {
        // Negative resets the text to the bare placeholder and does not close the dialog.
        et.setText("%d");
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }

}
