/*
 * Shows a title and a text value stored under "string_1", which the user edits in a dialog. onInit
 * sets the title and attaches a FeatureClickRouter to the text view. onStyleChange shows the
 * stored text, or the constructor's content when none is stored. showEditDialog opens a cancelable
 * dialog filled with the text currently shown. Its done button writes non-empty input back with
 * notifyStyle.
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

public class CommTemplateString1Feature extends AbsVBFeature<CommViewFeatureTemplateStringBinding> {

    public final String title;
    public final String content;

    public CommTemplateString1Feature(String title, String content) {
        this.title = title;
        this.content = content;
    }

    @Override
    public final void onInit(WidgetStyle dialogWidgetStyle) {
        vb.featureTitleTv.setText(title);
        if(!TextUtils.isEmpty(null)){
            vb.textContent.setHint(null);
        }
        vb.textContent.setOnClickListener(new FeatureClickRouter(9, this));
    }

    @Override
    public final void onStyleChange(WidgetStyle dialogWidgetStyle) {
        String c = dialogWidgetStyle.get(content, String.class, "string_1");
        vb.textContent.setText(c);
    }

    /** The value is edited in a dialog; done stores it under "string_1". */
    public final void showEditDialog() {
        CommAlertDialog dialog = new CommAlertDialog(getContext(), true);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle(R.string.edit_text);
        dialog.showEditText(true);
        dialog.getEditText().setHint(null);
        // Fills the field from the view, not the style, so the dialog starts from whatever
        // onStyleChange last displayed.
        dialog.getEditText().setText(vb.textContent.getText());
        // Cancel only dismisses the dialog; nothing is written to the style.
        dialog.setFirstBtn(R.string.cancel, (d, v) -> d.dismiss());
        dialog.setSecondlyBtn(R.string.done, (d, v) -> {
            String input = d.getEditText().getText().toString();
                    // Empty input keeps the dialog open and changes nothing.
                    if (!TextUtils.isEmpty(input)) {
                        d.dismiss();
                        notifyStyle("string_1", input);
                    }
        });
        dialog.show();
        // Called after show(), once the dialog and its edit field are on screen.
        ByteFormatter.showKeyboard(dialog.getEditText());
    }
}
