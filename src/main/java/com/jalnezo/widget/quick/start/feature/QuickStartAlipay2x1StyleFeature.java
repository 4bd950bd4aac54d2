/*
 * Lets the user pick one of several 2x1 Alipay widget styles from a grid. Each cell is a ViewGroup
 * whose second child is a marker tagged with a style number. onInit wires the cell's first child
 * to that number. onStyleChange shows only the marker whose tag equals "alipay_2x1_style".
 */
package com.jalnezo.widget.quick.start.feature;

import android.view.View;
import android.view.ViewGroup;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartAlipay2x1StyleFeatureBinding;

import unnamed.ActionClickListener3;
import unnamed.WidgetStyle;

public class QuickStartAlipay2x1StyleFeature extends AbsVBFeature<AppwidgetQuickStartAlipay2x1StyleFeatureBinding> {

    @Override
    public final void onInit(WidgetStyle styleState) {
        int count = vb.gridLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ViewGroup child = (ViewGroup) vb.gridLayout.getChildAt(i);
            View civ = child.getChildAt(1);
            // The tag must be non-null and parse as an int, or this throws.
            int alipay2x1Style = Integer.parseInt(civ.getTag().toString());
            child.getChildAt(0).setOnClickListener(new ActionClickListener3(
                    alipay2x1Style, 1, this));
        }
    }

    @Override
    public final void onStyleChange(WidgetStyle styleState) {
        int alipay2x1Style = styleState.get(0, int.class, "alipay_2x1_style");
        int count = vb.gridLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ViewGroup child = (ViewGroup) vb.gridLayout.getChildAt(i);
            View civ = child.getChildAt(1);
            // With stored style 2 and cells tagged 0, 1 and 2, only the third cell's marker
            // becomes visible.
            if (alipay2x1Style == Integer.parseInt(civ.getTag().toString())) {
                civ.setVisibility(View.VISIBLE);
            } else {
                civ.setVisibility(View.GONE);
            }
        }
    }
}
