package com.jalnezo.comm.widget.global.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureSystemPanelPreStyleBinding;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

import unnamed.WidgetStyle;

public class CommSystemPanelPreStyleFeature extends AbsVBFeature<CommViewFeatureSystemPanelPreStyleBinding> {

    public final View.OnClickListener styleClickListener = this::onStyleClick;

    @Override
    public final void onInit(WidgetStyle style) {
        // Every current child of the style row gets the same shared listener; children added later
        // are not wired.
        for (int i = 0; i < vb.styleLayout.getChildCount(); i++) {
            vb.styleLayout.getChildAt(i).setOnClickListener(styleClickListener);
        }
    }

    /**
     * A preset: its background tint becomes the background, its tag the font colour and its image
     * tint the first template colour, all opaque.
     */
    public final void onStyleClick(View v) {
        ImageView image = (ImageView) v;
        Map<String, Object> map = new HashMap<>();
        map.put("bg", "color://" + image.getBackgroundTintList().getDefaultColor());
        map.put("bg_alpha", 255);
        map.put("font_color", Color.parseColor(image.getTag().toString()));
        map.put("font_alpha", 255);
        map.put("template_color_0", image.getImageTintList().getDefaultColor());
        map.put("template_color_alpha_0", 255);
        notifyStyle(map);
    }
}
