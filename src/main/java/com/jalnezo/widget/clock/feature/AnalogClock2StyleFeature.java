/*
 * Turns every child of the style grid into a button that sends its position as the "clock_style"
 * value, so the order of children in the layout defines the style numbers.
 */
package com.jalnezo.widget.clock.feature;

import android.view.View;

import com.jalnezo.widget.clock.databinding.AppwidgetClockViewFeatureAnalogClock2StyleBinding;

import unnamed.WidgetStyle;

public class AnalogClock2StyleFeature extends com.jalnezo.comm.widget.global.base.feature.AbsVBFeature<AppwidgetClockViewFeatureAnalogClock2StyleBinding> {

    @Override
    public final void onInit(WidgetStyle styleState) {
        for(int i=0; i<vb.styleGridLayout.getChildCount(); i++) {
            // The loop variable cannot be captured by the anonymous listener, so each pass copies
            // it; clicking the third child sends 2.
            Integer styleIndex = i;
            vb.styleGridLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyStyle("clock_style", styleIndex);
                }
            });
        }
    }
}
