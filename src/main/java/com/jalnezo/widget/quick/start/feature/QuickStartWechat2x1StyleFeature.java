/*
 * Lets the user pick one of several 2x1 WeChat widget styles from a grid. Each cell's second child
 * is a marker whose tag holds its style number. onInit binds the cell's first child to a
 * WechatClickListener with that number. onStyleChange shows just the marker matching
 * "wechat_2x1_style".
 */
package com.jalnezo.widget.quick.start.feature;

import android.view.View;
import android.view.ViewGroup;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartWechat2x1StyleFeatureBinding;

import unnamed.WidgetStyle;
import unnamed.WechatClickListener;

public class QuickStartWechat2x1StyleFeature extends AbsVBFeature<AppwidgetQuickStartWechat2x1StyleFeatureBinding> {

    @Override
    public final void onInit(WidgetStyle styleState) {
        int count = vb.gridLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ViewGroup child = (ViewGroup) vb.gridLayout.getChildAt(i);
            View civ = child.getChildAt(1);
            // The tag must be present and parse as an int, or this throws.
            int wechat2x1Style = Integer.parseInt(civ.getTag().toString());
            child.getChildAt(0).setOnClickListener(new WechatClickListener(this, wechat2x1Style));
        }
    }

    @Override
    public final void onStyleChange(WidgetStyle styleState) {
        int wechat2x1Style = styleState.get(0, int.class, "wechat_2x1_style");
        int count = vb.gridLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ViewGroup child = (ViewGroup) vb.gridLayout.getChildAt(i);
            View civ = child.getChildAt(1);
            // With stored style 0 and cells tagged 0, 1 and 2, only the first marker is shown.
            if (wechat2x1Style == Integer.parseInt(civ.getTag().toString())) {
                civ.setVisibility(View.VISIBLE);
            } else {
                civ.setVisibility(View.GONE);
            }
        }
    }
}
