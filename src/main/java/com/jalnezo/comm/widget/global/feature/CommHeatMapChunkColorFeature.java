package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHeatMapChunkColorBinding;

import unnamed.ActionClickListener2;
import unnamed.WidgetStyle;

/**
 * Every child of styleLayout acts as a style option, all sharing one listener.
 */
public class CommHeatMapChunkColorFeature extends AbsVBFeature<CommViewFeatureHeatMapChunkColorBinding> {


    @Override
    public final void onInit(WidgetStyle style) {
        int childCount = vb.styleLayout.getChildCount();
        // Only direct children get the listener; options nested deeper stay unclickable.
        for (int i = 0; i < childCount; i++) {
            View childAt = vb.styleLayout.getChildAt(i);
            childAt.setOnClickListener(clickListener);
        }
    }

    // shared click handler for all style options
    public final ActionClickListener2 clickListener = new ActionClickListener2(4, this);
}
