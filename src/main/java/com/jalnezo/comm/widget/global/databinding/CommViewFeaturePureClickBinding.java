/*
 * Inflates or binds the comm_view_feature_pure_click layout and holds its LinearLayout root and
 * two TextViews under normal_title_tv and vip_title_tv. The short inflate forwards with no
 * container to the long one, which inflates, may attach, and passes the root to bind. bind builds
 * the binding only when both TextViews are found.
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

public final class CommViewFeaturePureClickBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView normalTitleTv;
    @NonNull
    public final TextView vipTitleTv;

    @NonNull
    public static CommViewFeaturePureClickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private CommViewFeaturePureClickBinding(@NonNull LinearLayout theRoot,
    @NonNull TextView normalTitleTv,
    @NonNull TextView vipTitleTv) {
        this.rootView = theRoot;
        this.normalTitleTv = normalTitleTv;
        this.vipTitleTv = vipTitleTv;
    }


    /**
     * attachToRoot stays false so bind receives the layout root. addView then needs a non-null
     * container when attachToParent is true.
     */
    @NonNull
    public static CommViewFeaturePureClickBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup container,
                                                          boolean attachToParent) {

        View theRoot = inflater.inflate(
                R.layout.comm_view_feature_pure_click, container, false);

        if (attachToParent) {
            container.addView(theRoot);
        }

        return bind(theRoot);
    }

     /**
      * normal_title_tv is looked up before vip_title_tv, so if both are absent only
      * normal_title_tv is named. A view of another class under either ID fails its cast.
      */
     @NonNull
    public static CommViewFeaturePureClickBinding bind(@NonNull View rootView) {

        final int idNormalTitleTv = R.id.normal_title_tv;
        final TextView normalTitleTv = (TextView) PinyinHelper.findView(idNormalTitleTv, rootView);

        if (normalTitleTv != null) {
            final int idVipTitleTv = R.id.vip_title_tv;
            final TextView vipTitleTv = (TextView) PinyinHelper.findView(idVipTitleTv, rootView);

            if (vipTitleTv != null) {
                // The root is cast only after both TextViews exist, and it must be a LinearLayout.
                final  LinearLayout theRoot = (LinearLayout) rootView;
                return new CommViewFeaturePureClickBinding(theRoot,
                normalTitleTv,
                vipTitleTv);
            }

            // The message carries the package:type/entry name that getResourceName gives for
            // vip_title_tv.
            final int idNotFound = idVipTitleTv;
            final String failedId = rootView.getResources().getResourceName(idNotFound);
            final String message = "Missing required view with ID: ".concat(failedId);
            throw new NullPointerException(message);
        }

        // normal_title_tv was null, so vip_title_tv was never searched.
        final int idNotFound = idNormalTitleTv;
        final String failedId = rootView.getResources().getResourceName(idNotFound);
        final String message = "Missing required view with ID: ".concat(failedId);
        throw new NullPointerException(message);
    }
}
