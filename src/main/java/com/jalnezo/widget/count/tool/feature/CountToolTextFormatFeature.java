package com.jalnezo.widget.count.tool.feature;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.count.tool.databinding.AppwidgetCountToolViewFeatureTextFormatBinding;

import unnamed.BindingRoot;
import unnamed.WidgetStyle;

/**
 * Feature that shows the stored "text_format" style value and opens its editor when the text is
 * tapped.
 */
public class CountToolTextFormatFeature extends AbsVBFeature<AppwidgetCountToolViewFeatureTextFormatBinding> {

    // Gives the click handler access to this feature's view binding
    public static BindingRoot getViewBinding(CountToolTextFormatFeature feature) {
        return feature.vb;
    }

    @Override
    public final void onInit(WidgetStyle runStyle) {
        // A tap on the rule opens its editor.
        vb.textContent.setOnClickListener(v -> showTextFormatDialog());
    }

    @Override
    public final void onStyleChange(WidgetStyle runStyle) {
        // Reads the "text_format" key, falling back to "%d" when nothing is stored.
        vb.textContent.setText((String) runStyle.get("%d", String.class, "text_format"));
    }

    /**
     * The display rule is edited in a dialog: confirm stores it, reset stores "%d" again, and the
     * insert button puts "%d" at the cursor and leaves the dialog open.
     */
    public final void showTextFormatDialog() {
        EditText edit = new EditText(getContext());
        edit.setText(vb.textContent.getText());
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle("\u8bbe\u7f6e\u663e\u793a\u89c4\u5219")
                .setMessage("\u8868\u8fbe\u5f0f\uff1a\u4eca\u65e5\u559d\u6c34\u6b21\u6570\uff1a%d\n\u6548  \u679c\uff1a\u4eca\u65e5\u559d\u6c34\u6b21\u6570\uff1a5")
                .setView(edit)
                .setPositiveButton("\u786e\u5b9a", (d, which) -> notifyStyle("text_format", edit.getText().toString()))
                .setNeutralButton("\u63d2\u5165%d", null)
                .setNegativeButton("\u91cd\u7f6e", (d, which) -> notifyStyle("text_format", "%d"))
                .show();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> edit.getText().insert(Math.max(edit.getSelectionStart(), 0), "%d"));
    }
}
