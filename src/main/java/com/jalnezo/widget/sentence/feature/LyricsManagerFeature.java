/*
 * Makes the lyrics layout clickable by routing its clicks through a ClickRouter built with this
 * feature; it keeps no style state, so onStyleChange does nothing.
 */
package com.jalnezo.widget.sentence.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsFeatureBinding;

import unnamed.ClickRouter;
import unnamed.WidgetStyle;

public class LyricsManagerFeature extends AbsVBFeature<AppwidgetSentenceLyricsFeatureBinding> {
    @Override
    public final void onInit(WidgetStyle defaultStyleState) {
        vb.lyricsLayout.setOnClickListener(new ClickRouter(9, this));
    }

    @Override
    public final void onStyleChange(WidgetStyle defaultStyleState) {

    }
}
