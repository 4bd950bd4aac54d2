/*
 * Drives the account settings screen. onCreate wires the always-present rows and observes account
 * data from an application-scoped view model. bindAccountInfo fills the rows and attaches click
 * listeners only to rows whose binding is empty. Clicks are routed through onClick to dialogs or
 * API requests. The nickname edit and account deletion go through updateNick and
 * onDelAccountClick, which call the API, switch to the main thread and then refresh or log out
 * through the same view model. delAccountSeconds is shared between the delete dialog's button
 * label and its click handler.
 */
package com.example.raccoon.dialogwidget.app.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.ActivitySettingAccountBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;
import com.dalsatec.core.utils.ToastUtils;

import java.util.Locale;

import unnamed.ActivityEdgeHelper;
import unnamed.AccountObserver;
import unnamed.AccountViewModel;
import unnamed.MultiActionDialogHandler;
import unnamed.AlphaConverter;
import unnamed.DismissAlertListener;
import unnamed.DismissDispatcher;
import unnamed.LoadingDialog;
import unnamed.LoginLogCallback;
import unnamed.LogoutConfirmListener;
import unnamed.MihoyoApiHolder;
import unnamed.ObserveOnTransformer;
import unnamed.ResponseMapper;

public abstract class BaseAccountActivity extends BaseAppActivity<ActivitySettingAccountBinding> implements View.OnClickListener {

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Assigned in onCreate from application scope, so its state outlives this activity. updateNick
     * and onDelAccountClick reach it through the activity reference after their requests succeed.
     */
    public AccountViewModel viewModel;

    @Override
    public void onClick(View view) {

        if (view == vb.nickLayout) {
            // The nickname dialog is kept in the alertDialog field and prefilled with the view
            // model's current nickname.
            alertDialog = new CommAlertDialog(getContext(), false);
            alertDialog.getEditText().setText(viewModel.getNickName());
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setTitleText(R.string.edit_nick);
            alertDialog.showEditText(true);
            alertDialog.setFirstBtnText(R.string.cancel);
            alertDialog.setFirstBtnOnClickEvent(new MultiActionDialogHandler(3));
            alertDialog.setSecondlyBtnText(R.string.edit);
            // updateNick dismisses the dialog only when the trimmed text is non-empty; otherwise
            // the dialog stays open.
            alertDialog.setSecondlyBtnOnClickEvent((d, v) -> updateNick(this, d));
            alertDialog.show();

        } else if (view == vb.userNumLayout) {
            // Copies the same text that is shown in userNumTv. This row only gets a listener once
            // bindAccountInfo has received non-null account info.
            AlphaConverter.copyText(getContext(), vb.userNumTv.getText().toString());
            ToastUtils.showToast("已复制：" + vb.userNumTv.getText().toString());
        }
        else if (view == vb.backImg) {
            getActivity().finish();
        } else if (view == vb.loginOutBtn) {

            new CommAlertDialog(getContext(), false)
                    .setTitleText(R.string.tips)
                    .setMsgText(R.string.is_exit_account)
                    .setFirstBtnText(R.string.cancel)
                    .setFirstBtnOnClickEvent(new DismissAlertListener())
                    .setSecondlyBtnText(R.string.exit)
                    .setSecondlyBtnOnClickEvent(new LogoutConfirmListener(this))
                    .show();

        } else if (view == vb.loginLogLayout) {

            // This local variable shadows the loadingDialog field, so the field is left untouched.
            // The dialog is handed to LoginLogCallback together with this activity.
            LoadingDialog loadingDialog = new LoadingDialog(getContext(), null);
            loadingDialog.setMessage("加载中...");
            loadingDialog.show();
            MihoyoApiHolder.INSTANCE
                    .getApi()
                    .request(new LoginLogCallback(this, loadingDialog));

        } else if (view == vb.delAccountLayout) {

            new CommAlertDialog(getContext(), false)
                    .setTitleText(R.string.del_account)
                    .setMsgText(R.string.del_account_tip)
                    .setFirstBtnText(R.string.cancel)
                    .setFirstBtnOnClickEvent((d, v) -> d.dismiss())
                    .setSecondlyBtnText(String.format(Locale.getDefault(), getString(R.string.del_account_click_format), delAccountSeconds))
                    .setSecondlyBtnOnClickEvent((d, v) -> onDelAccountClick(this, d))
                    .setOnDismissListener(new DismissDispatcher(0, this))
                    .show();
        }
    }


    public CommAlertDialog alertDialog;

    public LoadingDialog loadingDialog;

    /**
     * Remaining confirmation clicks for account deletion. onDelAccountClick decrements it, and the
     * request is sent when it reaches zero.
     */
    public int delAccountSeconds = 5;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityEdgeHelper.EdgeToEdgeHolder.INSTANCE.apply(this, true);

        // Only rows that always act are wired here. userNum, phone, WeChat, Huawei and Google
        // listeners are set or cleared in bindAccountInfo depending on the account data.
        vb.nickLayout.setOnClickListener(this);
        vb.backImg.setOnClickListener(this);
        vb.loginOutBtn.setOnClickListener(this);
        vb.loginLogLayout.setOnClickListener(this);
        vb.delAccountLayout.setOnClickListener(this);

