/*
 * Keeps a button toggle group in step with the image_scale style value and hands later button
 * checks to a ScaleToggleListener created with this feature.
 */
package com.jalnezo.widget.picture.feature;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.picture.databinding.AppwidgetPictureViewFeatureImgScaleBinding;

import unnamed.ScaleToggleListener;
import unnamed.WidgetStyle;

public class ImageScaleFeature extends AbsVBFeature<AppwidgetPictureViewFeatureImgScaleBinding> {


    @Override
    public final void onInit(@NonNull WidgetStyle widgetStyle) {
        // 重写父类实现，避免事件被重复监听
        vb.scaleTypeToggleGroup.clearOnButtonCheckedListeners();
        // Checking the button while no listener is attached keeps this initial sync from reaching
        // the listener added next.
        onStyleChange(widgetStyle);
        vb.scaleTypeToggleGroup.addOnButtonCheckedListener(new ScaleToggleListener(this));
    }

    @Override
    public final void onStyleChange(@NonNull WidgetStyle widgetStyle) {
        // image_scale holds an ImageView.ScaleType ordinal, with CENTER_INSIDE passed as the
        // default. An ordinal other than CENTER_INSIDE, FIT_XY or CENTER_CROP leaves the checked
        // button as it was.
        int iMgScale = (int) widgetStyle.getStyleValue(ImageView.ScaleType.CENTER_INSIDE.ordinal(), int.class, "image_scale");
        if (ImageView.ScaleType.CENTER_INSIDE.ordinal() == iMgScale){
            vb.scaleTypeToggleGroup.check(R.id.center_inside_rb);
        }else if (ImageView.ScaleType.FIT_XY.ordinal() == iMgScale){
            vb.scaleTypeToggleGroup.check(R.id.fit_xy_rb);
        }else if (ImageView.ScaleType.CENTER_CROP.ordinal() == iMgScale){
            vb.scaleTypeToggleGroup.check(R.id.center_crop_rb);
        }
    }


}
