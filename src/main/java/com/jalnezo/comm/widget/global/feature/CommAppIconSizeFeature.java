/*
 * Edits the "app_icon_size" value of a widget style with a seekbar ranging from 6 to 64,
 * defaulting to 64. The feature is always VIP-marked, so the VIP title is shown. Every change goes
 * through notifySize, which only writes the size while VIP is valid.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureAppIconSizeBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.PermissionUtils;
import unnamed.WidgetStyle;

public class CommAppIconSizeFeature extends AbsVBFeature<CommViewFeatureAppIconSizeBinding> {

    public final String title;
    public final boolean vip = true;
    public final int defaultSize = 64;
    public final int minSize = 6;
    public final int maxSize = 64;

    public CommAppIconSizeFeature(String title) {
        this.title = title;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        {
            // vip is always true here, so only the first branch runs.
            if (vip) {
                vb.featureTitleTvNormal.setVisibility(View.GONE);
                vb.featureTitleTvVip.setVisibility(View.VISIBLE);
                vb.featureTitleTvVip.setText(title);
            } else {
                vb.featureTitleTvVip.setVisibility(View.GONE);
                vb.featureTitleTvNormal.setVisibility(View.VISIBLE);
                vb.featureTitleTvNormal.setText(title);
            }

            vb.appIconSizeCs.setMax(maxSize);
            vb.appIconSizeCs.setMin(minSize);
        }
        // Pressing, releasing or stopping a drag each send the current progress through
        // notifySize.
        vb.appIconSizeCs.setOnListener(new ControlSeekbar.SeekListener() {
            @Override
            public void onUp(int progress) {
                notifySize(CommAppIconSizeFeature.this, progress);
            }

            @Override
            public void onDown(int progress) {
                notifySize(CommAppIconSizeFeature.this, progress);
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                notifySize(CommAppIconSizeFeature.this, progress);
            }
        });
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // A style without the key shows the maximum, 64.
        int size = style.get(defaultSize, int.class, "app_icon_size");
        vb.appIconSizeCs.setProgress(size);
    }

    /**
     * Without valid VIP, re-running onStyleChange moves the seekbar back to the stored size,
     * discarding the user's change; otherwise the new size is written under "app_icon_size".
     */
    public static void notifySize(CommAppIconSizeFeature host, int size) {
        if (host.vip && !PermissionUtils.isVipValid(host.getContext())) {
            host.onStyleChange(host.getStyle());
            return;
        }
        host.notifyStyle("app_icon_size", size);
    }
}
