/*
 * Shows a text-format option: each style change puts into targetTimeFormat the string style.get
 * returns for "text_format", called with formatPattern, and clicks go to a
 * FontColorResetClickHandler.
 */
package com.jalnezo.widget.time.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.time.databinding.AppwidgetTimeViewFeatureDateFromatBinding;

import unnamed.FontColorResetClickHandler;
import unnamed.WidgetStyle;

public class TimeFormatFeature extends AbsVBFeature<AppwidgetTimeViewFeatureDateFromatBinding> {

    public final String formatPattern;
    public TimeFormatFeature(String formatPattern) {
        this.formatPattern = formatPattern;
    }
    public TimeFormatFeature() {
        // The no-argument form uses a fixed pattern with one %d placeholder.
        this.formatPattern = "在一起已有%d天❤️";
    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.targetTimeFormat.setOnClickListener(new FontColorResetClickHandler(22, this));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        vb.targetTimeFormat.setText((String) style.get(formatPattern, String.class, "text_format"));
    }
}
