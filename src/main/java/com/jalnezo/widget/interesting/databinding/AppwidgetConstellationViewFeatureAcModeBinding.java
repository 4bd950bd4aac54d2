/*
 * Binds the appwidget_constellation_view_feature_ac_mode layout, whose root is a LinearLayout, to
 * a title text view, two radio buttons and their radio group. bind looks the four children up in a
 * fixed order and returns an instance only if every one is present. Otherwise it throws with the
 * resource name of the first one missing.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetConstellationViewFeatureAcModeBinding implements BindingRoot {
    /**
     * Root returned by getRoot; unlike the other fields it is not found by ID but is the view
     * passed to bind.
     */
    private final LinearLayout rootView;

    public final TextView featureTitleTv;

    public final RadioButton lRb;

    public final RadioButton nRb;

    public final RadioGroup squareToggleGroup;

    private AppwidgetConstellationViewFeatureAcModeBinding(LinearLayout rootView,
            TextView featureTitleTv, RadioButton lRb, RadioButton nRb, RadioGroup squareToggleGroup) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.lRb = lRb;
        this.nRb = nRb;
        this.squareToggleGroup = squareToggleGroup;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetConstellationViewFeatureAcModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetConstellationViewFeatureAcModeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when one is given; the view is added to parent only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.appwidget_constellation_view_feature_ac_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetConstellationViewFeatureAcModeBinding bind(View rootView) {
        // Holds the ID last tried, so a failure at n_rb reports n_rb even though feature_title_tv
        // and l_rb were found.
        int id;
        id = R.id.feature_title_tv;
        TextView featureTitleTv = (TextView) PinyinHelper.findChildView(R.id.feature_title_tv, rootView);
        if (featureTitleTv != null) {
            id = R.id.l_rb;
            RadioButton lRb = (RadioButton) PinyinHelper.findChildView(R.id.l_rb, rootView);
            if (lRb != null) {
                id = R.id.n_rb;
                RadioButton nRb = (RadioButton) PinyinHelper.findChildView(R.id.n_rb, rootView);
                if (nRb != null) {
                    id = R.id.square_toggle_group;
                    RadioGroup squareToggleGroup = (RadioGroup) PinyinHelper.findChildView(R.id.square_toggle_group, rootView);
                    if (squareToggleGroup != null) {
                        // The root is cast to LinearLayout only here, after all lookups succeed,
                        // so a wrong root type surfaces as ClassCastException rather than the
                        // missing-view exception.
                        return new AppwidgetConstellationViewFeatureAcModeBinding((LinearLayout) rootView, featureTitleTv, lRb, nRb, squareToggleGroup);
                    }
                }
            }
        }
        // Only reached when one of the four null checks failed.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
