/*
 * Two-option show/hide toggle backed by the boolean "boolean_2", with the same flow as the
 * "boolean_1" toggle: it sets the normal title, applies the non-empty labels and syncs the group
 * with its listener detached. It then attaches a GridRadioListener holding the init-time style.
 * There is no static reader here, so code outside that needs the value reads "boolean_2" from the
 * style directly, with false as the default.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBoolean2Binding;

import unnamed.WidgetStyle;
import unnamed.GridRadioListener;

public class CommTemplateBoolean2Feature extends AbsVBFeature<CommViewFeatureBoolean2Binding> {

    public final String title;

    public final String showLabel;

    public final String hideLabel;

    public CommTemplateBoolean2Feature(String title, String showLabel, String hideLabel) {
        this.title = title;
        this.showLabel = showLabel;
        this.hideLabel = hideLabel;

    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.normalBooleanTitle.setText(title);
        vb.normalBooleanTitle.setVisibility(View.VISIBLE);
        vb.vipBooleanTitle.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(showLabel)) {
            vb.templateBoolean2ShowRb.setText(showLabel);
        }

        if (!TextUtils.isEmpty(hideLabel)) {
            vb.templateBoolean2HideRb.setText(hideLabel);
        }


        // The null listener during sync stops the programmatic check() from writing back into the
        // style.
        vb.booleantoggleGroup2.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.booleantoggleGroup2.setOnCheckedChangeListener(
                new GridRadioListener(this, style)
        );
    }


    @Override
    public final void onStyleChange(WidgetStyle style) {
        // A missing key reads false, so the hide option is selected by default.
        boolean isShow = style.get(false, boolean.class, "boolean_2");
        if (isShow) {
            vb.booleantoggleGroup2.check(R.id.template_boolean2_show_rb);
        } else {
            vb.booleantoggleGroup2.check(R.id.template_boolean2_hide_rb);
        }
    }
}
