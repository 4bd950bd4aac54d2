/*
 * Adds the WeChat-binding and phone-binding rows to the account settings screen on top of the base
 * activity's click handling. The WeChat row asks for confirmation before binding, and the phone
 * row opens a code-countdown dialog.
 */
package com.example.raccoon.dialogwidget.app.activity.setting;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.CodeCountdownDialog;
import unnamed.EmptyClickEvent;
import unnamed.PhoneBindCallback;
import unnamed.WxBindClickEvent;

public class AccountSettingActivity extends BaseAccountActivity {

    public static final int SETTING_INITIAL_VALUE;

    static {
        SETTING_INITIAL_VALUE = 0;
    }

    @Override
    public void onClick(View view) {
        // The base class handles the shared rows first. The views compared below belong only to
        // this subclass, so at most one branch here acts on a click.
        super.onClick(view);

        // bindAccountInfo registers this listener on wxLayout only while no WeChat nick is bound,
        // so this branch runs only for an unbound account.
        if (view == vb.wxLayout) {
            new CommAlertDialog(getContext(), false)
                    .setTitleText(R.string.tips)
                    .setMsgText("是否将当前帐号与微信帐号进行绑定，绑定后可以使用微信快捷登录")
                    .setFirstBtnText(R.string.cancel)
                    .setFirstBtnOnClickEvent(new EmptyClickEvent())
                    .setSecondlyBtnText(R.string.done)
                    .setSecondlyBtnOnClickEvent(new WxBindClickEvent(this))
                    .show();

        } else if (view == vb.phoneNumLayout) {
            PhoneBindCallback callback = new PhoneBindCallback(this);
            CodeCountdownDialog dialog = new CodeCountdownDialog(getContext());
            // The countdown length and callback are assigned as fields before show(). Cancelable
            // false stops the back key from dismissing the dialog, and the touch-outside flag
            // stops a tap outside from closing it.
            dialog.countdownSeconds = 60;
            dialog.callback = callback;
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            dialog.show();
        }
    }
}
