/*
 * Lets the user pick a grid row count from 1 to 8 under the key "quick_row", read through
 * getRowNum. This class only draws the value. onInit shows the stored count with the group
 * listener removed and then hands later checks to a GridRadioListener made with this feature and
 * 2.
 */
package com.jalnezo.widget.app.box.feature;

import android.widget.RadioButton;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureGridRowNumBinding;

import java.util.Locale;

import unnamed.WidgetStyle;
import unnamed.GridRadioListener;

public class GridRowNumFeature extends AbsVBFeature<AppwidgetAppBoxViewFeatureGridRowNumBinding> {

    /**
     * Index i holds the button for i + 1 rows.
     */
    public final int[] rowButtonIds = new int[]{ R.id.row_1_rb, R.id.row_2_rb, R.id.row_3_rb, R.id.row_4_rb, R.id.row_5_rb, R.id.row_6_rb, R.id.row_7_rb, R.id.row_8_rb };

    public static int getRowNum(WidgetStyle state){
        return (Integer) state.get(3, int.class, "quick_row");
    }

    @Override
    public final void onInit(WidgetStyle state) {
        vb.rowNumToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(state);
        vb.rowNumToggleGroup.setOnCheckedChangeListener(new GridRadioListener(this, 2));
    }

    @Override
    public final void onStyleChange(WidgetStyle state) {
        int rowNum = getRowNum(state);
        for (int i = 0; i < rowButtonIds.length; i++) {
            RadioButton radioButton = (RadioButton) vb.rowNumToggleGroup.findViewById(rowButtonIds[i]);
            // A stored 2 checks index 1 and gives it the suffixed label. Out-of-range values check
            // nothing here.
            if (rowNum == i + 1) {
                radioButton.setText(String.format(Locale.getDefault(), "%d行", (i + 1)));
                radioButton.setChecked(true);
            } else {
                radioButton.setText(String.valueOf((i + 1)));
            }
        }
    }


}
