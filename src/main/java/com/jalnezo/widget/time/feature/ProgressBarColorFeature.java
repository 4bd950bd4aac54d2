/*
 * Lets the user pick the progress bar colour: every child of btnWrap gets a click handler, and
 * onStyleChange marks the frame matching progress_bar_color as selected.
 */
package com.jalnezo.widget.time.feature;

import androidx.annotation.NonNull;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.time.databinding.AppwidgetTimeViewFeatureProgressBarColorBinding;

import unnamed.FontColorResetClickHandler;
import unnamed.WidgetStyle;

/**
 * 颜色配置
 */
public class ProgressBarColorFeature extends AbsVBFeature<AppwidgetTimeViewFeatureProgressBarColorBinding> {

    public final void clearAllSelect() {
        // Clears the selection on every child of btnWrap, not just on the five named frames.
        for (int i = vb.btnWrap.getChildCount() - 1; i >= 0; i--) {
            vb.btnWrap.getChildAt(i).setSelected(false);
        }
    }

    @Override
    public final void onInit(WidgetStyle style) {
        for (int i=vb.btnWrap.getChildCount()-1;i>=0;i--) {
            vb.btnWrap.getChildAt(i).setOnClickListener(new FontColorResetClickHandler(19,this));
        }
    }

    @Override
    public final void onStyleChange(@NonNull WidgetStyle style) {
        // Defaults to teal. A value that matches none of the five names leaves nothing newly
        // selected, because the selection is cleared first.
        String color = (String) style.get("teal", String.class, "progress_bar_color");
        clearAllSelect();
        if("teal".equals(color)){
            vb.teal.setSelected(true);
        }else if("blue".equals(color)){
            vb.blue.setSelected(true);
        }else if("red".equals(color)){
            vb.red.setSelected(true);
        }else if("white".equals(color)){
            vb.white.setSelected(true);
        }else if("grey".equals(color)){
            vb.grey.setSelected(true);
        }
    }

}
