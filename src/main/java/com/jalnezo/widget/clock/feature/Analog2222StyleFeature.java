/*
 * Mirrors the boolean "analog_2222_style" entry of the widget style onto the clockStyle1111 group:
 * true checks the show button, false the hide button.
 */
package com.jalnezo.widget.clock.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.clock.databinding.AppwidgetClockFeatureAnalog1111StyleBinding;

import unnamed.Analog2222CheckListener;
import unnamed.WidgetStyle;

public class Analog2222StyleFeature extends com.jalnezo.comm.widget.global.base.feature.AbsVBFeature<AppwidgetClockFeatureAnalog1111StyleBinding> {

    public static boolean isAnalog2222Enabled(WidgetStyle styleState) {
        // The cast unboxes the result of get, so a null value would throw NullPointerException.
        return (boolean) styleState.get(false, boolean.class, "analog_2222_style");
    }

    @Override
    public final void onInit(WidgetStyle styleState) {
        // The listener is removed before onStyleChange so setting the initial check is not
        // reported to a listener from an earlier onInit.
        vb.clockStyle1111.setOnCheckedChangeListener(null);
        onStyleChange(styleState);
        vb.clockStyle1111.setOnCheckedChangeListener(new Analog2222CheckListener(this, 1));
    }

    @Override
    public final void onStyleChange(WidgetStyle styleState) {
        if(isAnalog2222Enabled(styleState)) {
            vb.clockStyle1111.check(R.id.clock_style_1111_show_rb);
        }else {
            vb.clockStyle1111.check(R.id.clock_style_1111_hide_rb);
        }
    }


}
