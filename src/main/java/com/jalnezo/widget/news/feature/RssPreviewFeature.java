/*
 * Maps the rss_preview_mode style value onto rssLoadToggleGroup, with default_rb for true and
 * inner_rb for false; a missing value counts as true.
 */
package com.jalnezo.widget.news.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.news.databinding.AppwidgetNewsViewFeatureRssPreviewBinding;

import unnamed.PermissionUtils;
import unnamed.WidgetStyle;
import unnamed.GridRadioListener;

/**
 * 详情预览模式。两种值。
 * true: 默认；false: 内置。
 */
public class RssPreviewFeature extends AbsVBFeature<AppwidgetNewsViewFeatureRssPreviewBinding> {

    @Override
    public final void onInit(WidgetStyle style) {
        // Cleared so the initial check below does not reach any listener.
        vb.rssLoadToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        // Attached only after the initial sync, so only later changes reach GridRadioListener.
        vb.rssLoadToggleGroup.setOnCheckedChangeListener(new GridRadioListener(this, 4));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        if (style.<Boolean>get(true, boolean.class, "rss_preview_mode")) {
            vb.rssLoadToggleGroup.check(R.id.default_rb);
        } else {
            vb.rssLoadToggleGroup.check(R.id.inner_rb);
        }
    }
}
