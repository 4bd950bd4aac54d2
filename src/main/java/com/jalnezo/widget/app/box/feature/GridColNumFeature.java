/*
 * Lets the user pick a grid column count from 1 to 8 stored under "quick_col", with getColNum
 * giving other code the same read. onInit draws the stored count with the listener detached. It
 * then reattaches the listener so that each later check is turned into a count by onChecked and
 * passed to notifyStyle.
 */
package com.jalnezo.widget.app.box.feature;

import android.widget.RadioButton;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureGridColNumBinding;

import java.util.Locale;

import unnamed.WidgetStyle;

public class GridColNumFeature extends AbsVBFeature<AppwidgetAppBoxViewFeatureGridColNumBinding> {

    /**
     * The button at index i stands for i + 1 columns, and the loops in onStyleChange and onChecked
     * both use this.
     */
    public final int[] colButtonIds = new int[]{ R.id.col_1_rb, R.id.col_2_rb, R.id.col_3_rb, R.id.col_4_rb, R.id.col_5_rb, R.id.col_6_rb, R.id.col_7_rb, R.id.col_8_rb };

    public static int getColNum(WidgetStyle state){
        return (Integer) state.get(3, int.class, "quick_col");
    }

    @Override
    public final void onInit(WidgetStyle state) {
        vb.colNumToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(state);
        vb.colNumToggleGroup.setOnCheckedChangeListener((group, checkedId) -> onChecked(checkedId));
    }

    @Override
    public final void onStyleChange(WidgetStyle state) {
        int colNum = getColNum(state);
        for (int i = 0; i < colButtonIds.length; i++) {
            RadioButton radioButton = (RadioButton) vb.colNumToggleGroup.findViewById(colButtonIds[i]);
            // For a stored 6, only index 5 gets the suffixed label and is checked, while the
            // others show plain numbers.
            if (colNum == i + 1) {
                radioButton.setText(String.format(Locale.getDefault(), "%d列", (i + 1)));
                radioButton.setChecked(true);
            } else {
                radioButton.setText(String.valueOf((i + 1)));
            }
        }
    }

    // The 1-based place of the checked button is stored, 3 when none matches.
    private void onChecked(int checkedId) {
        int num = 3;
        for (int i = 0; i < colButtonIds.length; i++) {
            if (checkedId == colButtonIds[i]) {
                num = i + 1;
            }
        }
        notifyStyle("quick_col", num);
    }
}
