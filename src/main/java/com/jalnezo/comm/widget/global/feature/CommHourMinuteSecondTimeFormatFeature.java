/*
 * Offers a grid of clock-format buttons and saves the tag of the tapped one under
 * "text_clock_format". onStyleChange is empty, so no button is ever marked as the current choice.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;
import android.view.ViewGroup;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHourMinuteSecondFormatBinding;

import unnamed.WidgetStyle;

public class CommHourMinuteSecondTimeFormatFeature extends AbsVBFeature<CommViewFeatureHourMinuteSecondFormatBinding> implements View.OnClickListener {

    @Override
    public final void onStyleChange(WidgetStyle style) {
    }

    @Override
    public final void onInit(WidgetStyle style) {
        ViewGroup clockTableLayout = vb.clockTableLayout;
        int childCount = clockTableLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each direct child of clockTableLayout must be a ViewGroup row, or this cast throws;
            // every button inside a row gets this class as its click listener.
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
        notifyStyle("text_clock_format", v.getTag().toString());
    }
}
