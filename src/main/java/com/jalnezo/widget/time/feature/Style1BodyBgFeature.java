/*
 * Lets the user choose the paper background of time style 1. Three image views whose tags hold
 * background names are marked selected when their tag equals the stored time_style_1_body_bg, and
 * tapping one sends its tag as that style's new value.
 */
package com.jalnezo.widget.time.feature;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.time.databinding.AppwidgetTimeStyle1BodyBgFeatureBinding;

import java.util.HashMap;

import unnamed.MessageBuilder;
import unnamed.WidgetStyle;

/**
 * 时间纸--正文背景
 */
public class Style1BodyBgFeature extends AbsVBFeature<AppwidgetTimeStyle1BodyBgFeatureBinding> {
    /**
     * Filled in onInit before onStyleChange reads it, so onStyleChange relies on onInit having
     * run.
     */
    public ImageView[] bgImageViews;

    /**
     * Static map filled once at class load and keyed by background name.
     */
    public static final HashMap<String, Integer> styleResIds = new HashMap<>();

    static {
        MessageBuilder.putTwoEntries(R.drawable.appwidget_time_style_1_paper_bg_1, styleResIds, "grid",
                R.drawable.appwidget_time_style_1_paper_bg_4, "crease");
        styleResIds.put("point", R.drawable.appwidget_time_style_1_paper_bg_5);
    }

    @Override
    public final void onInit(WidgetStyle style) {
        bgImageViews = new ImageView[]{vb.gridImg, vb.creaseImg, vb.pointImg};
        onStyleChange(style);
        for (ImageView imageView : bgImageViews) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag, not the view id, is the value sent, so each tag must match a name
                    // that the style reads back.
                    String tag = imageView.getTag().toString();
                    notifyStyle("time_style_1_body_bg", tag);
                }
            });
        }
    }

    @Override
    public final void onStyleChange(@NonNull WidgetStyle style) {
        String time_style_1_body_bg = (String) style.get("grid", String.class, "time_style_1_body_bg");
        for (ImageView imageView : bgImageViews) {
            // A view is selected only where the stored value, grid by default, equals its tag.
            imageView.setSelected(time_style_1_body_bg.equals(imageView.getTag().toString()));
        }
    }
}
