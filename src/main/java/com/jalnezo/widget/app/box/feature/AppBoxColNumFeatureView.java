/*
 * Lets the user pick a column count from 1 to 8 under the key "app_box_col". onInit draws the
 * stored count, then listens for checks and sends the chosen count through notifyStyle.
 */
package com.jalnezo.widget.app.box.feature;

import android.widget.RadioButton;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureColNumBinding;

import java.util.Locale;

import unnamed.WidgetStyle;

public class AppBoxColNumFeatureView extends AbsVBFeature<AppwidgetAppBoxViewFeatureColNumBinding> {

    /**
     * Index i holds the button for count i + 1, and both onStyleChange and onChecked depend on
     * this order.
     */
    public final int[] colButtonIds = new int[]{ R.id.col_1_rb, R.id.col_2_rb, R.id.col_3_rb, R.id.col_4_rb, R.id.col_5_rb, R.id.col_6_rb, R.id.col_7_rb, R.id.col_8_rb };


    @Override
    public final void onInit(WidgetStyle state) {
        // The listener is detached while drawing, so setChecked in onStyleChange is not taken as a
        // user choice.
        vb.colToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(state);
        vb.colToggleGroup.setOnCheckedChangeListener((group, checkedId) -> onChecked(checkedId));
    }

    @Override
    public final void onStyleChange(WidgetStyle state) {
        int colNum = (Integer) state.get(3, int.class, "app_box_col");
        for (int i = 0; i < colButtonIds.length; i++) {
            RadioButton radioButton = (RadioButton) vb.colToggleGroup.findViewById(colButtonIds[i]);
            // A stored 4 marks index 3 with the suffixed label and checks it. A value outside 1 to
            // 8 checks no button here.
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
        notifyStyle("app_box_col", num);
    }
}
