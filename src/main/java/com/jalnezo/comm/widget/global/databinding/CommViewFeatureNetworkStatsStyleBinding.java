/*
 * Inflates or binds the comm_view_feature_network_stats_style layout and keeps its LinearLayout
 * root, a title TextView and the style_layout LinearLayout. The short inflate forwards to the long
 * one with no container; that one inflates, may attach, and passes the root to bind. bind builds
 * the binding only when both children are found.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class CommViewFeatureNetworkStatsStyleBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView featureTitleTv;
    @NonNull
    public final LinearLayout styleLayout;

    @NonNull
    public static CommViewFeatureNetworkStatsStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private CommViewFeatureNetworkStatsStyleBinding(@NonNull LinearLayout theRoot,
    @NonNull TextView featureTitleTv,
    @NonNull LinearLayout styleLayout) {
        this.rootView = theRoot;
        this.featureTitleTv = featureTitleTv;
        this.styleLayout = styleLayout;
    }


    /**
     * Inflating with attachToRoot false returns the layout root for bind. Attaching happens only
     * through addView, which needs a non-null container when attachToParent is true.
     */
    @NonNull
    public static CommViewFeatureNetworkStatsStyleBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup container,
                                                                  boolean attachToParent) {

        View theRoot = inflater.inflate(
                R.layout.comm_view_feature_network_stats_style, container, false);

        if (attachToParent) {
            container.addView(theRoot);
        }

        return bind(theRoot);
    }

     /**
      * feature_title_tv is searched before style_layout, so if both are missing only
      * feature_title_tv is named. A view of the wrong class fails its cast with
      * ClassCastException.
      */
     @NonNull
    public static CommViewFeatureNetworkStatsStyleBinding bind(@NonNull View rootView) {

        final int idFeatureTitleTv = R.id.feature_title_tv;
        final TextView featureTitleTv = (TextView) PinyinHelper.findView(idFeatureTitleTv, rootView);

        if (featureTitleTv != null) {
            final int idStyleLayout = R.id.style_layout;
            final LinearLayout styleLayout = (LinearLayout) PinyinHelper.findView(idStyleLayout, rootView);

            if (styleLayout != null) {
                // The root must be a LinearLayout; the cast runs only after both children exist.
                final  LinearLayout theRoot = (LinearLayout) rootView;
                return new CommViewFeatureNetworkStatsStyleBinding(theRoot,
                featureTitleTv,
                styleLayout);
            }

            // getResourceName gives the package:type/entry name of the missing ID for the message.
            final int idNotFound = idStyleLayout;
            final String failedId = rootView.getResources().getResourceName(idNotFound);
            final String message = "Missing required view with ID: ".concat(failedId);
            throw new NullPointerException(message);
        }

        // feature_title_tv was null, so style_layout was never searched.
        final int idNotFound = idFeatureTitleTv;
        final String failedId = rootView.getResources().getResourceName(idNotFound);
        final String message = "Missing required view with ID: ".concat(failedId);
        throw new NullPointerException(message);
    }
}
