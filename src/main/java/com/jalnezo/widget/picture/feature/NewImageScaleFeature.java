/*
 * Keeps the picture scale radio group in step with the picture_scale style value and attaches a
 * ScaleCheckedListener for later checks. getPictureScale reads that value as an
 * ImageView.ScaleType ordinal, with CENTER_CROP passed as the default.
 */
package com.jalnezo.widget.picture.feature;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.picture.databinding.AppwidgetPictureViewFeatureNewImgScaleBinding;

import unnamed.ScaleCheckedListener;
import unnamed.WidgetStyle;

public class NewImageScaleFeature extends AbsVBFeature<AppwidgetPictureViewFeatureNewImgScaleBinding> {

    public static int getPictureScale(WidgetStyle widgetStyle){
        return (int) widgetStyle.getStyleValue(ImageView.ScaleType.CENTER_CROP.ordinal(), int.class, "picture_scale");
    }


    @Override
    public final void onInit(@NonNull WidgetStyle widgetStyle) {
        // 重写父类实现，避免事件被重复监听
        vb.scaleTypeToggleGroup.setOnCheckedChangeListener(null);
        // The group is synced while its listener is null, so the check made here does not reach
        // the listener added next.
        onStyleChange(widgetStyle);
        vb.scaleTypeToggleGroup.setOnCheckedChangeListener(new ScaleCheckedListener(this, 1));
    }

    @Override
    public final void onStyleChange(@NonNull WidgetStyle widgetStyle) {
        int pictureScale = getPictureScale(widgetStyle);
        // Only the FIT_CENTER and CENTER_CROP ordinals map to buttons. Any other stored ordinal
        // leaves the group's checked state unchanged.
        if (pictureScale == ImageView.ScaleType.FIT_CENTER.ordinal()) {
            vb.scaleTypeToggleGroup.check(R.id.fit_center_rb);
        } else if(pictureScale == ImageView.ScaleType.CENTER_CROP.ordinal()) {
            vb.scaleTypeToggleGroup.check(R.id.center_crop_rb);
        }
    }

}
