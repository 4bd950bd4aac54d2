/*
 * Connects the item-sort row to a click listener. Also supplies the ordered quick-item ids as a
 * comma-separated string, with a default order when none is stored.
 */
package com.jalnezo.widget.quick.start.feature;

import android.text.TextUtils;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartViewFeatureQuickItemSortBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ArrayUtils;
import unnamed.OptionClickListener;
import unnamed.WidgetStyle;

public class QuickSortFeature extends AbsVBFeature<AppwidgetQuickStartViewFeatureQuickItemSortBinding> {

    @Override
    public final void onInit(WidgetStyle styleState) {
        vb.itemSortLayout.setOnClickListener(new OptionClickListener(6, this, styleState));
    }

    public static String getQuickIds(WidgetStyle styleState) {
        String property = styleState.get(null, String.class, "quick_ids");
        // A null or empty stored value builds the list from the keys of ArrayUtils.defaultIds, in
        // insertion order, each followed by a comma. So keys a and b give "a,b,", with a trailing
        // comma.
        if (TextUtils.isEmpty(property)) {
            LinkedHashMap<?, ?> defaultIds = ArrayUtils.defaultIds;
            StringBuilder ids = new StringBuilder();
            for (Map.Entry<?, ?> entry : defaultIds.entrySet()) {
                ids.append(entry.getKey()).append(",");
            }
            return ids.toString();
        }
        return property;
    }
}
