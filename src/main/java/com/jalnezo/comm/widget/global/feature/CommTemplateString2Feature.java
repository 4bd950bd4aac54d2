/*
 * Shows a title and a text value stored under "string_2", refreshed on each onStyleChange with the
 * constructor's content as fallback. Clicks on the text go to a SwitchClickListener built with
 * this feature, so any reaction to a click is handled in that listener.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateStringBinding;

import unnamed.SwitchClickListener;
import unnamed.WidgetStyle;

public class CommTemplateString2Feature extends AbsVBFeature<CommViewFeatureTemplateStringBinding> {

    public final String title;
    public final String content;

    public CommTemplateString2Feature(String title, String content) {
        this.title = title;
        this.content = content;
    }

    @Override
    public final void onInit(WidgetStyle dialogWidgetStyle) {
        vb.featureTitleTv.setText(title);
        if(!TextUtils.isEmpty(null)){
            vb.textContent.setHint(null);
        }
        vb.textContent.setOnClickListener(new SwitchClickListener(9, this));
    }

    @Override
    public final void onStyleChange(WidgetStyle dialogWidgetStyle) {
        // The key is specific to this variant, so this row's value is kept apart from the other
        // string rows.
        String c = dialogWidgetStyle.get(content, String.class, "string_2");
        vb.textContent.setText(c);
    }
}
