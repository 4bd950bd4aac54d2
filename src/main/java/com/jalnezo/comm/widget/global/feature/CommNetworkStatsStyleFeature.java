/*
 * Attaches one ClickRouter, built with 4 and this feature, to every option inside styleLayout; no
 * style is read back here.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureNetworkStatsStyleBinding;

import unnamed.ClickRouter;
import unnamed.WidgetStyle;

public class CommNetworkStatsStyleFeature extends AbsVBFeature<CommViewFeatureNetworkStatsStyleBinding> {


    @Override
    public final void onInit(WidgetStyle style) {
        // The field initializer runs at construction, so clickListener is already set when onInit
        // loops over the children.
        int childCount = vb.styleLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = vb.styleLayout.getChildAt(i);
            childAt.setOnClickListener(clickListener);
        }
    }

    // shared click handler for all style options
    public final ClickRouter clickListener = new ClickRouter(4, this);
}
