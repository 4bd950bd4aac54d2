/*
 * Switch backed by the boolean "boolean_switch_0". Because vip is fixed to true, onInit always
 * shows the vip title view and hides the normal one. Because defaultChecked is fixed to true, the
 * switch shows on until a value is stored. The stored value is applied before the
 * Switch0CheckListener is attached, so the initial setChecked does not reach it.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBooleanSwitch0Binding;

import unnamed.Switch0CheckListener;
import unnamed.WidgetStyle;

public class CommTemplateBooleanSwitch0Feature extends AbsVBFeature<CommViewFeatureBooleanSwitch0Binding> {

    public final boolean vip = true;

    public final String title;

    public final boolean defaultChecked = true;

    public CommTemplateBooleanSwitch0Feature(String title) {
        this.title = title;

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
        onStyleChange(style);
        vb.cbBooleanSwitch0.setOnCheckedChangeListener(
                new Switch0CheckListener(this,style)
        );
    }


    @Override
    public final void onStyleChange(WidgetStyle style) {
        // A style without "boolean_switch_0" gives defaultChecked, which is true, so the switch
        // starts checked.
        vb.cbBooleanSwitch0.setChecked(style.get(this.defaultChecked, boolean.class, "boolean_switch_0"));
    }
}
