/*
 * Backs a one-field dialog that edits the usage-stats feature's text_format style, a format string
 * with a %s slot. The field starts from the stored value, the negative button restores the
 * default, the neutral button inserts %s at the cursor, and the positive button saves only a
 * string that formats.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.jalnezo.widget.usage.stats.feature.AppUsageStatsTextFormatFeature;

/** 字体显示格式 */
public final class TextFormatDialogCallback implements AlertDialogBuilder.Callback {

    public final AppUsageStatsTextFormatFeature feature;

    public TextFormatDialogCallback(AppUsageStatsTextFormatFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onInit(EditText editText) {
        // Shows the saved format, falling back to feature.usedFormat when none is stored.
        editText.setText((String) feature.getStyle().getValue(feature.usedFormat, String.class, "text_format"));
    }

    @Override
    public void onNegativeBtn(androidx.appcompat.app.AlertDialog dialog, EditText editText) {
        editText.setText("已使用%s");
    }//恢复默认值

    @Override
    public void onNeutralBtn(androidx.appcompat.app.AlertDialog dialog, EditText editText) {
        String s = editText.getText().toString();
        // Only one %s is added; text already holding one is left as it is.
        if (!s.contains("%s")){
            int cursorPosition = editText.getSelectionStart();
            editText.getText().insert(cursorPosition, "%s");
        }
    }//插入时间

    @Override
    public void onPositiveBtn(androidx.appcompat.app.AlertDialog dialog, EditText editText) {
        String s = editText.getText().toString();
        try {
            // Formatting with one empty argument tests validity: a bad specifier such as %d
            // throws, so the dialog stays open and a toast shows instead of saving.
            String.format(s,"");
            dialog.dismiss();
            feature.notifyStyle("text_format", s);
        } catch (Exception e) {
            e.printStackTrace();
            feature.toast("请填正确写显示格式");
        }
    }//是否正确写了格式

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }

}
