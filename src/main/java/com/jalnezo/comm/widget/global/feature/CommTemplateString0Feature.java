package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateStringBinding;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.ByteFormatter;
import unnamed.WidgetStyle;

/**
 * Tappable text row whose value is stored under "string_0"; content is only the fallback.
 */
public class CommTemplateString0Feature extends AbsVBFeature<CommViewFeatureTemplateStringBinding> {

    public final String title;
    public final String content;
    public final String hint;

    public CommTemplateString0Feature(String title, String content, String hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
    }

    @Override
    public final void onInit(WidgetStyle dialogWidgetStyle) {
        vb.featureTitleTv.setText(title);
        // An empty or null hint keeps whatever hint the layout already has.
        if(!TextUtils.isEmpty(hint)){
            vb.textContent.setHint(hint);
        }
        vb.textContent.setOnClickListener(v -> showEditDialog());
    }

    @Override
    public final void onStyleChange(WidgetStyle dialogWidgetStyle) {
        // Shows the stored string, or the constructor content when "string_0" is unset.
        String c = dialogWidgetStyle.get(content, String.class, "string_0");
        vb.textContent.setText(c);
    }

    /** The value is edited in a dialog; done stores it under "string_0". */
    public final void showEditDialog() {
        CommAlertDialog dialog = new CommAlertDialog(getContext(), true);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle(R.string.edit_text);
        dialog.showEditText(true);
        dialog.getEditText().setHint(hint);
        dialog.getEditText().setText(getStyle().get(content, String.class, "string_0"));
        dialog.setFirstBtn(R.string.cancel, (d, v) -> d.dismiss());
        dialog.setSecondlyBtn(R.string.done, (d, v) -> {
            String input = d.getEditText().getText().toString();
                    // Empty input keeps the dialog open and changes nothing.
                    if (!TextUtils.isEmpty(input)) {
                        d.dismiss();
                        notifyStyle("string_0", input);
                    }
        });
        dialog.show();
        ByteFormatter.showKeyboard(dialog.getEditText());
    }
}
