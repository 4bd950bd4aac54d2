/*
 * Keeps the author alignment selector in step with the widget style, hiding the whole section when
 * the author is not shown and otherwise checking the left, center or right option that matches the
 * stored gravity. onInit applies the default style with the change listener detached and attaches
 * it afterwards, so the initial check is not reported as a user choice.
 */
package com.jalnezo.widget.sentence.feature;

import android.view.Gravity;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceViewFeatureAuthorGravityBinding;

import unnamed.FeatureRadioCheckListener;
import unnamed.WidgetStyle;

public class AuthorGravityFeature extends AbsVBFeature<AppwidgetSentenceViewFeatureAuthorGravityBinding> {
    @Override
    public final void onInit(WidgetStyle defaultStyleState) {
        vb.gravityToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(defaultStyleState);
        vb.gravityToggleGroup.setOnCheckedChangeListener(new FeatureRadioCheckListener(this, 2));
    }

    @Override
    public final void onStyleChange(WidgetStyle styleState) {
        // A missing author_show key counts as shown.
        boolean show = styleState.getValueOr(true, boolean.class,"author_show");
        if (show){
            vb.getRoot().setVisibility(View.VISIBLE);
            // Default is Gravity.RIGHT; a stored value other than LEFT, CENTER or RIGHT, such as
            // Gravity.START, matches no branch and leaves the current selection unchanged.
            int gravity = styleState.getValueOr(Gravity.RIGHT, int.class,"author_gravity");
            if (gravity==Gravity.LEFT){
                vb.gravityToggleGroup.check(R.id.left);
            }
            if (gravity==Gravity.CENTER){
                vb.gravityToggleGroup.check(R.id.center);
            }
            if (gravity==Gravity.RIGHT){
                vb.gravityToggleGroup.check(R.id.right);
            }
        }else{
            vb.getRoot().setVisibility(View.GONE);
        }
    }

}
