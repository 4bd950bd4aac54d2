/*
 * Builds the prompt shown when an action needs a signed-in account: the first button only closes
 * it, and the second opens LoginActivity and then closes it.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 需要登录时的提示弹窗：取消或去登录
 */
public final class LoginDialogFactory {
    public static CommAlertDialog create(Context context) {
        return new CommAlertDialog(context, false)
                .setTitleText(R.string.tips)
                .setMsgText(R.string.need_login_tip)
                .setFirstBtnText(R.string.cancel)
                .setFirstBtnOnClickEvent((dialog, v) -> dialog.dismiss())
                .setSecondlyBtnText(R.string.go_login)
                .setSecondlyBtnOnClickEvent((dialog, v) -> {
                    // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an
                    // Activity; dismissing afterwards fires any dismiss listener the caller set on
                    // the dialog.
                    context.startActivity(new android.content.Intent(context, LoginActivity.class)
                            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
                    dialog.dismiss();
                });
    }
}
