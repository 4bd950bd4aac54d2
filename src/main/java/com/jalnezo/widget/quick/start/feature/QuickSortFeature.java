package com.jalnezo.widget.quick.start.feature;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.quick.start.activity.QuickStartEditActivity;
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartViewFeatureQuickItemSortBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ArrayUtils;
import unnamed.WidgetStyle;

public class QuickSortFeature extends AbsVBFeature<AppwidgetQuickStartViewFeatureQuickItemSortBinding> {

    @Override
    public final void onInit(WidgetStyle styleState) {
        vb.itemSortLayout.setOnClickListener(v -> openEditor(styleState));
    }

    // The editor gets the current ids under "ids" and hands the edited ones back under the same key.
    private void openEditor(WidgetStyle styleState) {
        Intent intent = new Intent(getContext(), QuickStartEditActivity.class);
        intent.putExtra("ids", getQuickIds(styleState));
        getSuperFragment().startActivityForResult(intent, (code, data) -> {
            if (code == Activity.RESULT_OK && data != null) {
                notifyStyle("quick_ids", data.getStringExtra("ids"));
            }
        });
    }

    public static String getQuickIds(WidgetStyle styleState) {
        String property = styleState.get(null, String.class, "quick_ids");
        // Both null and empty count as unset. The default is built from the keys of
        // ArrayUtils.defaultIds in insertion order, because the map is a LinkedHashMap.
        if (TextUtils.isEmpty(property)) {
            LinkedHashMap<?, ?> defaultIds = ArrayUtils.defaultIds;
            StringBuilder ids = new StringBuilder();
            for (Map.Entry<?, ?> entry : defaultIds.entrySet()) {
                // The result always ends with a comma, for example "a,b,". Anything that parses it
                // must allow for the trailing empty part.
                ids.append(entry.getKey()).append(",");
            }
            return ids.toString();
        }
        // A stored value is returned as is, with no normalization.
        return property;
    }
}
