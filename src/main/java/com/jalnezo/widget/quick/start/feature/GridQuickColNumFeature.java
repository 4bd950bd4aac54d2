/*
 * Keeps a radio group of five column-count buttons in step with the stored "quick_col" value. The
 * checked button shows a "列" label and the rest show bare digits. The change listener is detached
 * while the group is refreshed.
 */
package com.jalnezo.widget.quick.start.feature;

import android.widget.RadioButton;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartViewFeatureGridColNumBinding;

import java.util.Locale;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioCheckListener;

public class GridQuickColNumFeature extends AbsVBFeature<AppwidgetQuickStartViewFeatureGridColNumBinding> {

    public final int[] colButtonIds = {
            R.id.col_1_rb, R.id.col_2_rb, R.id.col_3_rb,
            R.id.col_4_rb, R.id.col_5_rb
    };

    @Override
    public final void onInit(WidgetStyle styleState) {
        // Detaching first stops the setChecked call in onStyleChange from firing the listener and
        // writing the same value straight back.
        vb.colNumToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(styleState);
        vb.colNumToggleGroup.setOnCheckedChangeListener(new FeatureRadioCheckListener(this, 4));
    }

    @Override
    public final void onStyleChange(WidgetStyle styleState) {
        int colNum = getColNum(styleState);
        for (int i = 0; i < colButtonIds.length; i++) {
            int btnId = colButtonIds[i];
            RadioButton rb = vb.colNumToggleGroup.findViewById(btnId);
            // For colNum 3, index 2 reads "3列" and is checked. A value outside 1–5 checks nothing
            // here, so any earlier check stays as it was.
            if (colNum == (i + 1)) {
                // 当前选中
                rb.setText(String.format(Locale.getDefault(), "%d列", i + 1));
                rb.setChecked(true);
            } else {
                rb.setText(String.valueOf(i + 1));
            }
        }
    }

    /**
     * Static, so the column count can be read from a style without a feature instance.
     */
    public static int getColNum(WidgetStyle styleState) {
        return styleState.get(3, int.class, "quick_col");
    }
}
