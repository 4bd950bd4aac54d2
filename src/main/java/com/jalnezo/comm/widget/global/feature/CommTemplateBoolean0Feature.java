/*
 * Single checkbox backed by the boolean "boolean_0", with the default supplied by the caller. The
 * vip flag chooses which of the two title views shows the text and which is hidden. onInit applies
 * the stored value first and then attaches a Boolean0CheckListener holding this feature and the
 * init-time style.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBoolean0Binding;

import unnamed.Boolean0CheckListener;
import unnamed.WidgetStyle;

public class CommTemplateBoolean0Feature extends AbsVBFeature<CommViewFeatureBoolean0Binding> {

    /**
     * Missing key returns defaultValue; pass the same default the feature was built with to match
     * what the checkbox shows.
     */
    public static boolean isBoolean0Checked(WidgetStyle wss, boolean defaultValue) {
        return wss.get(defaultValue, boolean.class, "boolean_0");
    }

    public final boolean vip;

    public final String title;

    public final boolean defaultChecked;

    public CommTemplateBoolean0Feature(String title, boolean vip, boolean defaultChecked) {
        this.vip = vip;
        this.title = title;
        this.defaultChecked = defaultChecked;

    }

    @Override
    public final void onInit(WidgetStyle style) {
        String title = this.title;
        boolean vip = this.vip;
        if (vip) {
            vb.vipBooleanTitleTv.setText(title);
            vb.vipBooleanTitleTv.setVisibility(View.VISIBLE);
            vb.normalBooleanTitleTv.setVisibility(View.GONE);
        } else {
            vb.normalBooleanTitleTv.setText(title);
            vb.normalBooleanTitleTv.setVisibility(View.VISIBLE);
            vb.vipBooleanTitleTv.setVisibility(View.GONE);
        }
        // The checked state is set before the listener is attached, so the initial setChecked does
        // not reach Boolean0CheckListener.
        onStyleChange(style);
        vb.cbBoolean0.setOnCheckedChangeListener(
                new Boolean0CheckListener(this,style)
        );
    }


    @Override
    public final void onStyleChange(WidgetStyle style) {
        vb.cbBoolean0.setChecked(isBoolean0Checked(style, defaultChecked));
    }
}
