/*
 * Edits the first template colour of a widget style, keeping its RGB under "template_color_0" and
 * its alpha separately under "template_color_alpha_0". onInit wires the views once. Picked colours
 * go through notifyColor, and alpha seekbar moves pass a VIP check, with both ending in the
 * inherited notifyStyle. onStyleChange runs the other way, pushing stored values back into the
 * colour picker and seekbar. The static helpers read and write the same two keys for code that
 * holds only a WidgetStyle.
 */
package com.jalnezo.comm.widget.global.feature;

import android.graphics.Color;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateColorBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import java.util.HashMap;

import unnamed.MessageBuilder;
import unnamed.SwitchClickListener;
import unnamed.VipUtils;
import unnamed.ColorPickerDialog;
import unnamed.WidgetStyle;
import unnamed.AlphaConverter;
import unnamed.SwitchClickListener2;

public class CommTemplateColor0Feature extends AbsVBFeature<CommViewFeatureTemplateColorBinding> {
    public final String colorTitle;
    /**
     * Decides in onInit whether allTpChip is shown; only the (String, boolean) constructor can
     * make it true.
     */
    public final boolean allTpVisible;
    /**
     * Three states: null hides the whole alpha row, true shows the VIP title and gates seekbar
     * edits on a valid VIP, and false shows the normal title with no gate.
     */
    public Boolean alphaVip = null;
    public String alphaTitle;
    /**
     * Starting seekbar position, and the fallback in onStyleChange when the style has no alpha
     * key.
     */
    public int alpha = 255;

    public CommTemplateColor0Feature(String colorTitle) {
        this.colorTitle = colorTitle;
        allTpVisible = false;
    }

    public CommTemplateColor0Feature(String colorTitle, boolean alphaVip, String alphaTitle) {
        this.colorTitle = colorTitle;
        allTpVisible = false;
        this.alphaVip = alphaVip;
        this.alphaTitle = alphaTitle;
    }

    public CommTemplateColor0Feature(String colorTitle, boolean alphaVip, String alphaTitle, int alpha) {
        this.colorTitle = colorTitle;
        allTpVisible = false;
        this.alphaVip = alphaVip;
        this.alphaTitle = alphaTitle;
        this.alpha = alpha;
    }

    /**
     * alphaVip is left null here, so the alpha row stays hidden.
     */
    public CommTemplateColor0Feature(String colorTitle, boolean allTpVisible) {
        this.colorTitle = colorTitle;
        this.allTpVisible = allTpVisible;
    }

    /**
     * Applies an alpha seekbar change; without a valid VIP the stored style is restored instead.
     */
    public static void onAlphaProgressChanged(CommTemplateColor0Feature feature, int progress) {
        // The gate applies only when alphaVip is true; the early return means nothing is notified,
        // and re-applying the style moves the seekbar back to the saved alpha.
        if (feature.alphaVip && !VipUtils.isVipValid(feature.getContext())) {
            feature.onStyleChange(feature.getStyle());
            return;
        }
        feature.notifyStyle("template_color_alpha_0", AlphaConverter.progressToAlpha(progress));
    }

    /**
     * The alpha is taken from the colour's own top byte, so 0x80FF0000 stores 128.
     */
    public static void putColor(WidgetStyle widgetStyle, int color) {
        int alpha = Color.alpha(color);
        widgetStyle.put("template_color_0", color);
        widgetStyle.put("template_color_alpha_0", alpha);
    }

    /**
     * Unlike putColor, the stored alpha is independent of the colour's top byte, which
     * getColorWithAlpha later discards.
     */
    public static void putColorAndAlpha(WidgetStyle widgetStyle, int color, int alpha) {
        widgetStyle.put("template_color_0", color);
        widgetStyle.put("template_color_alpha_0", alpha);
    }

    public static int getColor(WidgetStyle widgetStyle, int def) {
        return widgetStyle.get(def, int.class, "template_color_0");
    }

    /**
     * Combines the stored color's RGB with the separately stored alpha.
     */
    public static int getColorWithAlpha(WidgetStyle widgetStyle, int defColor, int defAlpha) {
        int color = widgetStyle.get(defColor, int.class,"template_color_0");
        int alpha = widgetStyle.get(defAlpha, int.class,"template_color_alpha_0");
        // & binds before |, so the RGB is masked first: colour 0x80FF0000 with alpha 64 gives
        // 0x00FF0000 | 0x40000000 = 0x40FF0000. Only the low 8 bits of alpha survive the shift, so
        // alpha is expected in 0..255.
        return color & 0xffffff | (alpha << 24);
    }

