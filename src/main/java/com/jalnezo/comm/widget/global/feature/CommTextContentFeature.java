/*
 * Shows a text block with an optional title; its content lives in the style under "text_content".
 * The three constructors differ only in defaults: no title, and "..." as content when none is
 * given. onInit only wires text clicks to ClickRouter2. The title and content are both written in
 * onStyleChange, and readContent gives other code the same lookup.
 */
package com.jalnezo.comm.widget.global.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTextContentBinding;

import unnamed.ClickRouter2;
import unnamed.WidgetStyle;

public class CommTextContentFeature extends AbsVBFeature<CommViewFeatureTextContentBinding> {

    public final String title;
    public final String content;

    public CommTextContentFeature(){
        this.title = null;
        this.content = "...";
    }

    public CommTextContentFeature(String content){
        this.title = null;
        this.content = content;
    }

    public CommTextContentFeature(String title, String content){
        this.title = title;
        this.content = content;
    }

    @Override
    public final void onInit(WidgetStyle dialogWidgetStyle) {
        vb.textContent.setOnClickListener(new ClickRouter2(8, this));
    }

    @Override
    public final void onStyleChange(WidgetStyle dialogWidgetStyle) {
        // A null title leaves whatever the layout's title view already shows.
        if(title != null) {
            vb.titleTv.setText(title);
        }
        String content = readContent(dialogWidgetStyle, this.content);
        vb.textContent.setText(content);
    }

    /**
     * Returns the stored content, or defContent when the key is absent, e.g. "..." for the
     * no-argument constructor.
     */
    public static String readContent(WidgetStyle widgetStyle, String defContent){
        return widgetStyle.get(defContent, String.class, "text_content");
    }
}
