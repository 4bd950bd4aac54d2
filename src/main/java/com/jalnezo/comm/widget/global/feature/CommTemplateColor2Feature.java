/*
 * Edits the third template colour, keeping RGB under "template_color_2" and alpha under
 * "template_color_alpha_2". Because alphaVip is fixed to true, the alpha row always shows the VIP
 * title, and seekbar edits are written only with a valid VIP. Otherwise the style is re-applied to
 * undo the move. Colour picks from the colour row and the AlertDialogWrapper go through
 * notifyColor into the inherited notifyStyle, and onStyleChange syncs the picker and seekbar back
 * from the style.
 */
package com.jalnezo.comm.widget.global.feature;

import android.graphics.Color;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateColorBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import java.util.HashMap;

import unnamed.MessageBuilder;
import unnamed.VipUtils;
import unnamed.ActionClickListener;
import unnamed.ClickRouter2;
import unnamed.AlertDialogWrapper;
import unnamed.WidgetStyle;
import unnamed.AlphaConverter;

public class CommTemplateColor2Feature extends AbsVBFeature<CommViewFeatureTemplateColorBinding> {
    public final String colorTitle;
    /**
     * A fixed fallback for onStyleChange when the style holds no alpha.
     */
    public final int alpha = 255;
    public final String alphaTitle;
    /**
     * This is final and true, so onInit always takes the VIP-title branch and the seekbar gate is
     * always active.
     */
    public final Boolean alphaVip = true;

    public CommTemplateColor2Feature(String colorTitle, String alphaTitle) {
        this.colorTitle = colorTitle;
        this.alphaTitle = alphaTitle;
    }

    /**
     * Applies an alpha seekbar change; without a valid VIP the stored style is restored instead.
     */
    public static void onAlphaProgressChanged(CommTemplateColor2Feature feature, int progress) {
        // With alphaVip fixed, this depends only on VIP validity; on failure the early return
        // skips notifyStyle and the seekbar returns to the saved alpha.
        if (feature.alphaVip && !VipUtils.isVipValid(feature.getContext())) {
            feature.onStyleChange(feature.getStyle());
            return;
        }
        feature.notifyStyle("template_color_alpha_2", AlphaConverter.progressToAlpha(progress));
    }

    /**
     * Combines the stored color's RGB with the separately stored alpha.
     */
    public static int getColorWithAlpha(WidgetStyle widgetStyle, int defColor, int defAlpha) {
        int color = widgetStyle.get(defColor, int.class, "template_color_2");
        int alpha = widgetStyle.get(defAlpha, int.class, "template_color_alpha_2");
        // The RGB is masked first and then the alpha is ORed into the top byte. Colour 0x12345678
        // with alpha 255 gives 0x00345678 | 0xFF000000 = 0xFF345678.
        return color & 0xffffff | (alpha << 24);
    }

    /**
     * Only a fully transparent colour is passed with alpha 0, and all others with 255, whatever
     * their own alpha byte.
     */
    public final void notifyColor(int color) {
        if (Color.alpha(color) == 0) {
            HashMap<String, Object> builder = new HashMap<>();
            MessageBuilder.putTwoEntries(color, builder, "template_color_2", 0, "template_color_alpha_2");
            notifyStyle(builder);
        } else {
            HashMap<String, Object> builder = new HashMap<>();
            MessageBuilder.putTwoEntries(color, builder, "template_color_2", 255, "template_color_alpha_2");
            notifyStyle(builder);
        }
    }

    @Override
    public final void onInit(WidgetStyle widgetStyle) {
        vb.colorTitleNormal.setText(colorTitle);
        vb.resetTv.setOnClickListener(new ClickRouter2(4, this));

        if (alphaVip == null) {
            vb.alphaTitleNormal.setVisibility(View.GONE);
            vb.alphaTitleVip.setVisibility(View.GONE);
            vb.commTemplateColorAlphaSeekBar.setVisibility(View.GONE);
        } else {
            if (alphaVip) {
                vb.alphaTitleNormal.setVisibility(View.GONE);
                vb.alphaTitleVip.setVisibility(View.VISIBLE);
                vb.alphaTitleVip.setText(alphaTitle);
                vb.commTemplateColorAlphaSeekBar.setVisibility(View.VISIBLE);
            } else {
                vb.alphaTitleNormal.setVisibility(View.VISIBLE);
                vb.alphaTitleNormal.setText(alphaTitle);
                vb.alphaTitleVip.setVisibility(View.GONE);
                vb.commTemplateColorAlphaSeekBar.setVisibility(View.VISIBLE);
            }
        }

        vb.paletteChip.setOnClickListener(new ActionClickListener(5, this, widgetStyle));
        vb.colorLibChip.setOnClickListener(v -> new AlertDialogWrapper(getContext(), this::notifyColor).show());
        vb.colorPicker.loadColors(this::notifyColor);
        // The range is 0..100; the initial position comes only from onStyleChange.
        vb.commTemplateColorAlphaSeekBar.setMax(100);
        vb.commTemplateColorAlphaSeekBar.setMin(0);
        // All three events check VIP validity before writing the alpha key; on failure the stored
        // style is re-applied.
        vb.commTemplateColorAlphaSeekBar.setOnListener(new ControlSeekbar.SeekListener() {
            @Override
            public final void onDown(int i) {
                if (alphaVip && !VipUtils.isVipValid(getContext())) {
                    onStyleChange(getStyle());
                } else {
                    notifyStyle("template_color_alpha_2", AlphaConverter.progressToAlpha(i));
                }
            }

            @Override
            public final void onUp(int i) {
                if (alphaVip && !VipUtils.isVipValid(getContext())) {
                    onStyleChange(getStyle());
                } else {
                    notifyStyle("template_color_alpha_2", AlphaConverter.progressToAlpha(i));
                }
            }

            @Override
            public final void onStopTrackingTouch(int i) {
                if (alphaVip && !VipUtils.isVipValid(getContext())) {
                    onStyleChange(getStyle());
                } else {
                    notifyStyle("template_color_alpha_2", AlphaConverter.progressToAlpha(i));
                }
            }
        });
    }

    @Override
    public final void onStyleChange(WidgetStyle widgetStyle) {
        // This reads the key directly, and 0 is shown when no colour is stored.
        vb.colorPicker.setCurrentColor(widgetStyle.get(0, int.class, "template_color_2"));
        // Without an alpha key the seekbar shows the fixed 255.
        int a = widgetStyle.get(alpha, int.class, "template_color_alpha_2");
        vb.commTemplateColorAlphaSeekBar.setProgress(AlphaConverter.alphaToProgress(a));
    }
}
