/*
 * Shows a title and a text value read from the style under "string_0", with an optional hint and a
 * click handler on the text. onInit sets the fixed parts once. onStyleChange refreshes the text
 * from the style and falls back to the constructor's content.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateStringBinding;

import unnamed.ClickRouter2;
import unnamed.WidgetStyle;

public class CommTemplateString0Feature extends AbsVBFeature<CommViewFeatureTemplateStringBinding> {

    public final String title;
    public final String content;
    public final String hint;

    public CommTemplateString0Feature(String title, String content, String hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
    }

    @Override
    public final void onInit(WidgetStyle dialogWidgetStyle) {
        vb.featureTitleTv.setText(title);
        // An empty or null hint leaves the layout's own hint in place.
        if(!TextUtils.isEmpty(hint)){
            vb.textContent.setHint(hint);
        }
        vb.textContent.setOnClickListener(new ClickRouter2(6, this));
    }

    @Override
    public final void onStyleChange(WidgetStyle dialogWidgetStyle) {
        String c = dialogWidgetStyle.get(content, String.class, "string_0");
        vb.textContent.setText(c);
    }
}
