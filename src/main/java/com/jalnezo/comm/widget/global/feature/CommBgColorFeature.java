package com.jalnezo.comm.widget.global.feature;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgColorBinding;

import java.util.HashMap;

import unnamed.AlertDialogWrapper;
import unnamed.ForwardingListener;
import unnamed.MultiActionListener;
import unnamed.MultiClickListener2;
import unnamed.PaletteClickListener;
import unnamed.ViewClickDispatcher;
import unnamed.WidgetStyle;

public class CommBgColorFeature extends AbsVBFeature<CommViewFeatureBgColorBinding> {

    public String title;
    /**
     * Always true, so the full-transparency chip is always shown.
     */
    public final boolean showTransparent = true; // 是否显示全透明选项

    public CommBgColorFeature(String title) {
        this.title = title;
    }

    public CommBgColorFeature() {

    }

    static final String BG_KEY = "bg";

    @Override
    public final void onInit(WidgetStyle style) {
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.setText(title);
        }

        vb.paletteChip.setOnClickListener(new PaletteClickListener(0, this, style));
        vb.colorLibChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The colour-library dialog is created anew on each tap.
                new AlertDialogWrapper(getContext(), new MultiActionListener(8, CommBgColorFeature.this))
                        .show();
            }
        });

        vb.allTpChip.setOnClickListener(new MultiClickListener2(3, CommBgColorFeature.this));

        vb.allTpChip.setVisibility(showTransparent ? View.VISIBLE : View.GONE);

        vb.colorPicker.loadColors(new ForwardingListener(2, this));
        vb.resetTv.setOnClickListener(new ViewClickDispatcher(4, this));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        super.onStyleChange(style);

        // The 0x00ffffff fallback is forced opaque by readColor, so a style without a colour shows
        // white.
        int color = readColor(style, 0x00ffffff);
        vb.colorPicker.setCurrentColor(color);
    }

    public static int readColor(WidgetStyle style, int defaultColor) {
        String bg = style.get("", String.class, BG_KEY);
        if (bg.startsWith("color://#")) {
            int color = 0x00ffffff;
            try {
                // A value that fails to parse leaves 0x00ffffff, which returns as opaque white.
                color = Color.parseColor(bg.substring(8));
            } catch (Exception e) {
            }
            return color | 0xFF000000;
        } else if (bg.startsWith("color://")) {
            int color = Integer.parseInt(bg.substring(8));
            return color | 0xFF000000;
        } else {
            return defaultColor | 0xFF000000;
        }
    }


    public static void notifyColor(WidgetStyle style, int color) {
        style.put(BG_KEY, "color://" + color);
    }

    /** As setBgColor, on a style that no design shows (a widget's preview). */
    public static void setBgColor(WidgetStyle style, int color) {
        // Unlike the instance method, this variant never raises a zero alpha back to 255.
        notifyColor(style, color);
        if (Color.alpha(color) == 0) {
            style.put(CommBgAlphaFeature.ALPHA_KEY, 0);
        }
    }

    public final void setBgColor(int color) {
        // Both keys go into one map, so a single notifyStyle call delivers the colour and the
        // alpha together.
        HashMap<String, Object> map = new HashMap<>();
        if (Color.alpha(color) == 0) {
            // A fully transparent color also clears the background alpha
            map.put(CommBgAlphaFeature.ALPHA_KEY, 0);
            map.put(BG_KEY, "color://" + (color));
        } else {
            map.put(BG_KEY, "color://" + (color));
            if (CommBgAlphaFeature.readAlpha(getStyle(), 255) == 0) {
                // Make the chosen color visible again when the background alpha is zero
                map.put(CommBgAlphaFeature.ALPHA_KEY, 255);
            }
        }
        notifyStyle(map);
    }

}
