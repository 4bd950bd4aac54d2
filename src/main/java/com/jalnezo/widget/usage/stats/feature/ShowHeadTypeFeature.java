/*
 * Switches a two-option radio group between app icon and custom head, following the style's
 * "is_app_head" flag. A FeatureRadioListener tagged 5 reports the user's choice.
 */
package com.jalnezo.widget.usage.stats.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.usage.stats.databinding.AppwidgetUsageStatsViewFeatureShowHeadTypeBinding;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

public class ShowHeadTypeFeature extends AbsVBFeature<AppwidgetUsageStatsViewFeatureShowHeadTypeBinding> {

    public static boolean isAppHead(WidgetStyle style) {
        // An unset flag counts as true, so the app icon is the default head.
        return (boolean) style.get(true, boolean.class, "is_app_head");
    }

    @Override
    public final void onInit(WidgetStyle style) {
        // Clearing the listener first keeps the sync from the style from being reported as a user
        // selection.
        vb.showHeadGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.showHeadGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 5));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        if (isAppHead(style)) {
            vb.showHeadGroup.check(R.id.rb_app_icon);
        } else {
            vb.showHeadGroup.check(R.id.rb_custom_head);
        }
    }
}
