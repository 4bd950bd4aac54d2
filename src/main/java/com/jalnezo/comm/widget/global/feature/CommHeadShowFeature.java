/*
 * Toggles whether the head is shown, stored as the boolean "show_head" with true as the fallback.
 * onInit syncs the show/hide radio group with its listener detached, so the initial check is not
 * reported, then attaches a HeadShowCheckListener.
 */
package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHeadShowBinding;

import unnamed.HeadShowCheckListener;
import unnamed.WidgetStyle;

public class CommHeadShowFeature extends AbsVBFeature<CommViewFeatureHeadShowBinding> {

    @Override
    public final void onInit(WidgetStyle style) {
        vb.headShowToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.headShowToggleGroup.setOnCheckedChangeListener(new HeadShowCheckListener(this, 0));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // With true as the fallback, a style without this key checks show_rb.
        boolean show = (boolean) style.get( Boolean.TRUE, boolean.class, "show_head");

        if (show) {
            vb.headShowToggleGroup.check(R.id.show_rb);
        }else {
            vb.headShowToggleGroup.check(R.id.hide_rb);
        }
    }

}
