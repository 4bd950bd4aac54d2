/*
 * Binds a colour row to a widget style. A chip opens a colour picker seeded with the stored
 * colour, and another chip and an inline colour list also feed picks into notifyColorChange. A
 * 0–100 seek bar edits opacity on its own. Colour and opacity live under two keys,
 * template_color_3 and template_color_alpha_3: onStyleChange pushes both back into the controls,
 * and readColor merges them into one ARGB int. For a VIP feature without valid VIP status, a seek
 * bar change is undone by replaying the current style instead of being saved.
 */
package com.jalnezo.comm.widget.global.feature;

import android.graphics.Color;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateColorBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import java.util.HashMap;

import unnamed.AlphaConverter;
import unnamed.MultiClickListener2;
import unnamed.VipUtils;
import unnamed.MessageBuilder;
import unnamed.SwitchClickListener;
import unnamed.AlertDialogWrapper;
import unnamed.ColorPickerDialog;
import unnamed.WidgetStyle;

/**
 * 负责更新控制视图控件模板-颜色特性
 */
public class CommTemplateColor3Feature extends AbsVBFeature<CommViewFeatureTemplateColorBinding> {

    public final String title;
    public final Boolean vip;
    public final String alphaTitle;

    /**
     * Opacity used when template_color_alpha_3 is unset; 255 is fully opaque.
     */
    public final int defaultAlpha = 255;

    public CommTemplateColor3Feature(String title, String alphaTitle){
        this.title = title;
        this.vip = true;
        this.alphaTitle = alphaTitle;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.colorTitleNormal.setText(title);
        vb.resetTv.setOnClickListener(new SwitchClickListener(7, this));
        // A null vip hides both opacity titles and the seek bar, true shows the VIP title, and
        // false shows the normal one; the constructor sets true.
        if(vip == null){
            vb.alphaTitleNormal.setVisibility(View.GONE);
            vb.alphaTitleVip.setVisibility(View.GONE);
            vb.commTemplateColorAlphaSeekBar.setVisibility(View.GONE);
        } else if(vip){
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
        // An unset colour opens the picker at 0xffffff, and the chosen value takes the same
        // notifyColorChange path as the other two colour sources.
        vb.paletteChip.setOnClickListener(v -> new ColorPickerDialog(getContext(), style.get(0xffffff, int.class, "template_color_3"), this::notifyColorChange).show());
        vb.colorLibChip.setOnClickListener(new MultiClickListener2(5, this));
        vb.colorPicker.loadColors(this::notifyColorChange);

        vb.commTemplateColorAlphaSeekBar.setMax(100);
        vb.commTemplateColorAlphaSeekBar.setMin(0);
        // All three callbacks save, so a value is stored on any of these events, not only when the
        // drag ends.
        vb.commTemplateColorAlphaSeekBar.setOnListener(new ControlSeekbar.SeekListener() {
            @Override
            public void onStopTrackingTouch(int progress) {
                notifyAlphaChange(CommTemplateColor3Feature.this, progress);
            }

            @Override
            public void onDown(int progress) {
                notifyAlphaChange(CommTemplateColor3Feature.this, progress);
            }

            @Override
            public void onUp(int progress) {
                notifyAlphaChange(CommTemplateColor3Feature.this, progress);
            }
        });
    }

    /**
     * VIP 未生效时恢复当前样式，否则保存透明度。
     */
    public static void notifyAlphaChange(CommTemplateColor3Feature f, int progress){
        // Replaying the stored style moves the slider back to the saved alpha, so the rejected
        // drag leaves no trace.
        if (f.vip && !VipUtils.isVipValid(f.getContext())) {
            f.onStyleChange(f.getStyle());
            return;
        }
        f.notifyStyle("template_color_alpha_3", AlphaConverter.toAlpha(progress));
    }

    public final void notifyColorChange(int newValue){
        // Picking a colour also rewrites opacity: a fully transparent pick is paired with 0 and
        // any other pick with 255, both sent in one notifyStyle call, so an earlier slider value
        // is replaced.
        if (Color.alpha(newValue) == 0) {
            HashMap<String, Object> entries = new HashMap<>();
            MessageBuilder.putTwoEntries(newValue, entries, "template_color_3", 0, "template_color_alpha_3");
            notifyStyle(entries);
        } else {
            HashMap<String, Object> entries = new HashMap<>();
            MessageBuilder.putTwoEntries(newValue, entries, "template_color_3", 255, "template_color_alpha_3");
            notifyStyle(entries);
        }
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        vb.colorPicker.setCurrentColor(style.get(0, int.class, "template_color_3"));
        int alpha = style.get(defaultAlpha, int.class, "template_color_alpha_3");
        vb.commTemplateColorAlphaSeekBar.setProgress(AlphaConverter.toProgress(alpha));
    }

    public static int readColor(WidgetStyle style, int defaultValue){
        int color = style.get(defaultValue, int.class, "template_color_3");
        int alpha = style.get(255, int.class, "template_color_alpha_3");
        // Keeps the low 24 bits of the colour and puts alpha in the top byte; colour 0x123456 with
        // alpha 128 (0x80) gives 0x80123456. An alpha above 255 keeps only its low 8 bits.
        return ((alpha << 24) & 0xFF << 24) | (color & 0x00FFFFFF);
    }
}
