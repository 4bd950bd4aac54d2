/*
 * Shows the float stored under float_1, defaulting to 2, under a title, and attaches a click
 * listener to that text.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateStringBinding;

import unnamed.SwitchClickListener;
import unnamed.WidgetStyle;

public class CommTemplateFloat1Feature extends AbsVBFeature<CommViewFeatureTemplateStringBinding> {

    public final String title;
    public final Float defaultValue;

    public CommTemplateFloat1Feature(String title) {
        this.title = title;
        // Fixed default, so an unset float_1 displays as 2.0.
        this.defaultValue = 2f;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.featureTitleTv.setText(title);
        String hint = null;
        if(!TextUtils.isEmpty(hint)) {
            vb.textContent.setHint(hint);
        }
        vb.textContent.setOnClickListener(new SwitchClickListener(8, this));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        Float value = style.get(defaultValue, Float.class, "float_1");
        vb.textContent.setText(value.toString());
    }
}
