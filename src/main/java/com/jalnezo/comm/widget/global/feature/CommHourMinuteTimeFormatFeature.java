/*
 * Hour-minute format picker: tapping any button in the table writes its tag string to
 * "text_clock_format", and nothing is highlighted because onStyleChange does no work.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;
import android.view.ViewGroup;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHourMinuteFormatBinding;

import unnamed.WidgetStyle;

public class CommHourMinuteTimeFormatFeature extends AbsVBFeature<CommViewFeatureHourMinuteFormatBinding> implements View.OnClickListener {

    @Override
    public final void onStyleChange(WidgetStyle style) {
    }

    @Override
    public final void onInit(WidgetStyle style) {
        ViewGroup clockTableLayout = vb.clockTableLayout;
        int childCount = clockTableLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Rows are cast to ViewGroup, so the table may hold only row containers.
            ViewGroup rowView = (ViewGroup) clockTableLayout.getChildAt(i);
            int childCount1 = rowView.getChildCount();
            for (int j = 0; j < childCount1; j++) {
                View btn = rowView.getChildAt(j);
                btn.setOnClickListener(this);
            }
        }
        vb.timeFormatTableTv.setVisibility(View.GONE);
    }

    @Override
    public final void onClick(View v) {
        // Every button needs a non-null tag, because toString is called on it directly; that
        // string is the format value saved.
        notifyStyle("text_clock_format", v.getTag().toString());
    }
}
