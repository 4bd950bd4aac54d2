/*
 * Binds the appwidget_constellation_view_feature layout: a LinearLayout root holding a title text
 * view and a FlowLayout from the com.nex3z.flowlayout library. bind looks the two children up in
 * order. Both must exist for an instance to be built, and a missing one raises a
 * NullPointerException naming its resource.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.nex3z.flowlayout.FlowLayout;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetConstellationViewFeatureBinding implements BindingRoot {
    private final LinearLayout rootView;

    public final TextView featureTitleTv;

    /**
     * Third-party FlowLayout; bind casts the found view to this type, so another view class under
     * this ID throws ClassCastException.
     */
    public final FlowLayout flowLayout;

    private AppwidgetConstellationViewFeatureBinding(LinearLayout rootView, TextView featureTitleTv,
            FlowLayout flowLayout) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.flowLayout = flowLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetConstellationViewFeatureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails when addView is called.
     */
    public static AppwidgetConstellationViewFeatureBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.appwidget_constellation_view_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only two lookups, the failure message names feature_title_tv when the title is missing,
     * and flow_layout when the title is found but the flow layout is not.
     */
    public static AppwidgetConstellationViewFeatureBinding bind(View rootView) {
        int id;
        id = R.id.feature_title_tv;
        TextView featureTitleTv = (TextView) PinyinHelper.findChildView(R.id.feature_title_tv, rootView);
        if (featureTitleTv != null) {
            id = R.id.flow_layout;
            FlowLayout flowLayout = (FlowLayout) PinyinHelper.findChildView(R.id.flow_layout, rootView);
            if (flowLayout != null) {
                return new AppwidgetConstellationViewFeatureBinding((LinearLayout) rootView, featureTitleTv, flowLayout);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
