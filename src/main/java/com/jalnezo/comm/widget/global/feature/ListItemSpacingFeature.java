/*
 * Connects a seekbar to the style key "list_item_spacing". onInit shows the title and sets the
 * range from the fixed minimum of 1 up to maxValue, then sends every seekbar event through
 * dispatchSpacing. dispatchSpacing either writes the new position with notifyStyle or, when the
 * VIP check fails, calls onStyleChange to move the seekbar back to the stored value. onStyleChange
 * and readSpacing read the same key with a fallback value.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateProgressBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.VipUtils;
import unnamed.WidgetStyle;

public class ListItemSpacingFeature extends AbsVBFeature<CommViewFeatureTemplateProgressBinding> {

    public final String title;
    public final int initialValue;
    public final int maxValue;
    public final int minValue = 1;
    public final boolean isVip = true;

    public ListItemSpacingFeature(String title, int initialValue, int maxValue) {
        this.title = title;
        this.initialValue = initialValue;
        this.maxValue = maxValue;
    }

    @Override
    public final void onInit(WidgetStyle initialStyle) {
        // isVip decides which of the two title views shows the text; the other is hidden so only
        // one title appears.
        if (isVip) {
            vb.featureTitleTvNormal.setVisibility(View.GONE);
            vb.featureTitleTvVip.setVisibility(View.VISIBLE);
            vb.featureTitleTvVip.setText(title);
        } else {
            vb.featureTitleTvVip.setVisibility(View.GONE);
            vb.featureTitleTvNormal.setVisibility(View.VISIBLE);
            vb.featureTitleTvNormal.setText(title);
        }
        // The bounds are the constructor's maxValue and the fixed minValue of 1, so with maxValue
        // 20 the range is 1 to 20.
        vb.templateSeekbar.setMax(maxValue);
        vb.templateSeekbar.setMin(minValue);
        // Pressing, releasing and ending a drag all send the current position, so one gesture can
        // dispatch the same value more than once.
        vb.templateSeekbar.setOnListener(new ControlSeekbar.SeekListener() {
            @Override
            public void onDown(int p) {
                dispatchSpacing(ListItemSpacingFeature.this, p);
            }

            @Override
            public void onUp(int p) {
                dispatchSpacing(ListItemSpacingFeature.this, p);
            }

            @Override
            public void onStopTrackingTouch(int p) {
                dispatchSpacing(ListItemSpacingFeature.this, p);
            }
        });
    }

    // Without VIP access the stored value is shown again instead of saving the new one
    public static void dispatchSpacing(ListItemSpacingFeature self, int spacing) {
        if (self.isVip && !VipUtils.isVipValid(self.getContext())) {
            self.onStyleChange(self.getStyle());
            return;
        }
        // The key written here must match the one onStyleChange and readSpacing read, or saved
        // spacing would never come back.
        self.notifyStyle("list_item_spacing", spacing);
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // initialValue is passed as the fallback for when the style holds no spacing yet.
        int spacing = style.get(initialValue, int.class, "list_item_spacing");
        vb.templateSeekbar.setProgress(spacing);
    }

    /**
     * Reads the same key from any style without needing an instance, with the caller's defValue in
     * place of initialValue.
     */
    public static int readSpacing(WidgetStyle style, int defValue) {
        return style.get(defValue, int.class, "list_item_spacing");
    }
}
