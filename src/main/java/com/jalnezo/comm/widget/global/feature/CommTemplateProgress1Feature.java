/*
 * Shows a titled seekbar bound to the integer style value under "progress_1", optionally limited
 * to VIP users. onInit picks which of two title views carries the title and sends every seekbar
 * event to applyProgress. applyProgress either stores the value with notifyStyle or, for a
 * VIP-only control without a valid VIP, re-runs onStyleChange to move the bar back. onStyleChange
 * reads the stored value, falling back to the constructor's progress, and moves the bar to it.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateProgressBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.VipUtils;
import unnamed.WidgetStyle;

public class CommTemplateProgress1Feature extends AbsVBFeature<CommViewFeatureTemplateProgressBinding> {

    public final int progress;
    public final String title;
    public final boolean vip;
    public final int min;
    public final int max;

    public CommTemplateProgress1Feature(String title, int progress, int min, int max, boolean vip){
        this.title = title;
        this.vip = vip;
        this.progress = progress;
        this.min = min;
        this.max = max;
    }

    @Override
    public final void onInit(WidgetStyle dialogWidgetStyle) {
        // Only one of the two title views is visible at a time, and vip decides which one shows
        // the title.
        if(vip){
            vb.featureTitleTvNormal.setVisibility(View.GONE);
            vb.featureTitleTvVip.setVisibility(View.VISIBLE);
            vb.featureTitleTvVip.setText(title);
        }else{
            vb.featureTitleTvVip.setVisibility(View.GONE);
            vb.featureTitleTvNormal.setVisibility(View.VISIBLE);
            vb.featureTitleTvNormal.setText(title);
        }

        vb.templateSeekbar.setMax(max);
        vb.templateSeekbar.setMin(min);
        // Press, release and end of tracking all go through the same VIP check and store path, so
        // a value is written at each of these points and not only when the drag ends.
        vb.templateSeekbar.setOnListener(new ControlSeekbar.SeekListener() {
            @Override
            public void onUp(int i) {
                applyProgress(CommTemplateProgress1Feature.this, i);
            }

            @Override
            public void onDown(int i) {
                applyProgress(CommTemplateProgress1Feature.this, i);
            }

            @Override
            public void onStopTrackingTouch(int i) {
                applyProgress(CommTemplateProgress1Feature.this, i);
            }
        });
    }

    @Override
    public final void onStyleChange(WidgetStyle dialogWidgetStyle) {
        int p = dialogWidgetStyle.get(progress, int.class, "progress_1");
        vb.templateSeekbar.setProgress(p);
    }

    public static void applyProgress(CommTemplateProgress1Feature feature, int progress){
        // VIP-only setting: without a valid VIP the seekbar is reset to the stored value
        if(feature.vip && !VipUtils.isVipValid(feature.getContext())){
            feature.onStyleChange(feature.getStyle());
            return;
        }
        feature.notifyStyle("progress_1", progress);
    }

    /**
     * Reads the same key as onStyleChange, so code without an instance sees the value the user
     * set, or defProgress (for example 50) when nothing was stored.
     */
    public static int readProgress(WidgetStyle style, int defProgress){
        return style.get(defProgress, int.class, "progress_1");
    }
}
