/*
 * Toggles text between default and bold weight, stored as the boolean "font_bold" with false as
 * the fallback. onInit does nothing. Each onStyleChange detaches the radio listener, checks
 * bold_rb or def_rb, then attaches a fresh FeatureRadioListener so the programmatic check is not
 * reported as a user change.
 */
package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureFontBoldBinding;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

public class CommFontBoldFeature extends AbsVBFeature<CommViewFeatureFontBoldBinding> {

    public CommFontBoldFeature() {
    }

    public static boolean isBold(WidgetStyle style) {
        return (boolean) style.get( Boolean.FALSE, boolean.class, "font_bold");
    }

    @Override
    public final void onInit(WidgetStyle style) {

    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        vb.fontTypeToggleGroup.setOnCheckedChangeListener(null);
        if (isBold(style)) {
            vb.fontTypeToggleGroup.check(R.id.bold_rb);
        }else {
            vb.fontTypeToggleGroup.check(R.id.def_rb);
        }
        vb.fontTypeToggleGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 2));
    }

    /**
     * The argument is ignored; this behaves the same as the no-arg constructor.
     */
    public CommFontBoldFeature(int nothing) {
    }

}
