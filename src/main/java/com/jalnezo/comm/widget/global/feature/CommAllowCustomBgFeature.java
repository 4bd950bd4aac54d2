/*
 * Binds the "allow_custom_bg" flag of a widget style to a checkbox with a plain, non-VIP title.
 * onInit fills the title, sets the box from the style, and attaches the change listener last.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBoolean0Binding;

import unnamed.AllowCustomBgListener;
import unnamed.WidgetStyle;

public class CommAllowCustomBgFeature extends AbsVBFeature<CommViewFeatureBoolean0Binding> {

    private static final String ALLOW_CUSTOM_BG = "allow_custom_bg";
    public final String title;

    public CommAllowCustomBgFeature(String title) {
        this.title = title;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        {
            // The plain title view is shown and the VIP variant hidden, so this flag is never
            // presented as a VIP option.
            vb.normalBooleanTitleTv.setText(title);
            vb.normalBooleanTitleTv.setVisibility(View.VISIBLE);
            vb.vipBooleanTitleTv.setVisibility(View.GONE);
        }
        onStyleChange(style);
        // The listener is attached after onStyleChange, so the initial setChecked does not reach
        // it.
        vb.cbBoolean0.setOnCheckedChangeListener(new AllowCustomBgListener(this, style));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        vb.cbBoolean0.setChecked(isAllowCustomBg(style));
    }

    public static boolean isAllowCustomBg(WidgetStyle style) {
        // A style without the key reads as false.
        return style.get(false, boolean.class, ALLOW_CUSTOM_BG);
    }

}
