/*
 * On dismiss, kind 0 resets the target account activity's countdown to five seconds; any other
 * kind does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;

/** Dialog dismissals, told apart by kind. Kind 0: the delete-account confirm starts over. */
public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // target is cast only here, so it must be a BaseAccountActivity whenever kind is 0; other
        // kinds may carry any object.
        if (kind == 0) {
            ((BaseAccountActivity) target).delAccountSeconds = 5;
        }
    }
}
