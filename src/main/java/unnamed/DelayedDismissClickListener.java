/*
 * Dialog button listener: it dismisses the dialog at once, then posts a DelayedTask holding the
 * fragment, the attachment and the position to the main thread 334 ms later. That task therefore
 * runs only after the dialog has been closed.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.sdk.WidgetAttachment;
import com.dalsatec.core.BaseApplication;

public final class DelayedDismissClickListener implements CommAlertDialog.ButtonClickListener {
    public final AppSettingsFragment owner;
    public final WidgetAttachment item;
    public final int position;

    public DelayedDismissClickListener(AppSettingsFragment owner, WidgetAttachment item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View which) {
        dialog.dismiss();
        BaseApplication.postMainDelayed(
                new DelayedTask(owner, item, position), 334L);
    }
}
