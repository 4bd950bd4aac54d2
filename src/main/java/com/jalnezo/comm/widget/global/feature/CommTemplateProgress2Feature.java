/*
 * Shows the same titled seekbar as the VIP variant but with no VIP check, bound to the integer
 * style value under "progress_2". onInit always shows the normal title, sets the range and sends
 * press, release and end of tracking to applyProgress, which stores the value directly through
 * notifyStyle. onStyleChange moves the bar to the stored value, or to the constructor's progress
 * when none is stored.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateProgressBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.WidgetStyle;

public class CommTemplateProgress2Feature extends AbsVBFeature<CommViewFeatureTemplateProgressBinding> {

    public final int progress;
    public final String title;
    public final int min;
    public final int max;

    public CommTemplateProgress2Feature(String title, int progress, int min, int max){
        this.title = title;
        this.progress = progress;
        this.min = min;
        this.max = max;
    }

    @Override
    public final void onInit(WidgetStyle dialogWidgetStyle) {
        // The VIP title view is always hidden because this control has no VIP restriction.
        vb.featureTitleTvVip.setVisibility(View.GONE);
        vb.featureTitleTvNormal.setVisibility(View.VISIBLE);
        vb.featureTitleTvNormal.setText(title);

        vb.templateSeekbar.setMax(max);
        vb.templateSeekbar.setMin(min);
        vb.templateSeekbar.setOnListener(new ControlSeekbar.SeekListener() {
            @Override
            public void onUp(int i) {
                applyProgress(CommTemplateProgress2Feature.this, i);
            }

            @Override
            public void onDown(int i) {
                applyProgress(CommTemplateProgress2Feature.this, i);
            }

            @Override
            public void onStopTrackingTouch(int i) {
                applyProgress(CommTemplateProgress2Feature.this, i);
            }
        });
    }

    @Override
    public final void onStyleChange(WidgetStyle dialogWidgetStyle) {
        int p = dialogWidgetStyle.get(progress, int.class, "progress_2");
        vb.templateSeekbar.setProgress(p);
    }

    /**
     * Every value the bar reports is stored without a check here, so the only limits come from the
     * seekbar's min and max.
     */
    public static void applyProgress(CommTemplateProgress2Feature feature, int progress){
        feature.notifyStyle("progress_2", progress);
    }

    /**
     * Static reader for the same key; it returns defProgress when "progress_2" was never stored.
     */
    public static int readProgress(WidgetStyle style, int defProgress){
        return style.get(defProgress, int.class, "progress_2");
    }
}
