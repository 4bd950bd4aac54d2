/*
 * Shows the text stored under "string_3" with no title, hint or default. onInit clears the title
 * and hands text clicks to ClickRouter2 with this feature. onStyleChange writes whatever the style
 * holds for the key.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateStringBinding;

import unnamed.ClickRouter2;
import unnamed.WidgetStyle;

public class CommTemplateString3Feature extends AbsVBFeature<CommViewFeatureTemplateStringBinding> {

    @Override
    public final void onInit(WidgetStyle dialogWidgetStyle) {
        vb.featureTitleTv.setText(null);
        if(!TextUtils.isEmpty(null)){
            vb.textContent.setHint(null);
        }

        vb.textContent.setOnClickListener(new ClickRouter2(7, this));
    }

    @Override
    public final void onStyleChange(WidgetStyle dialogWidgetStyle) {
        // The fallback is null, so when nothing is stored the text view is given null and shows
        // empty.
        String c = dialogWidgetStyle.get(null, String.class, "string_3");
        vb.textContent.setText(c);
    }
}
