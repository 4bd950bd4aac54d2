/*
 * Shows and edits which calendar data source a widget style uses, as a two-button toggle group.
 * onInit detaches the group's listener, syncs the buttons from the style through onStyleChange,
 * and only then attaches the listener. readDataSource gives other code the same value without
 * needing the view.
 */
package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureCalendarDataSourceBinding;

import unnamed.Analog2222CheckListener;
import unnamed.WidgetStyle;

public class CalendarDataSourceFeature extends AbsVBFeature<CommViewFeatureCalendarDataSourceBinding> {
    public final String sourceKey = "mfr";

    @Override
    public final void onInit(WidgetStyle style) {
        vb.calendarDataSourceToggleGroup.setOnCheckedChangeListener(null);
        
        onStyleChange(style);

        vb.calendarDataSourceToggleGroup.setOnCheckedChangeListener(new Analog2222CheckListener(this, 2));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // The first argument is the fallback and "calendar_data_source" is the key, so a style
        // without that key reads as "mfr" and checks the manufacturer button; any other stored
        // text checks the Android button.
        String currentSource = style.get(sourceKey, String.class, "calendar_data_source");
        if (currentSource.equals("mfr")) {
            vb.calendarDataSourceToggleGroup.check(R.id.manufacturer_btn);
        } else {
            vb.calendarDataSourceToggleGroup.check(R.id.android_btn);
        }
    }

    /**
     * Reads the same key with the same "mfr" fallback that onStyleChange uses.
     */
    public static String readDataSource(WidgetStyle style) {
        return style.get("mfr", String.class, "calendar_data_source");
    }
}
