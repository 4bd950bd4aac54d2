/*
 * Reads the rss_update_rate value and shows it as one of four choices in rssUpdateRateToggleGroup.
 * getUpdateRate is public and static, so it can read the setting from a style without an instance.
 */
package com.jalnezo.widget.news.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.news.databinding.AppwidgetNewsViewFeatureRssUpdateRateBinding;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

/**
 * 自动刷新频率，四种值。
 */
public class RssUpdateRateFeature extends AbsVBFeature<AppwidgetNewsViewFeatureRssUpdateRateBinding> {

    public static int getUpdateRate(WidgetStyle style) {
        // Defaults to 0 when unset.
        return style.get(0, int.class, "rss_update_rate");
    }

    @Override
    public final void onInit(WidgetStyle style) {
        // Detached so the selection made by onStyleChange does not reach FeatureRadioListener.
        vb.rssUpdateRateToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.rssUpdateRateToggleGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 4));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        int updateRate = RssUpdateRateFeature.getUpdateRate(style);
        // The values 0, 1 and 2 map to rb_0, rb_1 and rb_2, and -1 maps to rb_manual. Any other
        // value leaves the current selection as it is.
        if (updateRate == 0) {
            vb.rssUpdateRateToggleGroup.check(R.id.rb_0);
        } else if (updateRate == 1) {
            vb.rssUpdateRateToggleGroup.check(R.id.rb_1);
        } else if (updateRate == 2) {
            vb.rssUpdateRateToggleGroup.check(R.id.rb_2);
        } else if (updateRate == -1) {
            vb.rssUpdateRateToggleGroup.check(R.id.rb_manual);
        }
    }
}
