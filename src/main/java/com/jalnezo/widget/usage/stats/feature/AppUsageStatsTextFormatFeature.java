package com.jalnezo.widget.usage.stats.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.usage.stats.databinding.AppwidgetUsageStatsViewFeatureTextFromatBinding;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import unnamed.WidgetStyle;

public class AppUsageStatsTextFormatFeature extends AbsVBFeature<AppwidgetUsageStatsViewFeatureTextFromatBinding> {
    /**
     * Used as the default when the style has no "text_format" entry; the %s placeholder takes the
     * usage amount.
     */
    public final String usedFormat = "已使用%s";

    @Override
    public final void onInit(WidgetStyle style) {
        // Only a click router is attached; the text is filled in by onStyleChange, not here.
        vb.targetTextFormat.setOnClickListener(v -> showTextFormatDialog());
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        vb.targetTextFormat.setText((String) style.get(usedFormat, String.class, "text_format"));
    }

    /**
     * The display rule is edited in a dialog: confirm stores it when it formats, reset stores the
     * default again, and the insert button puts %s at the cursor and leaves the dialog open.
     */
    public final void showTextFormatDialog() {
        EditText edit = new EditText(getContext());
        edit.setText((String) getStyle().get(usedFormat, String.class, "text_format"));
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle("\u8bbe\u7f6e\u663e\u793a\u89c4\u5219")
                .setMessage("\u8868\u8fbe\u5f0f\uff1a\u5df2\u4f7f\u7528\uff1a%s\n\u6548  \u679c\uff1a\u5df2\u4f7f\u7528\uff1a8\u5206\u949f")
                .setView(edit)
                .setPositiveButton("\u786e\u5b9a", (d, which) -> {
                    String format = edit.getText().toString();
                    try {
                        String.format(format, "");
                        notifyStyle("text_format", format);
                    } catch (Exception e) {
                        toast("\u8bf7\u586b\u6b63\u786e\u5199\u663e\u793a\u683c\u5f0f");
                    }
                })
                .setNeutralButton("\u63d2\u5165%s", null)
                .setNegativeButton("\u91cd\u7f6e", (d, which) -> notifyStyle("text_format", usedFormat))
                .show();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> {
            if (!edit.getText().toString().contains("%s")) {
                edit.getText().insert(Math.max(edit.getSelectionStart(), 0), "%s");
            }
        });
    }
}
