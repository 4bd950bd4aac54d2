/*
 * Renders the style's integer "init_val" as decimal text in this feature's text view. On init it
 * attaches a ViewClickDispatcher built from the code 11 and this feature, which can reach the
 * binding through the static getter.
 */
package com.jalnezo.widget.count.tool.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.count.tool.databinding.AppwidgetCountToolViewFeatureInitValBinding;

import unnamed.BindingRoot;
import unnamed.ViewClickDispatcher;
import unnamed.WidgetStyle;

public class InitValFeature extends AbsVBFeature<AppwidgetCountToolViewFeatureInitValBinding> {

    // Gives the click handler access to this feature's view binding
    public static BindingRoot getViewBinding(InitValFeature feature) {
        return feature.vb;
    }

    @Override
    public final void onInit(WidgetStyle runStyle) {
        // Registered once at init. Later style changes replace only the displayed number.
        vb.textContent.setOnClickListener(new ViewClickDispatcher(11, this));
    }

    @Override
    public final void onStyleChange(WidgetStyle runStyle) {
        // The (int) cast unboxes the value from get, so a null result would throw
        // NullPointerException. String.valueOf turns 5 into "5" and -3 into "-3".
        vb.textContent.setText(String.valueOf((int) runStyle.get(0, int.class, "init_val")));
    }

}
