/*
 * Shows the widget style's "text_format" value in this feature's text view and, on init, attaches
 * a FontColorResetClickHandler built from the code 9 and this feature. The static getter lets
 * outside code reach the binding.
 */
package com.jalnezo.widget.count.tool.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.count.tool.databinding.AppwidgetCountToolViewFeatureTextFormatBinding;

import unnamed.BindingRoot;
import unnamed.FontColorResetClickHandler;
import unnamed.WidgetStyle;

public class CountToolTextFormatFeature extends AbsVBFeature<AppwidgetCountToolViewFeatureTextFormatBinding> {

    // Gives the click handler access to this feature's view binding
    public static BindingRoot getViewBinding(CountToolTextFormatFeature feature) {
        return feature.vb;
    }

    @Override
    public final void onInit(WidgetStyle runStyle) {
        // The listener is set once in onInit. onStyleChange only rewrites the text, so the handler
        // outlives style changes.
        vb.textContent.setOnClickListener(new FontColorResetClickHandler(9, this));
    }

    @Override
    public final void onStyleChange(WidgetStyle runStyle) {
        // The value from get is cast to String, so a stored value of any other type throws
        // ClassCastException here. The text is refreshed on every style change.
        vb.textContent.setText((String) runStyle.get("%d", String.class, "text_format"));
    }
}
