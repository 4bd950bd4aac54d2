package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateStringBinding;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.ByteFormatter;
import unnamed.WidgetStyle;

/**
 * Row with no title and no default text; its value lives under "string_3".
 */
public class CommTemplateString3Feature extends AbsVBFeature<CommViewFeatureTemplateStringBinding> {

    @Override
    public final void onInit(WidgetStyle dialogWidgetStyle) {
        vb.featureTitleTv.setText(null);
        // isEmpty(null) is true, so no hint is ever applied.
        if(!TextUtils.isEmpty(null)){
            vb.textContent.setHint(null);
        }

        vb.textContent.setOnClickListener(v -> showEditDialog());
    }

    @Override
    public final void onStyleChange(WidgetStyle dialogWidgetStyle) {
        // Fallback is null, so the view is blank until "string_3" holds a value.
        String c = dialogWidgetStyle.get(null, String.class, "string_3");
        vb.textContent.setText(c);
    }

    /** The value is edited in a dialog; done stores it under "string_3". */
    public final void showEditDialog() {
        CommAlertDialog dialog = new CommAlertDialog(getContext(), true);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle(R.string.edit_text);
        dialog.showEditText(true);
        dialog.getEditText().setHint(null);
        dialog.getEditText().setText(null);
        dialog.setFirstBtn(R.string.cancel, (d, v) -> d.dismiss());
        dialog.setSecondlyBtn(R.string.done, (d, v) -> {
            String input = d.getEditText().getText().toString();
                    // Empty input keeps the dialog open and changes nothing.
                    if (!TextUtils.isEmpty(input)) {
                        d.dismiss();
                        notifyStyle("string_3", input);
                    }
        });
        dialog.show();
        ByteFormatter.showKeyboard(dialog.getEditText());
    }
}
