/*
 * Routes a tap on any preset style view to a shared MultiClickListener2 created with code 4.
 */
package com.jalnezo.comm.widget.global.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureSystemPanelPreStyleBinding;

import unnamed.MultiClickListener2;
import unnamed.WidgetStyle;

public class CommSystemPanelPreStyleFeature extends AbsVBFeature<CommViewFeatureSystemPanelPreStyleBinding> {

    public final MultiClickListener2 styleClickListener = new MultiClickListener2(4, this);

    @Override
    public final void onInit(WidgetStyle style) {
        // Only children present at init get the listener; views added to styleLayout later receive
        // none.
        for (int i = 0; i < vb.styleLayout.getChildCount(); i++) {
            vb.styleLayout.getChildAt(i).setOnClickListener(styleClickListener);
        }
    }
}
