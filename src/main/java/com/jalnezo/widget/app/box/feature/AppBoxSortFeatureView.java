/*
 * Makes the sort row clickable, routing clicks through a ViewClickDispatcher built with 1 and this
 * feature. It reads nothing from the style.
 */
package com.jalnezo.widget.app.box.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureSortBinding;

import unnamed.WidgetStyle;
import unnamed.ViewClickDispatcher;

public class AppBoxSortFeatureView extends AbsVBFeature<AppwidgetAppBoxViewFeatureSortBinding> {



    @Override
    public final void onInit(WidgetStyle state) {

        vb.appSortLayout.setOnClickListener(new ViewClickDispatcher(1, this));
    }

    @Override
    public final void onStyleChange(WidgetStyle state) {
        super.onStyleChange(state);

        // Any style change re-runs onInit, which replaces the click listener.
        onInit(state);
    }
}
