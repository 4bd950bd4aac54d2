/*
 * Edits a widget style's background alpha, stored under "bg_alpha", with a seekbar. Stored values
 * and seekbar progress are converted both ways by AlphaConverter. The listener is detached while
 * onInit syncs the seekbar, then attached, and every user change passes through notifyAlpha's VIP
 * check. The key is shared with the colour and picture features, which read and reset it.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgAlphaBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.AlphaConverter;
import unnamed.PermissionUtils;
import unnamed.WidgetStyle;

public class CommBgAlphaFeature extends AbsVBFeature<CommViewFeatureBgAlphaBinding> {

    /**
     * The title and no-argument constructors make the feature VIP-only; the int constructor makes
     * it free and ignores its argument.
     */
    public final boolean vip;

    public String title;

    public CommBgAlphaFeature(String title) {
        this.title = title;
        vip = true;
    }

    public CommBgAlphaFeature() {
        vip = true;
    }

    public CommBgAlphaFeature(int unused) {
        vip = false;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        {
            if (vip) {
                vb.featureTitleTv.setVisibility(View.GONE);
                vb.featureTitleTvVip.setVisibility(View.VISIBLE);
            } else {
                vb.featureTitleTv.setVisibility(View.VISIBLE);
                vb.featureTitleTvVip.setVisibility(View.GONE);
            }

            // A null or empty title keeps the text the layout already has in both title views.
            if (!TextUtils.isEmpty(title)) {
                vb.featureTitleTv.setText(title);
                vb.featureTitleTvVip.setText(title);
            }
        }
        // Detaching first keeps the setProgress in onStyleChange from reaching the seekbar
        // listener.
        vb.commBgAlphaSeekBar.setOnListener(null);
        onStyleChange(style);
        vb.commBgAlphaSeekBar.setOnListener(new ControlSeekbar.SeekListener() {
            @Override
            public void onUp(int progress) {
                notifyAlpha(CommBgAlphaFeature.this, progress);
            }

            @Override
            public void onDown(int progress) {
                notifyAlpha(CommBgAlphaFeature.this, progress);
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                notifyAlpha(CommBgAlphaFeature.this, progress);
            }
        });
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // A style without "bg_alpha" reads as 255, fully opaque, and is converted into seekbar
        // units before display.
        int alpha = readAlpha(style, 255);
        vb.commBgAlphaSeekBar.setProgress(AlphaConverter.toProgressAlpha(alpha));
    }

    static final String ALPHA_KEY = "bg_alpha";

    public static int readAlpha(WidgetStyle style, int defaultAlpha) {
        return style.get(defaultAlpha, int.class, ALPHA_KEY);
    }

    /**
     * Without valid VIP the seekbar is reset from the stored value; otherwise the progress is
     * converted back to a stored alpha and written.
     */
    public static void notifyAlpha(CommBgAlphaFeature host, int progress) {
        if (host.vip && !PermissionUtils.isVipValid(host.getContext())) {
            host.onStyleChange(host.getStyle());
            return;
        }
        int alpha = AlphaConverter.toStoredAlpha(progress);
        host.notifyStyle(ALPHA_KEY, alpha);
    }

}
