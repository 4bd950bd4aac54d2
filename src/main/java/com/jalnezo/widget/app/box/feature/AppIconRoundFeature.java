/*
 * Shows a seekbar from 0 to 50 whose value is stored under "progress_1", and hides the whole view
 * unless AppShapeFeature.get reports "block". Each seekbar callback goes through
 * notifyProgressChanged, which checks VIP status before writing. onStyleChange both positions the
 * seekbar and decides visibility, so the same call also undoes a rejected change.
 */
package com.jalnezo.widget.app.box.feature;

import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateProgressBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.DialogActionHandler;
import unnamed.WidgetStyle;

public class AppIconRoundFeature extends AbsVBFeature<CommViewFeatureTemplateProgressBinding> {

    public final String title;
    public final boolean vip;
    public final int maxProgress;

    public AppIconRoundFeature(String title){
        this.title = title;
        // Always true here, so the VIP title is shown and every change is VIP-checked.
        this.vip = true;
        this.maxProgress = 50;
    }

    // Without a valid VIP status the stored style is restored instead of applying the change.
    public static void notifyProgressChanged(AppIconRoundFeature view, int v) {
        if(view.vip){
            if(!DialogActionHandler.isVipValid(view.getContext())){
                view.onStyleChange(view.getStyle());
                return;
            }
        }
        view.notifyStyle("progress_1", v);
    }

    @Override
    public final void onInit(WidgetStyle state) {

        if(vip){
            vb.featureTitleTvNormal.setVisibility(View.GONE);
            vb.featureTitleTvVip.setVisibility(View.VISIBLE);
            vb.featureTitleTvVip.setText(title);
        }else{
            vb.featureTitleTvVip.setVisibility(View.GONE);
            vb.featureTitleTvNormal.setVisibility(View.VISIBLE);
            vb.featureTitleTvNormal.setText(title);
        }

        // The range is set only here, and onStyleChange later only moves the progress within it.
        vb.templateSeekbar.setMax(maxProgress);
        vb.templateSeekbar.setMin(0);
        // All three callbacks forward their value to notifyProgressChanged, so each of them may
        // store a value.
        vb.templateSeekbar.setOnListener(new ControlSeekbar.SeekListener() {
            @Override
            public final void onDown(int i) {
                notifyProgressChanged(AppIconRoundFeature.this, i);
            }

            @Override
            public final void onUp(int i) {
                notifyProgressChanged(AppIconRoundFeature.this, i);
            }

            @Override
            public final void onStopTrackingTouch(int i) {
                notifyProgressChanged(AppIconRoundFeature.this, i);
            }
        });

    }

    @Override
    public final void onStyleChange(WidgetStyle state) {
        int progress = (Integer) state.get(0, int.class, "progress_1");
        vb.templateSeekbar.setProgress(progress);

        // Any shape other than "block" hides this whole feature.
        if(AppShapeFeature.get(state).equals("block")){
            vb.getRoot().setVisibility(View.VISIBLE);
        }else{
            vb.getRoot().setVisibility(View.GONE);
        }
    }
}
