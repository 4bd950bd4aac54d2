/*
 * Keeps a pair of show/hide choices in step with the boolean "analog_1111_style" entry of the
 * widget style: true checks the show button, false the hide button, and user changes go to the
 * check listener.
 */
package com.jalnezo.widget.clock.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.clock.databinding.AppwidgetClockFeatureAnalog1111StyleBinding;

import unnamed.Analog1111CheckListener;
import unnamed.WidgetStyle;

public class Analog1111StyleFeature extends com.jalnezo.comm.widget.global.base.feature.AbsVBFeature<AppwidgetClockFeatureAnalog1111StyleBinding> {

    /**
     * The cast unboxes the value returned by get, so a null result would throw
     * NullPointerException.
     */
    public static boolean isAnalog1111Enabled(WidgetStyle styleState) {
        return (boolean) styleState.get(false, boolean.class, "analog_1111_style");
    }

    @Override
    public final void onInit(WidgetStyle styleState) {
        // Clearing the listener first keeps the programmatic check made by onStyleChange from
        // reaching a listener set earlier; the new one is attached only after the state is shown.
        vb.clockStyle1111.setOnCheckedChangeListener(null);
        onStyleChange(styleState);
        vb.clockStyle1111.setOnCheckedChangeListener(new Analog1111CheckListener(this, 1));
    }

    @Override
    public final void onStyleChange(WidgetStyle styleState) {
        if(isAnalog1111Enabled(styleState)) {
            vb.clockStyle1111.check(R.id.clock_style_1111_show_rb);
        }else {
            vb.clockStyle1111.check(R.id.clock_style_1111_hide_rb);
        }
    }


}
