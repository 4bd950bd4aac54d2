/*
 * Handles the "test" button of the scheme dialog by trying to open the scheme, and shows a toast
 * when that fails. The dialog is not dismissed, so the user can still pick the scheme afterwards.
 */
package com.jalnezo.comm.widget.global.activity.scheme;

import android.app.Activity;
import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.dalsatec.core.utils.ToastUtils;

import unnamed.BrowserLauncher;
import unnamed.SchemeStore;

public final class CustomSchemeActivityClosure2 implements CommAlertDialog.ButtonClickListener {

    public final CustomSchemeActivity host;

    public final SchemeStore.CustomScheme scheme;

    public CustomSchemeActivityClosure2(CustomSchemeActivity host, SchemeStore.CustomScheme scheme) {
        this.host = host;
        this.scheme = scheme;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        boolean success;
        Activity context = host.getContext();
        // Two reserved values, "wechat-scan" and "wechat-pay-code", have dedicated launch calls,
        // and every other value goes to canOpenScheme. Each path returns a boolean, and false
        // leads to the failure toast.
        if ("wechat-scan".equals(scheme.scheme)) {
            success = BrowserLauncher.startWechatScan(context);
        } else if ("wechat-pay-code".equals(scheme.scheme)) {
            success = BrowserLauncher.startWechatPayCode(context);
        } else {
            success = BrowserLauncher.canOpenScheme(context, scheme.scheme, null);
        }
        if (!success) {
            ToastUtils.show("失败，请检查Scheme是否填写正确或是否安装了相应的APP");
        }
    }
}
