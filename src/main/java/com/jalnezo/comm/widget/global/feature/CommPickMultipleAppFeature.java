/*
 * Lets the user choose several apps for the widget, stored as a JSON array of strings under
 * "pick_multiple_app". The static getters parse that value for widget code. onInit sets the title,
 * and it hands taps on the pick row to a ViewClickDispatcher with code 6. onStyleChange does
 * nothing, so this view does not redraw when the stored list changes.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeaturePickMultipleAppBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewClickDispatcher;
import unnamed.WidgetStyle;

public class CommPickMultipleAppFeature extends AbsVBFeature<CommViewFeaturePickMultipleAppBinding> {

    public CommPickMultipleAppFeature() {
    }

    public static List<String> getSelectedApps(WidgetStyle widgetStyle) {
        // The default "" makes Gson's fromJson return null, and the check below turns that into an
        // empty list.
        String json = widgetStyle.get("", String.class, "pick_multiple_app");
        List<String> result = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    /** The picked apps, under the name the app widgets read. */
    public static List<String> getApp(WidgetStyle widgetStyle) {
        return getSelectedApps(widgetStyle);
    }

    public String title;

    @Override
    public final void onInit(WidgetStyle style) {
        vb.normalTitleTv.setVisibility(View.VISIBLE);
        vb.vipTitleTv.setVisibility(View.GONE);
        // A null or empty title leaves the text from the layout in both title views.
        if (!TextUtils.isEmpty(title)) {
            vb.normalTitleTv.setText(title);
            vb.vipTitleTv.setText(title);
        }

        vb.pickAppsLayout.setOnClickListener(new ViewClickDispatcher(6, this));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
    }

    public CommPickMultipleAppFeature(int i) {
    }
}
