/*
 * Inflates or binds the comm_view_feature_pick_multiple_app layout and holds its LinearLayout
 * root, two TextViews under normal_title_tv and vip_title_tv, and a FrameLayout under
 * pick_apps_layout. inflate(inflater) passes a null container to the three-argument inflate, which
 * inflates, may attach, and calls bind. Only bind calls the private constructor, and only once all
 * three children are found.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class CommViewFeaturePickMultipleAppBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView normalTitleTv;
    @NonNull
    public final FrameLayout pickAppsLayout;
    @NonNull
    public final TextView vipTitleTv;

    /**
     * With no container, no layout parameters are built for the root, and it is left unattached.
     */
    @NonNull
    public static CommViewFeaturePickMultipleAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private CommViewFeaturePickMultipleAppBinding(@NonNull LinearLayout theRoot,
    @NonNull TextView normalTitleTv,
    @NonNull FrameLayout pickAppsLayout,
    @NonNull TextView vipTitleTv) {
        this.rootView = theRoot;
        this.normalTitleTv = normalTitleTv;
        this.pickAppsLayout = pickAppsLayout;
        this.vipTitleTv = vipTitleTv;
    }


    /**
     * attachToRoot is false so the returned view is the layout root. A non-null container is
     * required when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static CommViewFeaturePickMultipleAppBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup container,
                                                                boolean attachToParent) {

        View theRoot = inflater.inflate(
                R.layout.comm_view_feature_pick_multiple_app, container, false);

        if (attachToParent) {
            container.addView(theRoot);
        }

        return bind(theRoot);
    }

     /**
      * The order is normal_title_tv, pick_apps_layout, vip_title_tv, and the first null throws.
      * With pick_apps_layout and vip_title_tv both absent, only pick_apps_layout is named. Each
      * cast fails with ClassCastException if the view under that ID has another class.
      */
     @NonNull
    public static CommViewFeaturePickMultipleAppBinding bind(@NonNull View rootView) {

        final int idNormalTitleTv = R.id.normal_title_tv;
        final TextView normalTitleTv = (TextView) PinyinHelper.findView(idNormalTitleTv, rootView);

        if (normalTitleTv != null) {
            final int idPickAppsLayout = R.id.pick_apps_layout;
            final FrameLayout pickAppsLayout = (FrameLayout) PinyinHelper.findView(idPickAppsLayout, rootView);

            if (pickAppsLayout != null) {
                final int idVipTitleTv = R.id.vip_title_tv;
                final TextView vipTitleTv = (TextView) PinyinHelper.findView(idVipTitleTv, rootView);

                if (vipTitleTv != null) {
                    // The root is cast after every child is found; a root that is not a
                    // LinearLayout fails here.
                    final  LinearLayout theRoot = (LinearLayout) rootView;
                    return new CommViewFeaturePickMultipleAppBinding(theRoot,
                    normalTitleTv,
                    pickAppsLayout,
                    vipTitleTv);
                }

                // getResourceName formats the missing ID as package:type/entry for the message.
                final int idNotFound = idVipTitleTv;
                final String failedId = rootView.getResources().getResourceName(idNotFound);
                final String message = "Missing required view with ID: ".concat(failedId);
                throw new NullPointerException(message);
            }

            final int idNotFound = idPickAppsLayout;
            final String failedId = rootView.getResources().getResourceName(idNotFound);
            final String message = "Missing required view with ID: ".concat(failedId);
            throw new NullPointerException(message);
        }

        // normal_title_tv was null, so the later IDs were not searched.
        final int idNotFound = idNormalTitleTv;
        final String failedId = rootView.getResources().getResourceName(idNotFound);
        final String message = "Missing required view with ID: ".concat(failedId);
        throw new NullPointerException(message);
    }
}
