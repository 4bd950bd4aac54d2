/*
 * Shows the "show_lunar" style flag in a checkbox that is unchecked by default, and passes every
 * user toggle back through notifyStyle.
 */
package com.jalnezo.widget.todo.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoViewFeatureShowLunarBinding;

import unnamed.WidgetStyle;

public class LunarFeature extends AbsVBFeature<AppwidgetTodoViewFeatureShowLunarBinding> {


    @Override
    public void onInit(WidgetStyle style) {
        // The checkbox state is restored before the listener is attached, so loading the saved
        // value does not call notifyStyle.
        onStyleChange(style);

        vb.lunarCb.setOnCheckedChangeListener((button, checked) -> notifyStyle("show_lunar", checked));
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        vb.lunarCb.setChecked(style.get(false, boolean.class, "show_lunar"));
    }

}
