package com.jalnezo.widget.count.tool.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.count.tool.databinding.AppwidgetCountToolViewFeatureInitValBinding;

import unnamed.BindingRoot;
import android.text.InputType;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.WidgetStyle;

/**
 * Feature that shows the stored "init_val" style value and opens its editor when the text is
 * tapped.
 */
public class InitValFeature extends AbsVBFeature<AppwidgetCountToolViewFeatureInitValBinding> {

    // Gives the click handler access to this feature's view binding
    public static BindingRoot getViewBinding(InitValFeature feature) {
        return feature.vb;
    }

    @Override
    public final void onInit(WidgetStyle runStyle) {
        // The dispatcher takes this feature so it can reach the binding through getViewBinding.
        vb.textContent.setOnClickListener(v -> showInitValDialog());
    }

    @Override
    public final void onStyleChange(WidgetStyle runStyle) {
        // Reads "init_val" as an int, defaulting to 0, and shows it as decimal text.
        vb.textContent.setText(String.valueOf((int) runStyle.get(0, int.class, "init_val")));
    }

    /** The initial count is edited in a dialog; text that is not a number gets a toast and the dialog stays. */
    public final void showInitValDialog() {
        CommAlertDialog dialog = new CommAlertDialog(getContext(), true).setTitleText("设置计数器初始值").showEditText(true);
        dialog.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        dialog.getEditText().setText(vb.textContent.getText());
        dialog.setFirstBtn("取消", (d, v) -> d.dismiss());
        dialog.setSecondlyBtn("确认", (d, v) -> {
            try {
                notifyStyle("init_val", Integer.parseInt(d.getEditText().getText().toString()));
                d.dismiss();
            } catch (Exception e) {
                toast("输入不合法");
            }
        });
        dialog.show();
    }
}
