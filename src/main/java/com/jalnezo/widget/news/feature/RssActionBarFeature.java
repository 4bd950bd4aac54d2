/*
 * Binds the rss_show_action_bar style value, which defaults to true, to a two-choice toggle group:
 * show_rb for true and hide_rb for false.
 */
package com.jalnezo.widget.news.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.news.databinding.AppwidgetNewsViewFeatureRssActionBarBinding;

import unnamed.Analog1111CheckListener;
import unnamed.WidgetStyle;

public class RssActionBarFeature extends AbsVBFeature<AppwidgetNewsViewFeatureRssActionBarBinding> {
    @Override
    public final void onInit(WidgetStyle style) {
        // The listener is cleared before syncing so that the check call in onStyleChange does not
        // reach it; the listener is attached again only afterwards.
        vb.rssTitleToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        // 监听变化
        vb.rssTitleToggleGroup.setOnCheckedChangeListener(new Analog1111CheckListener(this, 6));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        if (style.<Boolean>get(true, boolean.class, "rss_show_action_bar")) {
            vb.rssTitleToggleGroup.check(R.id.show_rb);
        } else {
            vb.rssTitleToggleGroup.check(R.id.hide_rb);
        }
    }
}
