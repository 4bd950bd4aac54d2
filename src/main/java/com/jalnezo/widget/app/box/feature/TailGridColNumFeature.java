/*
 * Lets the user pick a column count from 1 to 8 under "tail_grid_col_num". It draws the stored
 * count here and leaves later checks to a GridRadioListener made with this feature and 5.
 */
package com.jalnezo.widget.app.box.feature;

import android.widget.RadioButton;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureTailGridColNumBinding;

import java.util.Locale;

import unnamed.WidgetStyle;
import unnamed.GridRadioListener;

public class TailGridColNumFeature extends AbsVBFeature<AppwidgetAppBoxViewFeatureTailGridColNumBinding> {

    public final int[] colButtonIds = new int[]{ R.id.col_1_rb, R.id.col_2_rb, R.id.col_3_rb, R.id.col_4_rb, R.id.col_5_rb, R.id.col_6_rb, R.id.col_7_rb, R.id.col_8_rb };


    @Override
    public final void onInit(WidgetStyle state) {
        // The listener is removed while drawing so the setChecked below does not fire it.
        vb.colNumToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(state);
        vb.colNumToggleGroup.setOnCheckedChangeListener(new GridRadioListener(this, 5));
    }

    @Override
    public final void onStyleChange(WidgetStyle state) {
        // Unlike the other column pickers, 5 is passed first here rather than 3.
        int colNum = (Integer) state.get(5, int.class, "tail_grid_col_num");
        for (int i = 0; i < colButtonIds.length; i++) {
            RadioButton radioButton = (RadioButton) vb.colNumToggleGroup.findViewById(colButtonIds[i]);
            // A stored 5 checks index 4 with the suffixed label, and every other button shows its
            // bare number.
            if (colNum == i + 1) {
                radioButton.setText(String.format(Locale.getDefault(), "%d列", (i + 1)));
                radioButton.setChecked(true);
            } else {
                radioButton.setText(String.valueOf((i + 1)));
            }
        }
    }
}
