/*
 * Two-option show/hide toggle backed by the boolean "boolean_1", where true checks the show button
 * and a missing key checks hide. onInit always uses the normal title view and replaces the button
 * labels only when the given labels are non-empty. It syncs the group with its listener detached
 * and then attaches a CheckListener with the init-time style.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBoolean1Binding;

import unnamed.CheckListener;
import unnamed.WidgetStyle;

public class CommTemplateBoolean1Feature extends AbsVBFeature<CommViewFeatureBoolean1Binding> {

    public static boolean isBoolean1Checked(WidgetStyle wss) {
        return wss.get(false, boolean.class, "boolean_1");
    }

    public final String title;

    public final String showLabel;

    public final String hideLabel;

    public CommTemplateBoolean1Feature(String title, String showLabel, String hideLabel) {
        this.title = title;
        this.showLabel = showLabel;
        this.hideLabel = hideLabel;

    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.normalBooleanTitle.setText(title);
        vb.normalBooleanTitle.setVisibility(View.VISIBLE);
        vb.vipBooleanTitle.setVisibility(View.GONE);

        // Null or empty labels keep the texts defined in the layout.
        if (!TextUtils.isEmpty(showLabel)) {
            vb.templateBoolean1ShowRb.setText(showLabel);
        }

        if (!TextUtils.isEmpty(hideLabel)) {
            vb.templateBoolean1HideRb.setText(hideLabel);
        }


        // Detaching first keeps the check() in onStyleChange from firing the listener and
        // rewriting the value just read.
        vb.booleantoggleGroup1.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.booleantoggleGroup1.setOnCheckedChangeListener(
                new CheckListener(this,style)
        );
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // For example, a style with no "boolean_1" reads false, so the hide button is checked.
        boolean isShow = isBoolean1Checked(style);
        if (isShow) {
            vb.booleantoggleGroup1.check(R.id.template_boolean1_show_rb);
        } else {
            vb.booleantoggleGroup1.check(R.id.template_boolean1_hide_rb);
        }
    }
}
