/*
 * Keeps the size toggle group and the stored layout_size value in step: 0 corresponds to
 * size_normal and 1 to size_small.
 */
package com.jalnezo.widget.battery.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.battery.databinding.AppwidgetBatteryFeatureLayoutSizeBinding;

import unnamed.WidgetStyle;

public class LayoutSizeFeature extends AbsVBFeature<AppwidgetBatteryFeatureLayoutSizeBinding> {

    @Override
    public final void onInit(WidgetStyle widgetStyle) {
        // The listener is removed while the group is synced and added back afterwards, so the
        // check() calls in onStyleChange don't write layout_size back as if the user had picked
        // it.
        vb.sizeToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(widgetStyle);
        vb.sizeToggleGroup.setOnCheckedChangeListener((group, checkedId) -> {
            setValue("layout_size", checkedId == R.id.size_normal ? 0 : 1);
        });
    }

    @Override
    public final void onStyleChange(WidgetStyle widgetStyle) {
        super.onStyleChange(widgetStyle);
        // A stored value other than 0 or 1 matches neither branch and leaves the group's current
        // selection as it is.
        int size = (Integer) widgetStyle.getValue(0, int.class, "layout_size");
        if (size == 0) {
            vb.sizeToggleGroup.check(R.id.size_normal);
        } else if (size == 1) {
            vb.sizeToggleGroup.check(R.id.size_small);
        }
    }

}
