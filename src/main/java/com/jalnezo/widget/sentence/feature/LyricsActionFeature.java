/*
 * Shows the stored lyrics_action choice on a two-option toggle group and exposes the same lookup
 * as a static helper, so other code reads the key with the same default. onInit applies the
 * default style with the listener detached, then attaches an Analog1111CheckListener.
 */
package com.jalnezo.widget.sentence.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceViewFeatureLyricsActionBinding;

import unnamed.Analog1111CheckListener;
import unnamed.WidgetStyle;

public class LyricsActionFeature extends AbsVBFeature<AppwidgetSentenceViewFeatureLyricsActionBinding> {

    @Override
    public final void onInit(WidgetStyle defaultStyleState) {
        vb.gravityToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(defaultStyleState);
        vb.gravityToggleGroup.setOnCheckedChangeListener(new Analog1111CheckListener(this, 5));
    }

    @Override
    public final void onStyleChange(WidgetStyle styleState) {
        // 0: refresh, 1: lyrics manager
        int type = getLyricsAction(styleState);
        if (type == 0) {
            vb.gravityToggleGroup.check(R.id.refresh);
        }
        if (type == 1) {
            vb.gravityToggleGroup.check(R.id.manager);
        }
    }

    /**
     * A missing key yields 1; values other than 0 or 1 match no branch in onStyleChange and leave
     * the selection unchanged.
     */
    public static int getLyricsAction(WidgetStyle styleState) {
        return styleState.getValueOr(1, int.class,"lyrics_action");
    }
}
