/*
 * Makes every cell in the rows of the table a choice that sends its tag text as the
 * "text_clock_format" value; unlike the TextClock-only picker, cells of any view type are wired.
 */
package com.jalnezo.widget.clock.feature;

import android.view.View;
import android.view.ViewGroup;

import com.jalnezo.widget.clock.databinding.AppwidgetClockFeatureHourMinuteFormatBinding;

import unnamed.WidgetStyle;

/********************
 * 纯时钟的分钟格式
 ********************/
public class PureTimeMinuteTimeFormatFeature extends com.jalnezo.comm.widget.global.base.feature.AbsVBFeature<AppwidgetClockFeatureHourMinuteFormatBinding> implements View.OnClickListener {

    @Override
    public final void onInit(WidgetStyle styleState) {
        final ViewGroup clockTableLayout = vb.clockTableLayout;
        for(int v1=0; v1<clockTableLayout.getChildCount(); v1++) {
            // Each row must be a ViewGroup, since the cast throws ClassCastException otherwise.
            ViewGroup view1 = (ViewGroup) clockTableLayout.getChildAt(v1);
            for(int v2=0; v2<view1.getChildCount(); v2++) {
                View view = view1.getChildAt(v2);
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public final void onStyleChange(WidgetStyle styleState) {

    }

    @Override
    public final void onClick(View v) {
        // Every wired cell needs a tag, because a null tag makes toString throw
        // NullPointerException.
        notifyStyle("text_clock_format", v.getTag().toString());
    }
}
