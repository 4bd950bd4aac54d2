/*
 * Keeps a size radio group in step with the style's "layout_size" value, where 0 selects normal
 * and 1 selects small. A FeatureRadioListener tagged 0 reports the user's later choices.
 */
package com.jalnezo.widget.usage.stats.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.usage.stats.databinding.AppwidgetUsageStats109SizeBinding;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

public class AppUsageLayoutSizeFeature extends AbsVBFeature<AppwidgetUsageStats109SizeBinding> {
    @Override
    public final void onInit(WidgetStyle style) {
        // The listener is removed while the group is set from the style, so this programmatic
        // check is not reported back as a user change. It is reinstalled afterwards.
        vb.sizeToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.sizeToggleGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 0));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        super.onStyleChange(style);
        final int size = (int) style.get(0, int.class, "layout_size");
        // Any value other than 0 or 1 leaves the group's current check as it is.
        if (size == 0) {
            vb.sizeToggleGroup.check(R.id.size_normal);
        } else if (size == 1) {
            vb.sizeToggleGroup.check(R.id.size_small);
        }
    }
}
