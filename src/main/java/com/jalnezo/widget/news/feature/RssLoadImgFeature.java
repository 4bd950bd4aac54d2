/*
 * Mirrors the rss_load_picture style value, which defaults to true, onto a radio group: rb_load
 * when true and rb_not_load when false.
 */
package com.jalnezo.widget.news.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.news.databinding.AppwidgetNewsViewFeatureRssLoadImgBinding;

import unnamed.CheckListener;
import unnamed.WidgetStyle;

public class RssLoadImgFeature extends AbsVBFeature<AppwidgetNewsViewFeatureRssLoadImgBinding> {
    @Override
    public final void onInit(WidgetStyle style) {
        // Detached first so the selection made by onStyleChange is not reported to the new
        // CheckListener.
        vb.rssLoadImgGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        // 监听变化
        vb.rssLoadImgGroup.setOnCheckedChangeListener(new CheckListener(this, 6));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        if (style.<Boolean>get(true, boolean.class, "rss_load_picture")) {
            vb.rssLoadImgGroup.check(R.id.rb_load);
        } else {
            vb.rssLoadImgGroup.check(R.id.rb_not_load);
        }
    }
}
