/*
 * Picks the text color, stored under "font_color", from a palette chip, a color library dialog or
 * an inline color picker, and offers a reset. applyColor is the sink for colors from the library
 * dialog. It writes the color and an alpha together so opacity follows whether the color is fully
 * transparent. onStyleChange shows the stored color in the picker and treats a missing value as
 * transparent.
 */
package com.jalnezo.comm.widget.global.feature;

import android.graphics.Color;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureFontColorBinding;

import java.util.HashMap;

import unnamed.ActionClickListener;
import unnamed.AlertDialogWrapper;
import unnamed.AppListCallbacks;
import unnamed.MessageBuilder;
import unnamed.WidgetStyle;

public class CommFontColorFeature extends AbsVBFeature<CommViewFeatureFontColorBinding> {

    public static int readColor(WidgetStyle style, int defaultColor) {
        return (int) style.get(defaultColor, int.class, "font_color");
    }

    public final String title;

    public CommFontColorFeature(String title) {
        this.title = title;
    }

    public CommFontColorFeature(){
        this.title = null;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        // A null title keeps the layout's own title text.
        if (title != null) {
            vb.titleTv.setText(title);
        }

        vb.paletteChip.setOnClickListener(new ActionClickListener(4, this, style));

        vb.colorLibChip.setOnClickListener(v -> {
            new AlertDialogWrapper(getContext(), this::applyColor)
                    .show();
        });

        vb.resetTv.setOnClickListener(v -> {
            // Reset deletes the entry instead of storing a color, and it modifies the style object
            // captured when onInit ran.
            style.remove("font_color");
            notifyStyle();
        });

        vb.colorPicker.loadColors(new AppListCallbacks(4, this));

    }

    public final void applyColor(int color) {
        // The value paired with "font_alpha" is 0 when the color's alpha is zero and 255 for any
        // other alpha; for example, 0x80FF0000 has alpha 0x80 and takes the 255 branch.
        if (Color.alpha(color) == 0) {
            HashMap<String, Object> messages = new HashMap<>();
            MessageBuilder.putTwoEntries(0, messages, "font_alpha", color, "font_color");
            notifyStyle(messages);
        }else {
            HashMap<String, Object> messages = new HashMap<>();
            MessageBuilder.putTwoEntries(255, messages, "font_alpha", color, "font_color");
            notifyStyle(messages);
        }
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        super.onStyleChange(style);
        int color = readColor(style, Color.TRANSPARENT);

        vb.colorPicker.setCurrentColor(color);
    }

}
