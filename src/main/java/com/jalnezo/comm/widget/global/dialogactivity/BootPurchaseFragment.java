package com.jalnezo.comm.widget.global.dialogactivity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.AppPreferences2;
import unnamed.BaseWidgetDialogFragment;
import unnamed.ConfirmCloseClickListener;
import unnamed.ConfirmDialog;
import unnamed.ConfirmOkClickListener;
import unnamed.ContextIntentFactory;

/**
 * 组件里的会员功能被点击时的购买引导弹窗：确定去购买页；关闭时记下时间，试用规则据此再等三天
 */
public class BootPurchaseFragment extends BaseWidgetDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ConfirmDialog confirmDialog = new ConfirmDialog(requireContext());
        confirmDialog.binding.tipsTv.setText(getString(R.string.limited_time_discount_tip));
        confirmDialog.binding.okBtn.setOnClickListener(new ConfirmOkClickListener(confirmDialog, dialog -> {
            startActivity(ContextIntentFactory.purchaseIntent(requireContext()));
            dismiss();
        }));
        confirmDialog.binding.closeLayout.setOnClickListener(new ConfirmCloseClickListener(confirmDialog, dialog -> {
            AppPreferences2.mmkv.putLong("boot_user_purchase_time", System.currentTimeMillis());
            dismiss();
        }));
        return confirmDialog.dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