        // The view model comes from application scope, and its accountInfo is observed with this
        // activity as the lifecycle owner.
        viewModel = getApplicationScopeViewModel(AccountViewModel.class);
        viewModel.accountInfo.observe(this, new AccountObserver(this, 0));
    }


    /**
     * Fills the rows from accountInfo. A row whose binding value is empty gets this activity as
     * its listener, and a bound row has its listener removed so clicking it does nothing.
     */
    public static void bindAccountInfo(BaseAccountActivity activity, PbData.AccountInfo accountInfo) {
        if (accountInfo != null) {

            activity.vb.nickTv.setText(accountInfo.getStrUserNick());
            activity.vb.userNumTv.setText(accountInfo.getStrUserNum());
            activity.vb.userNumLayout.setOnClickListener(activity);
            // The creation time is passed straight to DateUtils.formatDateTime, which reads it as
            // milliseconds since the epoch and formats both date and time.
            activity.vb.accountCreateTimeTv.setText(DateUtils.formatDateTime(activity, accountInfo.getInt64CreateTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));

            if (TextUtils.isEmpty(accountInfo.getStrUserPhone())) {
                activity.vb.phoneNumLayout.setVisibility(View.GONE);
                activity.vb.phoneNumLayout.setOnClickListener(activity);
            } else {
                activity.vb.phoneNumLayout.setVisibility(View.VISIBLE);
                activity.vb.phoneNumTv.setText(accountInfo.getStrUserPhone());
                activity.vb.phoneNumLayout.setOnClickListener(null);
            }

            // An unbound WeChat row stays visible, shows the not_bind text and becomes clickable,
            // which is what the subclass relies on to start binding.
            if (TextUtils.isEmpty(accountInfo.getStrWxUserNick())) {
                activity.vb.wxTv.setText(R.string.not_bind);
                activity.vb.wxLayout.setOnClickListener(activity);
            } else {
                activity.vb.wxTv.setText(accountInfo.getStrWxUserNick());
                activity.vb.wxLayout.setOnClickListener(null);
            }

            if (TextUtils.isEmpty(accountInfo.getStrHuaweiUserNick())) {
                activity.vb.huaweiLayout.setVisibility(View.GONE);
                activity.vb.huaweiLayout.setOnClickListener(activity);
            } else {
                activity.vb.huaweiTv.setText(accountInfo.getStrHuaweiUserNick());
                activity.vb.huaweiLayout.setVisibility(View.VISIBLE);
                activity.vb.huaweiLayout.setOnClickListener(null);
            }

            if (TextUtils.isEmpty(accountInfo.getStrGoogleNick())) {
                activity.vb.googleLayout.setVisibility(View.GONE);
                activity.vb.googleLayout.setOnClickListener(activity);
            } else {
                activity.vb.googleTv.setText(accountInfo.getStrGoogleNick());
                activity.vb.googleLayout.setVisibility(View.VISIBLE);
                activity.vb.googleLayout.setOnClickListener(null);
            }

        } else {
            activity.vb.userNumLayout.setOnClickListener(null);
            activity.vb.phoneNumLayout.setOnClickListener(null);
            activity.vb.wxLayout.setOnClickListener(null);
        }
    }


    /** Sends the nick typed in the dialog; the account is read again once the server took it. */
    public static void updateNick(BaseAccountActivity activity, CommAlertDialog dialog) {
        // Trimming means input such as "  ab " is sent as "ab", while blank input shows a toast
        // and returns without a request.
        String nick = dialog.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            ToastUtils.showToast(R.string.edit_nick);
            return;
        }
        dialog.dismiss();
        // ResponseMapper transforms each response before it is observed on the main thread, so
        // views and toasts can be touched in the handlers. On success the nick is pushed to
        // RaccoonComm before the view model is refreshed; on failure the error message is shown.
        MihoyoApiHolder.api.updateNickname(nick)
                .map(ResponseMapper.INSTANCE)
                .observeOn(ObserveOnTransformer.mainThread())
                .subscribe(resp -> {
                    RaccoonComm.updateNick(nick);
                    activity.viewModel.refresh(true);
                }, e -> ToastUtils.showToast(e.getMessage()));
    }

    /** Each click counts delAccountSeconds down; at zero the account is deleted and forgotten. */
    public static void onDelAccountClick(BaseAccountActivity activity, CommAlertDialog dialog) {
        // The decrement happens before the comparison. Starting at 5, the first four clicks leave
        // 4, 3, 2 and 1 and only relabel the button, and the fifth click reaches 0 and falls
        // through to the delete request.
        if (--activity.delAccountSeconds > 0) {
            dialog.setSecondlyBtnText(String.format(Locale.getDefault(), activity.getString(R.string.del_account_click_format), activity.delAccountSeconds));
            return;
        }
        dialog.dismiss();
        // The dialog is already closed when the request starts, so a failure only shows a toast.
        // Success logs out through the view model and finishes the activity.
        MihoyoApiHolder.api.deleteAccount()
                .map(ResponseMapper.INSTANCE)
                .observeOn(ObserveOnTransformer.mainThread())
                .subscribe(resp -> {
                    activity.viewModel.logout();
                    activity.finish();
                }, e -> ToastUtils.showToast(e.getMessage()));
    }
}
