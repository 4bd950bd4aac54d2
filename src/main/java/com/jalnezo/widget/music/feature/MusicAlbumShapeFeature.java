/*
 * Binds a two-button toggle group to the "music_album_shape_type" style value and reports user
 * changes through a FeatureRadioCheckListener built with this feature and 5.
 */
package com.jalnezo.widget.music.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.music.databinding.AppwidgetMusicViewFeatureMusicAlbumShapeBinding;

import unnamed.PermissionUtils;
import unnamed.WidgetStyle;
import unnamed.FeatureRadioCheckListener;

/**
 * 唱片样式
 */
public class MusicAlbumShapeFeature extends AbsVBFeature<AppwidgetMusicViewFeatureMusicAlbumShapeBinding> {

    @Override
    public final void onInit(unnamed.WidgetStyle value) {
        // The listener is detached while onStyleChange checks a button, so that setting the button
        // in code does not fire it as a user change; it is attached again right after.
        vb.squareToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(value);
        vb.squareToggleGroup.setOnCheckedChangeListener(new FeatureRadioCheckListener(this, 5));
    }

    @Override
    public final void onStyleChange(unnamed.WidgetStyle value) {
        String shape = value.get("circle", String.class, "music_album_shape_type");
        // Only the exact string "circle" selects normal_rb; any other stored value selects
        // square_rb.
        if (shape.equals("circle")) {
            vb.squareToggleGroup.check(R.id.normal_rb);
        }else {
            vb.squareToggleGroup.check(R.id.square_rb);
        }
    }
}
