/*
 * Shows a float stored under float_0 as text under a title and lets the user change it in a
 * dialog. onInit sets the title and a click listener on the text. showEditDialog pre-fills the
 * stored value and, on done, parses and saves it through notifyStyle. onStyleChange then redraws
 * the text from the style.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateStringBinding;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.ByteFormatter;
import unnamed.FeatureClickRouter;
import unnamed.WidgetStyle;

public class CommTemplateFloat0Feature extends AbsVBFeature<CommViewFeatureTemplateStringBinding> {

    public final String title;
    public final Float defaultValue;

    public CommTemplateFloat0Feature(String title, Float defaultValue) {
        this.title = title;
        this.defaultValue = defaultValue;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.featureTitleTv.setText(title);
        String hint = null;
        if(!TextUtils.isEmpty(hint)) {
            vb.textContent.setHint(hint);
        }
        vb.textContent.setOnClickListener(new FeatureClickRouter(8, this));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // Falls back to defaultValue when float_0 is unset; for example a value of 2 shows as 2.0.
        Float value = style.get(defaultValue, Float.class, "float_0");
        vb.textContent.setText(value.toString());
    }

    /** The value is edited in a dialog; done stores it under "float_0". */
    public final void showEditDialog() {
        CommAlertDialog dialog = new CommAlertDialog(getContext(), true);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle(R.string.edit_text);
        dialog.showEditText(true);
        dialog.getEditText().setHint(null);
        // Pre-fills the stored value, or defaultValue if float_0 is unset, so pressing done
        // without edits saves the same number again.
        dialog.getEditText().setText(String.valueOf(getStyle().get(defaultValue, Float.class, "float_0")));
        dialog.setFirstBtn(R.string.cancel, (d, v) -> d.dismiss());
        dialog.setSecondlyBtn(R.string.done, (d, v) -> {
            String input = d.getEditText().getText().toString();
                    // Text that is not a number is left out; the dialog stays open.
                    try {
                        // parseFloat trims surrounding whitespace but throws for empty text or a
                        // comma decimal such as 2,5, so these inputs get the toast rather than
                        // being stored.
                        float value = Float.parseFloat(input);
                        d.dismiss();
                        notifyStyle("float_0", value);
                    } catch (NumberFormatException e) {
                        toast(R.string.input_number_error);
                    }
        });
        dialog.show();
        // Decimal number input
        dialog.getEditText().setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ByteFormatter.showKeyboard(dialog.getEditText());
    }
}
