/*
 * Mirrors the stored author_show flag onto a show/hide toggle group, defaulting to show when the
 * key is absent. onInit applies the default style while the listener is detached so that first
 * check is not reported, then attaches a FeatureRadioListener.
 */
package com.jalnezo.widget.sentence.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceViewFeatureAuthorShowBinding;

import unnamed.FeatureRadioListener;
import unnamed.WidgetStyle;

public class AuthorShowFeature extends AbsVBFeature<AppwidgetSentenceViewFeatureAuthorShowBinding> {
    @Override
    public final void onInit(WidgetStyle defaultStyleState) {
        vb.showToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(defaultStyleState);
        vb.showToggleGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 1));
    }

    @Override
    public final void onStyleChange(WidgetStyle styleState) {
        Boolean show = styleState.getValueOr(true, boolean.class,"author_show");
        if (show){
            vb.showToggleGroup.check(R.id.show);
        }else {
            vb.showToggleGroup.check(R.id.hide);
        }
    }
}
