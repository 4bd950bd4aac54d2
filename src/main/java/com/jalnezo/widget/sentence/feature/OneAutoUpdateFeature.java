/*
 * Reflects the auto_update flag on a two-option toggle group, checking the auto option when set
 * and the click option otherwise; onInit applies the default before attaching a CheckListener, so
 * the initial check is not reported.
 */
package com.jalnezo.widget.sentence.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceViewFeatureOneAutoUpdateBinding;

import unnamed.CheckListener;
import unnamed.WidgetStyle;

public class OneAutoUpdateFeature extends AbsVBFeature<AppwidgetSentenceViewFeatureOneAutoUpdateBinding> {
    @Override
    public final void onInit(WidgetStyle defaultStyleState) {
        vb.updateToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(defaultStyleState);
        vb.updateToggleGroup.setOnCheckedChangeListener(new CheckListener(this, 5));
    }

    @Override
    public final void onStyleChange(WidgetStyle styleState) {
        if (isAutoUpdate(styleState)) {
            vb.updateToggleGroup.check(R.id.auto_rb);
        } else {
            vb.updateToggleGroup.check(R.id.click_rb);
        }
    }

    /**
     * Static so other code can read the flag with the same key and default; a missing key counts
     * as true.
     */
    public static boolean isAutoUpdate(WidgetStyle styleState) {
        return styleState.getVal(true, boolean.class, "auto_update");
    }
}
