package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHeatMapChunkColorBinding;

import java.util.List;

import unnamed.ColorCache;
import unnamed.ColorItem;
import unnamed.WidgetStyle;

/**
 * Every child of styleLayout acts as a style option, all sharing one listener.
 */
public class CommHeatMapChunkColorFeature extends AbsVBFeature<CommViewFeatureHeatMapChunkColorBinding> {


    @Override
    public final void onInit(WidgetStyle style) {
        int childCount = vb.styleLayout.getChildCount();
        // Only direct children get the listener; options nested deeper stay unclickable.
        for (int i = 0; i < childCount; i++) {
            View childAt = vb.styleLayout.getChildAt(i);
            childAt.setOnClickListener(clickListener);
        }
    }

    // shared click handler for all style options
    public final View.OnClickListener clickListener = this::onChunkColorClick;

    /**
     * The option's tag names a colour family; its shades 100 and 300 to 700 become the six
     * heat-map colours, stored as one comma-separated string.
     */
    public final void onChunkColorClick(View view) {
        List<ColorItem> shades = ColorCache.colors.get((String) view.getTag()).items;
        notifyStyle("heat_map_colors", String.join(",", shades.get(1).color, shades.get(3).color,
                shades.get(4).color, shades.get(5).color, shades.get(6).color, shades.get(7).color));
    }
}
