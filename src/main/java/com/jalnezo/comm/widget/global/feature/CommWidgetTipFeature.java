/*
 * Shows a tip rendered from HTML with tappable links, plus an optional title. onInit sets both
 * once, and nothing here reacts to style changes.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureWidgetTipBinding;

import unnamed.WidgetStyle;

public class CommWidgetTipFeature extends AbsVBFeature<CommViewFeatureWidgetTipBinding> {

    public final String tip;
    public String title;

    public CommWidgetTipFeature(String tip) {
        this.tip = tip;
    }

    public CommWidgetTipFeature(String title, String tip) {
        this.title = title;
        this.tip = tip;
    }

    @Override
    public final void onInit(WidgetStyle dialogWidgetStyle) {
        // Without a non-empty title, the layout's own title text stays.
        if(!TextUtils.isEmpty(title)) {
            vb.commViewFeatureTitleTv.setText(title);
        }
        // Html.fromHtml turns the markup into styled text. LinkMovementMethod makes the links in
        // it respond to taps; without it they would show but do nothing.
        vb.commViewFeatureWidgetTipTv.setText(Html.fromHtml(tip));
        vb.commViewFeatureWidgetTipTv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
