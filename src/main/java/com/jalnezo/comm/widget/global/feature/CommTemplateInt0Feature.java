/*
 * Displays the integer stored under int_0, default 22, under a title and sets a click listener on
 * the text. The 1–31 range is kept in min, max and rangeEnabled, and showRangeError tells the user
 * about the bounds. readInt is the shared read path for the key.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateStringBinding;
import com.dalsatec.core.utils.ToastUtils;

import unnamed.ActionClickListener2;
import unnamed.WidgetStyle;

public class CommTemplateInt0Feature extends AbsVBFeature<CommViewFeatureTemplateStringBinding> {

    public final String title;
    public final int defaultValue;
    public final String hint;

    public final boolean rangeEnabled;
    public final int min;
    public final int max;

    public CommTemplateInt0Feature(String title) {
        this.title = title;
        this.defaultValue = 22;
        this.hint = "";
        this.min = 1;
        this.max = 31;
        this.rangeEnabled = true;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.featureTitleTv.setText(title);
        if(!TextUtils.isEmpty(hint)) {
            vb.textContent.setHint(hint);
        }
        vb.textContent.setOnClickListener(new ActionClickListener2(6, this));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        int value = readInt(style, defaultValue);
        vb.textContent.setText(value + "");
    }

    public final void showRangeError(int min, int max){
        // Chooses the message by which bounds are real, with MIN_VALUE and MAX_VALUE meaning no
        // bound. With 1 and 31 the between message names both. If min were MIN_VALUE, only the
        // at-most message with max would show; with both open, that same message would name
        // MAX_VALUE.
        if (min > Integer.MIN_VALUE && max < Integer.MAX_VALUE) {
            ToastUtils.show(getContext().getString(R.string.number_should_between_x_and_y, min, max));
        } else if (min > Integer.MIN_VALUE){
            ToastUtils.show(getContext().getString(R.string.number_should_greater_than_or_equal_to_x, min));
        } else {
            ToastUtils.show(getContext().getString(R.string.number_should_less_than_or_equal_to_x, max));
        }
    }

    /**
     * Static, so other code can read int_0 from a style without an instance; onStyleChange goes
     * through it too.
     */
    public static int readInt(WidgetStyle style, int defaultValue){
        return style.get(defaultValue, int.class, "int_0");
    }
}
