/*
 * Binds one checkbox to the boolean key "app_box_show_title" and hands the user's toggles to an
 * AppBoxShowTitleListener made with this feature.
 */
package com.jalnezo.widget.app.box.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureShowTitleBinding;

import unnamed.AppBoxShowTitleListener;
import unnamed.WidgetStyle;

public class AppBoxShowTitleFeatureView extends AbsVBFeature<AppwidgetAppBoxViewFeatureShowTitleBinding> {



    @Override
    public final void onInit(WidgetStyle state) {
        // The listener is removed first so that setChecked during the initial draw does not fire
        // it.
        vb.showAppTitleCb.setOnCheckedChangeListener(null);
        onStyleChange(state);
        vb.showAppTitleCb.setOnCheckedChangeListener(new AppBoxShowTitleListener(this));
    }

    @Override
    public final void onStyleChange(WidgetStyle state) {
        vb.showAppTitleCb.setChecked((Boolean) state.get(Boolean.FALSE, boolean.class, "app_box_show_title"));
    }

}
