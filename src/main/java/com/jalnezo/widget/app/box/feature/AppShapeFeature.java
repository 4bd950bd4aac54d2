/*
 * Offers a group of shape buttons whose tags hold the shape names, stores the chosen tag under
 * "app_shape", and exposes get so other features read the same value. The current shape is marked
 * by tinting its button teal and clearing the tint on the rest, not by setting the group's checked
 * state. A change goes through notifyShapeChanged, which stores the tag only when VIP status is
 * valid.
 */
package com.jalnezo.widget.app.box.feature;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.RadioButton;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureAppShapeBinding;

import unnamed.DialogActionHandler;
import unnamed.WidgetStyle;
import unnamed.FeatureRadioCheckListener;

public class AppShapeFeature extends AbsVBFeature<AppwidgetAppBoxViewFeatureAppShapeBinding> {

    public final boolean vip;

    public AppShapeFeature(){
        vip = true;
    }

    /**
     * "block" is passed first, the same shape AppIconRoundFeature requires in order to stay
     * visible.
     */
    public static String get(WidgetStyle state){
        return (String) state.get("block", String.class, "app_shape");
    }

    // Without a valid VIP status the stored style is restored instead of applying the change.
    public static void notifyShapeChanged(AppShapeFeature view, int checkedId) {
        // What gets stored is the tag of the checked button, not its id, so each button must carry
        // a tag.
        View checkedView = view.vb.appShapeToggleGroup.findViewById(checkedId);
        Object tag = checkedView.getTag();
        String shape = tag.toString();
        if(view.vip){
            if(!DialogActionHandler.isVipValid(view.getContext())){
                view.onStyleChange(view.getStyle());
                return;
            }
        }
        view.notifyStyle("app_shape", shape);
    }

    @Override
    public final void onInit(WidgetStyle state) {
        vb.featureTitleTvVip.setVisibility(vip ? View.VISIBLE : View.GONE);
        vb.featureTitleTvNormal.setVisibility(vip ? View.GONE : View.VISIBLE);

        vb.appShapeToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(state);
        vb.appShapeToggleGroup.setOnCheckedChangeListener(new FeatureRadioCheckListener(this, 1));
    }

    @Override
    public final void onStyleChange(WidgetStyle state) {
        String shape = get(state);

        int count = vb.appShapeToggleGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            RadioButton radioButton = (RadioButton) vb.appShapeToggleGroup.getChildAt(i);
            // Every child of the group is cast to RadioButton and must have a tag, or this loop
            // throws.
            String radioBtnTag = radioButton.getTag().toString();

            if(shape.equals(radioBtnTag)){
                radioButton.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(R.color.teal_500)));
            }else{
                radioButton.setBackgroundTintList(null);
            }
        }
    }
}
