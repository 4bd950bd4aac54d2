/*
 * Shows the style's "text_format" string in a clickable text view and routes taps through
 * FeatureClickRouter with tag 2.
 */
package com.jalnezo.widget.usage.stats.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.usage.stats.databinding.AppwidgetUsageStatsViewFeatureTextFromatBinding;

import unnamed.FeatureClickRouter;
import unnamed.WidgetStyle;

public class AppUsageStatsTextFormatFeature extends AbsVBFeature<AppwidgetUsageStatsViewFeatureTextFromatBinding> {
    /**
     * This is the default used when the style has no "text_format"; it holds one %s placeholder.
     */
    public final String usedFormat = "已使用%s";

    @Override
    public final void onInit(WidgetStyle style) {
        // onInit only wires the click and does not fill the text. The text appears once
        // onStyleChange runs.
        vb.targetTextFormat.setOnClickListener(new FeatureClickRouter(2, this));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        vb.targetTextFormat.setText((String) style.get(usedFormat, String.class, "text_format"));
    }
}