    /**
     * Only a fully transparent colour is sent with alpha 0. Any other colour, even a
     * half-transparent 0x80FF0000, is sent with 255, so partial alpha from a pick does not reach
     * the alpha key. Both keys go out in one notifyStyle call.
     */
    public final void notifyColor(int color) {
        if (Color.alpha(color) == 0) {
            HashMap<String, Object> builder = new HashMap<>();
            MessageBuilder.putTwoEntries(color, builder, "template_color_0", 0, "template_color_alpha_0");
            notifyStyle(builder);
        } else {
            HashMap<String, Object> builder = new HashMap<>();
            MessageBuilder.putTwoEntries(color, builder, "template_color_0", 255, "template_color_alpha_0");
            notifyStyle(builder);
        }
    }

    @Override
    public final void onInit(WidgetStyle widgetStyle) {
        vb.allTpChip.setVisibility(allTpVisible ? View.VISIBLE : View.GONE);
        vb.colorTitleNormal.setText(colorTitle);
        vb.resetTv.setOnClickListener(v -> resetColor());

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

        // The dialog opens on the stored colour, or 0xffffff when none is stored, and its result
        // takes the same notifyColor path as the colour row.
        vb.paletteChip.setOnClickListener(v -> new ColorPickerDialog(getContext(), getColor(widgetStyle, 0xffffff), this::notifyColor).show());
        vb.colorLibChip.setOnClickListener(new SwitchClickListener(5, this));
        vb.allTpChip.setOnClickListener(new SwitchClickListener2(5, this));
        vb.colorPicker.loadColors(this::notifyColor);
        // The seekbar works in progress units 0..100, and AlphaConverter maps between these and
        // the stored alpha.
        vb.commTemplateColorAlphaSeekBar.setMax(100);
        vb.commTemplateColorAlphaSeekBar.setMin(0);
        // The seekbar starts from the field alpha, not from the style, until onStyleChange moves
        // it to the stored value.
        vb.commTemplateColorAlphaSeekBar.setProgress(AlphaConverter.alphaToProgress(alpha));
        // All three events repeat the gate in onAlphaProgressChanged, so each of them can write
        // the alpha key or roll the seekbar back.
        vb.commTemplateColorAlphaSeekBar.setOnListener(new ControlSeekbar.SeekListener() {
            @Override
            public final void onDown(int i) {
                if (alphaVip && !VipUtils.isVipValid(getContext())) {
                    onStyleChange(getStyle());
                } else {
                    notifyStyle("template_color_alpha_0", AlphaConverter.progressToAlpha(i));
                }
            }

            @Override
            public final void onUp(int i) {
                if (alphaVip && !VipUtils.isVipValid(getContext())) {
                    onStyleChange(getStyle());
                } else {
                    notifyStyle("template_color_alpha_0", AlphaConverter.progressToAlpha(i));
                }
            }

            @Override
            public final void onStopTrackingTouch(int i) {
                if (alphaVip && !VipUtils.isVipValid(getContext())) {
                    onStyleChange(getStyle());
                } else {
                    notifyStyle("template_color_alpha_0", AlphaConverter.progressToAlpha(i));
                }
            }
        });
    }

    @Override
    public final void onStyleChange(WidgetStyle widgetStyle) {
        vb.colorPicker.setCurrentColor(getColor(widgetStyle, 0));
        // When the style has no alpha key, this falls back to the field alpha, which is 255 unless
        // a constructor set it.
        int a = widgetStyle.get(alpha, int.class, "template_color_alpha_0");
        vb.commTemplateColorAlphaSeekBar.setProgress(AlphaConverter.alphaToProgress(a));
    }


    /** The colour and its alpha are dropped, so readers fall back to their defaults. */
    public final void resetColor() {
        getStyle().remove("template_color_0");
        getStyle().remove("template_color_alpha_0");
        // The keys are removed before notifying, so the style that is sent out no longer carries
        // them.
        notifyStyle();
    }
}
