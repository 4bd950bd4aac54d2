/*
 * Two-way sort toggle backed by the boolean "comm_sort", where true selects the ascending button
 * and false the descending one. onInit syncs the group from the style and then attaches an
 * Analog1111CheckListener with code 2.
 */
package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureSortBinding;

import unnamed.Analog1111CheckListener;
import unnamed.WidgetStyle;

public class CommSortFeature extends AbsVBFeature<CommViewFeatureSortBinding> {

    public static boolean isAscending(WidgetStyle wss) {
        // When the key is absent this reads false, so descending is the default.
        return wss.get(false, boolean.class, "comm_sort");
    }

    @Override
    public final void onInit(WidgetStyle style) {
        // The listener is removed before the style is applied, so the check() calls inside
        // onStyleChange do not trigger a write back.
        vb.sortToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.sortToggleGroup.setOnCheckedChangeListener(
                new Analog1111CheckListener(this,2));
    }


    @Override
    public final void onStyleChange(WidgetStyle style) {
        boolean sort = isAscending(style);
        if (sort) {
            vb.sortToggleGroup.check(R.id.asc);
        } else {
            vb.sortToggleGroup.check(R.id.desc);
        }
    }
}
