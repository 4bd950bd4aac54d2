/*
 * Controls text opacity with a seek bar and stores an alpha value under "font_alpha". A seek bar
 * position becomes an alpha through AlphaConverter.toAlpha when it is written. An alpha becomes a
 * position through toProgress when the style changes, with 255 as the fallback. For a VIP instance
 * without a valid membership, applyAlpha refuses the change and resyncs the bar from the current
 * style, which snaps it back.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgAlphaBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.AlphaConverter;
import unnamed.VipUtils;
import unnamed.WidgetStyle;

public class CommFontAlphaFeature extends AbsVBFeature<CommViewFeatureBgAlphaBinding> {

    /**
     * All three seek events from the anonymous listener land here, carrying the outer instance.
     */
    public static void applyAlpha(CommFontAlphaFeature feature, int progress) {
        // Non-VIP instances skip the membership check entirely.
        if (feature.vip && !VipUtils.isVipValid(feature.getContext())) {
            feature.onStyleChange(feature.getStyle());
            return;
        }
        feature.notifyStyle("font_alpha", AlphaConverter.toAlpha(progress));
    }

    public static int readAlpha(WidgetStyle style, int defaultAlpha) {
        return (int) style.get(defaultAlpha, int.class, "font_alpha");
    }

    public final boolean vip;
    public String title;

    /**
     * Both this and the no-arg constructor mark the feature VIP; only the int constructor clears
     * the flag, and its argument is unused.
     */
    public CommFontAlphaFeature(String title) {
        vip = true;
        this.title = title;
    }

    public CommFontAlphaFeature() {
        vip = true;
    }

    public CommFontAlphaFeature(int nothing) {
        vip = false;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        if (vip) {
            vb.featureTitleTv.setVisibility(View.GONE);
            vb.featureTitleTvVip.setVisibility(View.VISIBLE);
        }else {
            vb.featureTitleTv.setVisibility(View.VISIBLE);
            vb.featureTitleTvVip.setVisibility(View.GONE);
        }
        // A null or empty title keeps whatever text the layout already has.
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.setText(title);
        }
        vb.commBgAlphaSeekBar.setOnListener(new ControlSeekbar.SeekListener() {
            @Override
            public final void onDown(int progress) {
                applyAlpha(CommFontAlphaFeature.this, progress);
            }

            @Override
            public final void onUp(int progress) {
                applyAlpha(CommFontAlphaFeature.this, progress);
            }

            @Override
            public final void onStopTrackingTouch(int progress) {
                applyAlpha(CommFontAlphaFeature.this, progress);
            }
        });
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // A missing value falls back to 255, the fully opaque end of the 0 to 255 alpha range.
        int bgAlpha = (int) style.get( 255, int.class, "font_alpha");
        vb.commBgAlphaSeekBar.setProgress(AlphaConverter.toProgress(bgAlpha));
    }
}
