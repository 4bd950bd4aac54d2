/*
 * Edits one integer, progress_0, with a seek bar bounded by the constructor's min and max, and
 * shows the title in either a VIP or a normal text view. Every seek bar callback goes to
 * onProgressChange. It saves the value, or for a VIP feature without valid VIP status it replays
 * the current style so the bar snaps back to the stored progress. onStyleChange sets the bar from
 * the style, and readProgress reads the same key for callers without an instance.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateProgressBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.VipUtils;
import unnamed.WidgetStyle;

public class CommTemplateProgress0Feature extends AbsVBFeature<CommViewFeatureTemplateProgressBinding> {

    public final boolean vip;
    public final String title;
    public final int defaultProgress;
    public final int min;
    public final int max;

    public CommTemplateProgress0Feature(String title, int defaultProgress, int min, int max, boolean vip){
        this.vip = vip;
        this.title = title;
        this.defaultProgress = defaultProgress;
        this.min = min;
        this.max = max;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        // Only one of the two title views is visible, chosen once from vip.
        if(vip) {
            vb.featureTitleTvNormal.setVisibility(View.GONE);
            vb.featureTitleTvVip.setVisibility(View.VISIBLE);
            vb.featureTitleTvVip.setText(title);
        } else {
            vb.featureTitleTvVip.setVisibility(View.GONE);
            vb.featureTitleTvNormal.setVisibility(View.VISIBLE);
            vb.featureTitleTvNormal.setText(title);
        }
        vb.templateSeekbar.setMax(max);
        vb.templateSeekbar.setMin(min);
        // The same handler runs for each of the three events, so a value is saved on any of them,
        // not only at drag end.
        vb.templateSeekbar.setOnListener(new ControlSeekbar.SeekListener() {
            @Override
            public void onStopTrackingTouch(int progress) {
                onProgressChange(CommTemplateProgress0Feature.this, progress);
            }

            @Override
            public void onDown(int progress) {
                onProgressChange(CommTemplateProgress0Feature.this, progress);
            }

            @Override
            public void onUp(int progress) {
                onProgressChange(CommTemplateProgress0Feature.this, progress);
            }
        });
    }

    /**
     * VIP 未生效时恢复当前样式，否则保存进度。
     */
    public static void onProgressChange(CommTemplateProgress0Feature f, int newValue){
        if(f.vip && !VipUtils.isVipValid(f.getContext())) {
            // Reapplying the stored style resets the bar, so the user's move is discarded rather
            // than saved.
            f.onStyleChange(f.getStyle());
            return;
        }
        f.notifyStyle("progress_0", newValue);
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // The stored value, or defaultProgress when unset, goes to setProgress as is, without
        // clamping to min and max here.
        int progress = style.get(defaultProgress, int.class, "progress_0");
        vb.templateSeekbar.setProgress(progress);
    }

    public static int readProgress(WidgetStyle style, int defaultProgress){
        return style.get(defaultProgress, int.class, "progress_0");
    }
}
