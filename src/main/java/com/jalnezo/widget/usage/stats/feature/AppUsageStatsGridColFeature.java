/*
 * Mirrors the style's "grid_col" value in a two-button column group. A GridRadioListener tagged 0
 * reports the user's picks.
 */
package com.jalnezo.widget.usage.stats.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.usage.stats.databinding.AppwidgetUsageStatsViewFeatureGridColBinding;

import unnamed.GridRadioListener;
import unnamed.WidgetStyle;

public class AppUsageStatsGridColFeature extends AbsVBFeature<AppwidgetUsageStatsViewFeatureGridColBinding> {
    @Override
    public final void onInit(WidgetStyle style) {
        // The listener is detached during the initial sync so the check made from the style is not
        // sent back as a change.
        vb.gridColToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.gridColToggleGroup.setOnCheckedChangeListener(new GridRadioListener(this, 0));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // An unset value defaults to 2. Only 1 selects grid_col_rb_0, and every other value, such
        // as 2, 3 or 0, selects grid_col_rb_1.
        final int col = (int) style.get(2, int.class, "grid_col");
        if (col == 1) {
            vb.gridColToggleGroup.check(R.id.grid_col_rb_0);
        } else {
            vb.gridColToggleGroup.check(R.id.grid_col_rb_1);
        }
    }
}
