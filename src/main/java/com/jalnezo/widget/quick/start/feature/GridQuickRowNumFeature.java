/*
 * Works like the column selector, but for rows. Five radio buttons follow the stored "quick_row"
 * value, and the checked one gets a "行" label. Its listener is a FeatureRadioListener rather than
 * the column feature's FeatureRadioCheckListener.
 */
package com.jalnezo.widget.quick.start.feature;

import android.widget.RadioButton;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartViewFeatureGridRowNumBinding;

import java.util.Locale;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

public class GridQuickRowNumFeature extends AbsVBFeature<AppwidgetQuickStartViewFeatureGridRowNumBinding> {

    public final int[] rowButtonIds = {
            R.id.row_1_rb, R.id.row_2_rb, R.id.row_3_rb,
            R.id.row_4_rb, R.id.row_5_rb
    };

    @Override
    public final void onInit(WidgetStyle styleState) {

        // Detached so that the programmatic setChecked during the refresh does not come back
        // through the listener as a user change.
        vb.rowNumToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(styleState);
        vb.rowNumToggleGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 3));
    }

    @Override
    public final void onStyleChange(WidgetStyle styleState) {
        // Read inline here, with 3 passed first, rather than through a static helper.
        int rowNum = styleState.get(3, int.class, "quick_row");
        for (int i = 0; i < rowButtonIds.length; i++) {
            int btnId = rowButtonIds[i];
            RadioButton rb = vb.rowNumToggleGroup.findViewById(btnId);
            // For rowNum 5, only the last button is checked and reads "5行".
            if (rowNum == (i + 1)) {
                // 当前选中
                rb.setText(String.format(Locale.getDefault(), "%d行", i + 1));
                rb.setChecked(true);
            } else {
                rb.setText(String.valueOf(i + 1));
            }
        }
    }
}
