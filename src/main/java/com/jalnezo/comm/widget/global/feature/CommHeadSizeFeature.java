/*
 * Lets the user pick a head size with a seekbar and stores it in the widget style under
 * "head_size". Every seekbar callback goes through applyHeadSize, which saves the value only when
 * VipUtils.isVipValid passes and otherwise re-reads the stored style so the bar snaps back.
 * onStyleChange moves the bar to the stored size, and readHeadSize gives callers the same value
 * with their own default.
 */
package com.jalnezo.comm.widget.global.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHeadSizeBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.VipUtils;
import unnamed.WidgetStyle;

public class CommHeadSizeFeature extends AbsVBFeature<CommViewFeatureHeadSizeBinding> {

    public final int min;
    public final int max;
    public final int defaultSize;

    /**
     * Default range is 0 to 40, with 14 shown when nothing is stored; the two-argument form
     * instead fixes the minimum at 20.
     */
    public CommHeadSizeFeature() {
        min = 0;
        max = 40;
        defaultSize = 14;
    }

    public CommHeadSizeFeature(int max, int defaultSize) {
        this.min = 20;
        this.max = max;
        this.defaultSize = defaultSize;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.commHeadSizeSeekbar.setMax(max);
        vb.commHeadSizeSeekbar.setMin(min);
        vb.commHeadSizeSeekbar.setOnListener(new ControlSeekbar.SeekListener() {
            @Override
            public void onStopTrackingTouch(int progress) {
                applyHeadSize(CommHeadSizeFeature.this, progress);
            }

            @Override
            public void onDown(int progress) {
                applyHeadSize(CommHeadSizeFeature.this, progress);
            }

            @Override
            public void onUp(int progress) {
                applyHeadSize(CommHeadSizeFeature.this, progress);
            }
        });
    }

    public static void applyHeadSize(CommHeadSizeFeature feature, int progress) {
        if (VipUtils.isVipValid(feature.getContext())) {
            feature.notifyStyle("head_size", progress);
        } else {
            // Example: with 14 stored, a non-VIP user who drags to 30 sees the bar reset to 14,
            // because onStyleChange re-reads the unchanged style.
            feature.onStyleChange(feature.getStyle());
        }
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        int headSize = style.get(defaultSize, int.class, "head_size");
        vb.commHeadSizeSeekbar.setProgress(headSize);
    }

    public static int readHeadSize(WidgetStyle style, int defaultHeadSize) {
        return style.get(defaultHeadSize, int.class, "head_size");
    }
}
