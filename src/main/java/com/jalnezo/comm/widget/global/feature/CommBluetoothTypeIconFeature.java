/*
 * Presents a radio group of Bluetooth icon styles and checks the button whose tag matches the
 * "bluetooth_type_icon" style value, with 1 as the fallback. onInit detaches the change listener
 * before syncing so the initial check is not reported, then attaches a CheckListener.
 */
package com.jalnezo.comm.widget.global.feature;

import android.widget.RadioButton;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBluetoothTyleIconBinding;

import unnamed.CheckListener;
import unnamed.WidgetStyle;

public class CommBluetoothTypeIconFeature extends AbsVBFeature<CommViewFeatureBluetoothTyleIconBinding> {

    /**
     * Lists the ids of the four column buttons; its length sets how many passes onStyleChange
     * makes over the group.
     */
    public final int[] buttonIds = new int[]{R.id.col_1_rb, R.id.col_2_rb, R.id.col_3_rb, R.id.col_4_rb};

    @Override
    public final void onInit(WidgetStyle style) {
        vb.toggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.toggleGroup.setOnCheckedChangeListener(new CheckListener(this, 1));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        int showSrc = (int) style.get( 1, int.class, "bluetooth_type_icon");
        for (int index = 0; index < buttonIds.length; index++) {
            int childCount = vb.toggleGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                RadioButton cb = (RadioButton) vb.toggleGroup.getChildAt(index);
                // Each button's tag must parse as an integer; a stored value that matches no tag
                // leaves every button unchecked.
                int position = Integer.parseInt(cb.getTag().toString());
                cb.setChecked(position == showSrc);
            }
        }
    }
}
