/*
 * Closes the dialog, then asks the settings fragment to bind the held widget attachment with the
 * stored int. Both values are captured at construction and passed on unchanged.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.sdk.WidgetAttachment;

public final class DialogClickListener implements CommAlertDialog.ButtonClickListener {
    public final AppSettingsFragment option;
    public final WidgetAttachment option2;
    public final int option3;

    public DialogClickListener(AppSettingsFragment option, WidgetAttachment option2, int option3) {
        this.option = option;
        this.option2 = option2;
        this.option3 = option3;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        dialog.dismiss();
        option.bindWidgetAndFinish(option2, option3);
    }

}
