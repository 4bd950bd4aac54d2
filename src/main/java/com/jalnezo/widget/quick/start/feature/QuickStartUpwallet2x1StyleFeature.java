/*
 * Lets the user pick one of several 2x1 Upwallet widget styles from a grid of cells. Each cell's
 * second child carries its style number as a tag. Its first child gets an UpwalletClickListener
 * bound to that number. When the style changes, only the marker whose tag equals
 * "upwallet_2x1_style" stays visible.
 */
package com.jalnezo.widget.quick.start.feature;

import android.view.View;
import android.view.ViewGroup;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartUpwallet2x1StyleFeatureBinding;

import unnamed.WidgetStyle;
import unnamed.UpwalletClickListener;

public class QuickStartUpwallet2x1StyleFeature extends AbsVBFeature<AppwidgetQuickStartUpwallet2x1StyleFeatureBinding> {

    @Override
    public final void onInit(WidgetStyle styleState) {
        int count = vb.gridLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ViewGroup child = (ViewGroup) vb.gridLayout.getChildAt(i);
            View civ = child.getChildAt(1);
            // The tag must be non-null and an integer string, or parsing throws.
            int upwallet2x1Style = Integer.parseInt(civ.getTag().toString());
            child.getChildAt(0).setOnClickListener(new UpwalletClickListener(this, upwallet2x1Style));
        }
    }

    @Override
    public final void onStyleChange(WidgetStyle styleState) {
        int upwallet2x1Style = styleState.get(0, int.class, "upwallet_2x1_style");
        int count = vb.gridLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ViewGroup child = (ViewGroup) vb.gridLayout.getChildAt(i);
            View civ = child.getChildAt(1);
            // With stored style 1 and cells tagged 0, 1 and 2, only the middle marker is shown.
            if (upwallet2x1Style == Integer.parseInt(civ.getTag().toString())) {
                civ.setVisibility(View.VISIBLE);
            } else {
                civ.setVisibility(View.GONE);
            }
        }
    }
}
