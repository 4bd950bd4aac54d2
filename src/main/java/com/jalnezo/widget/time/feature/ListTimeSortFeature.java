/*
 * Shows and edits the list sort settings. onStyleChange checks the radio buttons that match the
 * stored comm_sort and sort_field values, and onInit attaches the two groups' change listeners
 * around that first sync.
 */
package com.jalnezo.widget.time.feature;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.time.databinding.AppwidgetTimeViewFeatureSortBinding;

import unnamed.CheckListener;
import unnamed.WidgetStyle;
import unnamed.GridRadioListener;

public class ListTimeSortFeature extends AbsVBFeature<AppwidgetTimeViewFeatureSortBinding> {

    public final String defaultSortField = "create_time";

    @Override
    public final void onInit(WidgetStyle style) {
        // Listeners are removed first so the check calls made while applying the stored style do
        // not reach a listener.
        vb.sortToggleGroup.setOnCheckedChangeListener(null);
        vb.fieldToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.sortToggleGroup.setOnCheckedChangeListener(new CheckListener(this, 4));
        vb.fieldToggleGroup.setOnCheckedChangeListener(new GridRadioListener(this, 3));
    }

    @Override
    public final void onStyleChange(@NonNull WidgetStyle style) {
        boolean comm_sort = (Boolean) style.get(Boolean.FALSE, boolean.class, "comm_sort");
        if (comm_sort) {
            vb.sortToggleGroup.check(R.id.asc);
        } else {
            vb.sortToggleGroup.check(R.id.desc);
        }
        String sort_field = (String) style.get(defaultSortField, String.class, "sort_field");
        // Only the exact value create_time selects that button; any other stored value, such as
        // count, selects count.
        if (sort_field.equals("create_time")) {
            vb.fieldToggleGroup.check(R.id.create_time);
        } else {
            vb.fieldToggleGroup.check(R.id.count);
        }
    }

}
