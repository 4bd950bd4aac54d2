package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateStringBinding;

import unnamed.FeatureClickRouter;
import unnamed.WidgetStyle;

/**
 * Edits a float style value stored under "float_0". Tapping the text goes to the router with code
 * 8.
 */
public class CommTemplateFloat0Feature extends AbsVBFeature<CommViewFeatureTemplateStringBinding> {

    public final String title;
    public final Float defaultValue;

    public CommTemplateFloat0Feature(String title, Float defaultValue) {
        this.title = title;
        this.defaultValue = defaultValue;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.featureTitleTv.setText(title);
        // The hint is null, so the setHint branch below does not run.
        String hint = null;
        if(!TextUtils.isEmpty(hint)) {
            vb.textContent.setHint(hint);
        }
        vb.textContent.setOnClickListener(new FeatureClickRouter(8, this));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // The key is read with defaultValue as fallback. A null defaultValue with no stored value
        // would make toString throw.
        Float value = style.get(defaultValue, Float.class, "float_0");
        vb.textContent.setText(value.toString());
    }
}
