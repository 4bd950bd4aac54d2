/*
 * Lets the user choose girl or boy, stored as the boolean "gender_type" where true means girl and
 * false is the fallback. onInit forces the plain title visible and syncs the radio group with its
 * listener detached, so the initial check is not reported. It then attaches a GenderCheckListener.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureGenderBinding;

import unnamed.GenderCheckListener;
import unnamed.WidgetStyle;

public class CommGenderFeature extends AbsVBFeature<CommViewFeatureGenderBinding> {

    public static boolean isGirl(WidgetStyle style) {
        return (boolean) style.get( Boolean.FALSE, boolean.class, "gender_type");
    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.featureTitleTv.setVisibility(View.VISIBLE);
        vb.featureTitleTvVip.setVisibility(View.GONE);
        vb.genderToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.genderToggleGroup.setOnCheckedChangeListener(new GenderCheckListener(this));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        if (isGirl(style)) {
            vb.genderToggleGroup.check(R.id.girl_rb);
        } else {
            vb.genderToggleGroup.check(R.id.boy_rb);
        }
    }

}
