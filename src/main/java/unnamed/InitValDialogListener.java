/*
 * Callback for a number-entry dialog that edits a counter's initial value: onInit fills the field
 * from the widget's current text, and the positive button stores the parsed number under the
 * init_val style key.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jalnezo.widget.count.tool.databinding.AppwidgetCountToolViewFeatureInitValBinding;
import com.jalnezo.widget.count.tool.feature.InitValFeature;

public final class InitValDialogListener implements AlertDialogBuilder.Callback {
    public final InitValFeature feature;
    public InitValDialogListener(InitValFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onInit(EditText edit) {
        // Only numbers can be typed, and the field starts with the feature's bound text content.
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit.setText(((AppwidgetCountToolViewFeatureInitValBinding) InitValFeature.getViewBinding(feature)).textContent.getText());
    }

    @Override
    public void onPositiveBtn(AlertDialog dialog, EditText edit) {
        try {
            // parseInt throws on empty, non-numeric or out-of-int-range text; the catch then shows
            // a toast and leaves the dialog open.
            feature.notifyStyle("init_val", Integer.parseInt(edit.getText().toString()));
            dialog.dismiss();
        } catch (Exception e) {
            feature.toast("输入不合法");
        }
    }

    @Override
    public void onNegativeBtn(AlertDialog dialog, EditText edit) {
        dialog.dismiss();
    }

    @Override
    public void onNeutralBtn(AlertDialog dialog, EditText edit) {
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
