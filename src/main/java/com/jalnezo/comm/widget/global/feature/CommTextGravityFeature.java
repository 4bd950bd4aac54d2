/*
 * Lets the user pick left, center or right text alignment from a toggle group bound to the integer
 * style value "text_gravity". onInit shows the normal title and runs onStyleChange at once, so the
 * stored choice is checked before the group is used. onStyleChange detaches gravityListener,
 * checks the button that matches the stored gravity and attaches the listener again. Only user
 * taps reach the CheckListener.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.Gravity;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTextGravityBinding;

import unnamed.CheckListener;
import unnamed.WidgetStyle;

public class CommTextGravityFeature extends AbsVBFeature<CommViewFeatureTextGravityBinding> {

    public final String title;
    /**
     * Created once per feature with the code 3, so the same listener instance is detached and
     * reattached on every style change.
     */
    public final CheckListener gravityListener = new CheckListener(this, 3);
    public final int gravity;

    public CommTextGravityFeature(String title, int gravity){
        this.title = title;
        this.gravity = Gravity.CENTER;
    }

    @Override
    public final void onInit(WidgetStyle dialogWidgetStyle) {
        vb.vipTitle.setVisibility(View.GONE);
        vb.normalTitle.setVisibility(View.VISIBLE);
        vb.normalTitle.setText(title);
        onStyleChange(dialogWidgetStyle);
    }

    @Override
    public final void onStyleChange(WidgetStyle dialogWidgetStyle) {
        // Detach the listener so that checking the stored value does not report a change
        vb.gravityToggleGroup.setOnCheckedChangeListener(null);

        // A stored value that matches none of LEFT, CENTER or RIGHT leaves the current check as it
        // is.
        int gravity = dialogWidgetStyle.get(this.gravity, int.class, "text_gravity");
        if(gravity == Gravity.LEFT){
            vb.gravityToggleGroup.check(R.id.text_gravity_left);
        }else if(gravity == Gravity.CENTER){
            vb.gravityToggleGroup.check(R.id.text_gravity_center);
        }else if(gravity == Gravity.RIGHT){
            vb.gravityToggleGroup.check(R.id.text_gravity_right);
        }

        vb.gravityToggleGroup.setOnCheckedChangeListener(gravityListener);
    }
}
