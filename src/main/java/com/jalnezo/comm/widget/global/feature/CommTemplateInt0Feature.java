package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateStringBinding;
import com.dalsatec.core.utils.ToastUtils;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.ByteFormatter;
import unnamed.WidgetStyle;

/**
 * Edits an integer stored under "int_0". The default is 22 and the allowed range is 1 to 31.
 */
public class CommTemplateInt0Feature extends AbsVBFeature<CommViewFeatureTemplateStringBinding> {

    public final String title;
    public final int defaultValue;
    public final String hint;

    public final boolean rangeEnabled;
    public final int min;
    public final int max;

    public CommTemplateInt0Feature(String title) {
        this.title = title;
        this.defaultValue = 22;
        this.hint = "";
        this.min = 1;
        this.max = 31;
        this.rangeEnabled = true;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.featureTitleTv.setText(title);
        if(!TextUtils.isEmpty(hint)) {
            vb.textContent.setHint(hint);
        }
        vb.textContent.setOnClickListener(v -> showEditDialog());
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        int value = readInt(style, defaultValue);
        vb.textContent.setText(value + "");
    }

    public final void showRangeError(int min, int max){
        // Integer.MIN_VALUE and Integer.MAX_VALUE mean no bound on that side. This picks the
        // between, at-least or at-most message.
        if (min > Integer.MIN_VALUE && max < Integer.MAX_VALUE) {
            ToastUtils.show(getContext().getString(R.string.number_should_between_x_and_y, min, max));
        } else if (min > Integer.MIN_VALUE){
            ToastUtils.show(getContext().getString(R.string.number_should_greater_than_or_equal_to_x, min));
        } else {
            ToastUtils.show(getContext().getString(R.string.number_should_less_than_or_equal_to_x, max));
        }
    }

    /**
     * Shared reader, so other code sees the same key and default as the editor.
     */
    public static int readInt(WidgetStyle style, int defaultValue){
        return style.get(defaultValue, int.class, "int_0");
    }

    /** The number is edited in a dialog; done stores it under "int_0" when it is in range. */
    public final void showEditDialog() {
        CommAlertDialog dialog = new CommAlertDialog(getContext(), true);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle(R.string.edit_text);
        dialog.showEditText(true);
        dialog.getEditText().setHint(hint);
        dialog.getEditText().setText("" + readInt(getStyle(), defaultValue));
        dialog.setFirstBtn(R.string.cancel, (d, v) -> d.dismiss());
        dialog.setSecondlyBtn(R.string.done, (d, v) -> {
            String text = d.getEditText().getText().toString();
            // Empty input leaves the dialog open; text that is not an int gets a toast.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            try {
                int value = Integer.parseInt(text);
                if (rangeEnabled && (value < min || value > max)) {
                    showRangeError(min, max);
                    return;
                }
                d.dismiss();
                notifyStyle("int_0", value);
            } catch (NumberFormatException e) {
                toast(R.string.input_number_error);
            }
        });
        dialog.show();
        // Digits only
        dialog.getEditText().setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        ByteFormatter.showKeyboard(dialog.getEditText());
    }
}
