/*
 * Edits the second template colour, storing RGB under "template_color_1" and alpha under
 * "template_color_alpha_1". onInit wires the views. Colour picks flow through notifyColor, and
 * seekbar moves pass the VIP gate, with both ending in the inherited notifyStyle. onStyleChange
 * copies stored values back into the picker and seekbar. The reset, colour-row and allTp handlers
 * are separate listener objects given this feature, while the colour library chip opens an
 * AlertDialogWrapper that feeds notifyColor. getColor and getColorWithAlpha serve code that holds
 * only a WidgetStyle.
 */
package com.jalnezo.comm.widget.global.feature;

import android.graphics.Color;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateColorBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import java.util.HashMap;

import unnamed.FontColorResetClickHandler;
import unnamed.MessageBuilder;
import unnamed.MultiActionListener2;
import unnamed.SwitchClickListener;
import unnamed.VipUtils;
import unnamed.AlertDialogWrapper;
import unnamed.ColorPickerDialog;
import unnamed.WidgetStyle;
import unnamed.AlphaConverter;

public class CommTemplateColor1Feature extends AbsVBFeature<CommViewFeatureTemplateColorBinding> {
    public final String colorTitle;
    /**
     * Only the (String, int) constructor sets this true, which shows allTpChip.
     */
    public final boolean allTpVisible;
    /**
     * null hides the alpha row, true shows the VIP title and gates seekbar edits, and false shows
     * the normal title ungated.
     */
    public Boolean alphaVip = null;
    public String alphaTitle;
    /**
     * The fallback used in onStyleChange when no alpha is stored.
     */
    public int alpha = 255;

    public CommTemplateColor1Feature(String colorTitle) {
        this.colorTitle = colorTitle;
        allTpVisible = false;
    }

    /**
     * This constructor always makes alpha editing VIP-gated.
     */
    public CommTemplateColor1Feature(String colorTitle, String alphaTitle) {
        this.colorTitle = colorTitle;
        allTpVisible = false;
        alphaVip = true;
        this.alphaTitle = alphaTitle;
    }

    public CommTemplateColor1Feature(String colorTitle, boolean alphaVip, String alphaTitle, int alpha) {
        this.colorTitle = colorTitle;
        allTpVisible = false;
        this.alphaVip = alphaVip;
        this.alphaTitle = alphaTitle;
        this.alpha = alpha;
    }

    /**
     * alphaVip stays null here, so the alpha row is hidden while allTpChip is shown.
     */
    public CommTemplateColor1Feature(String colorTitle, int alpha) {
        this.colorTitle = colorTitle;
        allTpVisible = true;
    }

    /**
     * Applies an alpha seekbar change; without a valid VIP the stored style is restored instead.
     */
    public static void onAlphaProgressChanged(CommTemplateColor1Feature feature, int progress) {
        // The gate applies only when alphaVip is true; the early return skips notifyStyle, and
        // onStyleChange moves the seekbar back to the saved alpha.
        if (feature.alphaVip && !VipUtils.isVipValid(feature.getContext())) {
            feature.onStyleChange(feature.getStyle());
            return;
        }
        feature.notifyStyle("template_color_alpha_1", AlphaConverter.progressToAlpha(progress));
    }

    public static int getColor(WidgetStyle widgetStyle, int def) {
        return widgetStyle.get(def, int.class, "template_color_1");
    }

    /**
     * Combines the stored color's RGB with the separately stored alpha.
     */
    public static int getColorWithAlpha(WidgetStyle widgetStyle, int defColor, int defAlpha) {
        int color = widgetStyle.get(defColor, int.class, "template_color_1");
        int alpha = widgetStyle.get(defAlpha, int.class, "template_color_alpha_1");
        // The RGB is masked before alpha is ORed in. With stored 0xFF00FF00 and no alpha key but
        // defAlpha 128, the result is 0x0000FF00 | 0x80000000 = 0x8000FF00.
        return color & 0xffffff | (alpha << 24);
    }

    /**
     * Alpha 0 is sent only for a fully transparent colour, and 255 for every other colour, so a
     * partly transparent pick loses its own alpha in the alpha key.
     */
    public final void notifyColor(int color) {
        if (Color.alpha(color) == 0) {
            HashMap<String, Object> builder = new HashMap<>();
            MessageBuilder.putTwoEntries(color, builder, "template_color_1", 0, "template_color_alpha_1");
            notifyStyle(builder);
        } else {
            HashMap<String, Object> builder = new HashMap<>();
            MessageBuilder.putTwoEntries(color, builder, "template_color_1", 255, "template_color_alpha_1");
            notifyStyle(builder);
        }
    }

    @Override
    public final void onInit(WidgetStyle widgetStyle) {
        vb.allTpChip.setVisibility(allTpVisible ? View.VISIBLE : View.GONE);
        vb.colorTitleNormal.setText(colorTitle);
        vb.resetTv.setOnClickListener(new FontColorResetClickHandler(6, this));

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

        // 16777215 is 0xffffff, the colour the dialog starts on when none is stored.
        vb.paletteChip.setOnClickListener(v -> new ColorPickerDialog(getContext(), getColor(widgetStyle, 16777215), this::notifyColor).show());
        vb.colorLibChip.setOnClickListener(v -> new AlertDialogWrapper(getContext(), this::notifyColor).show());
        vb.colorPicker.loadColors(new MultiActionListener2(7,this));
        vb.allTpChip.setOnClickListener(new SwitchClickListener(6, this));
        // The seekbar range is 0..100 progress units; nothing here sets its position, so it stays
        // unset until onStyleChange runs.
        vb.commTemplateColorAlphaSeekBar.setMax(100);
        vb.commTemplateColorAlphaSeekBar.setMin(0);
        // Each event applies the same VIP gate and then writes the alpha key.
        vb.commTemplateColorAlphaSeekBar.setOnListener(new ControlSeekbar.SeekListener() {
            @Override
            public final void onDown(int i) {
                if (alphaVip && !VipUtils.isVipValid(getContext())) {
                    onStyleChange(getStyle());
                } else {
                    notifyStyle("template_color_alpha_1", AlphaConverter.progressToAlpha(i));
                }
            }

            @Override
            public final void onUp(int i) {
                if (alphaVip && !VipUtils.isVipValid(getContext())) {
                    onStyleChange(getStyle());
                } else {
                    notifyStyle("template_color_alpha_1", AlphaConverter.progressToAlpha(i));
                }
            }

            @Override
            public final void onStopTrackingTouch(int i) {
                if (alphaVip && !VipUtils.isVipValid(getContext())) {
                    onStyleChange(getStyle());
                } else {
                    notifyStyle("template_color_alpha_1", AlphaConverter.progressToAlpha(i));
                }
            }
        });
    }

    @Override
    public final void onStyleChange(WidgetStyle widgetStyle) {
        vb.colorPicker.setCurrentColor(getColor(widgetStyle, 0));
        // If the style has no alpha key, the field alpha is used, which is 255 unless the
        // four-argument constructor set it.
        int a = widgetStyle.get(alpha, int.class, "template_color_alpha_1");
        vb.commTemplateColorAlphaSeekBar.setProgress(AlphaConverter.alphaToProgress(a));
    }
}
