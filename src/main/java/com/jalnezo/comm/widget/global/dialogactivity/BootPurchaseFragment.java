/*
 * Builds the purchase prompt's view and wires its two actions. The OK button opens the purchase
 * screen. The close button records the time. Both buttons finish the hosting activity, not only
 * this fragment.
 */
package com.jalnezo.comm.widget.global.dialogactivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.DialogBootUserPurchaseBinding;

import unnamed.AppPreferences2;
import unnamed.BaseWidgetDialogFragment;
import unnamed.ContextIntentFactory;

/**
 * 组件里的会员功能被点击时的购买引导：确定去购买页；关闭时记下时间，试用规则据此再等三天
 */
public class BootPurchaseFragment extends BaseWidgetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        DialogBootUserPurchaseBinding binding = DialogBootUserPurchaseBinding.inflate(inflater, container, false);
        binding.tipsTv.setText(getString(R.string.limited_time_discount_tip));
        binding.okBtn.setOnClickListener(v -> {
            // The intent starts before finish(), so it launches from an activity that is still
            // alive.
            startActivity(ContextIntentFactory.purchaseIntent(requireContext()));
            requireActivity().finish();
        });
        binding.closeLayout.setOnClickListener(v -> {
            // The value is milliseconds since the epoch. Only the close path writes it, so
            // choosing to buy leaves any earlier value in place.
            AppPreferences2.mmkv.putLong("boot_user_purchase_time", System.currentTimeMillis());
            requireActivity().finish();
        });
        return binding.getRoot();
    }
}
