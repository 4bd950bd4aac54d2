/*
 * Inflates or binds the comm_view_feature_layout_gravity_ver layout and holds its LinearLayout
 * root plus five required children: a title TextView and the ver_bottom, ver_center,
 * ver_gravity_layout and ver_top LinearLayouts. inflate(inflater) delegates to the three-argument
 * inflate with a null container; that method inflates, may attach, then calls bind. bind alone
 * calls the private constructor, so a returned binding has every final field set.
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

public final class CommViewFeatureLayoutGravityVerBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView featureTitleTv;
    @NonNull
    public final LinearLayout verBottom;
    @NonNull
    public final LinearLayout verCenter;
    @NonNull
    public final LinearLayout verGravityLayout;
    @NonNull
    public final LinearLayout verTop;

    /**
     * No container means the root's layout_ attributes yield no layout parameters, and nothing is
     * attached.
     */
    @NonNull
    public static CommViewFeatureLayoutGravityVerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private CommViewFeatureLayoutGravityVerBinding(@NonNull LinearLayout theRoot,
    @NonNull TextView featureTitleTv,
    @NonNull LinearLayout verBottom,
    @NonNull LinearLayout verCenter,
    @NonNull LinearLayout verGravityLayout,
    @NonNull LinearLayout verTop) {
        this.rootView = theRoot;
        this.featureTitleTv = featureTitleTv;
        this.verBottom = verBottom;
        this.verCenter = verCenter;
        this.verGravityLayout = verGravityLayout;
        this.verTop = verTop;
    }


    /**
     * attachToRoot is kept false so the inflater returns the layout root rather than container. A
     * given container still supplies layout parameters.
     */
    @NonNull
    public static CommViewFeatureLayoutGravityVerBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup container,
                                                                 boolean attachToParent) {

        View theRoot = inflater.inflate(
                R.layout.comm_view_feature_layout_gravity_ver, container, false);

        // Requires a non-null container whenever attachToParent is true, because addView is
        // invoked on it.
        if (attachToParent) {
            container.addView(theRoot);
        }

        return bind(theRoot);
    }

     /**
      * Checks feature_title_tv, ver_bottom, ver_center, ver_gravity_layout and ver_top in that
      * order and stops at the first null. Only the first missing ID is reported: with ver_center
      * and ver_top both absent, the message names ver_center.
      */
     @NonNull
    public static CommViewFeatureLayoutGravityVerBinding bind(@NonNull View rootView) {

        // Each lookup's result is cast to the field's class. A view of the wrong class under a
        // matching ID raises ClassCastException rather than the missing-view exception.
        final int idFeatureTitleTv = R.id.feature_title_tv;
        final TextView featureTitleTv = (TextView) PinyinHelper.findView(idFeatureTitleTv, rootView);

        if (featureTitleTv != null) {
            final int idVerBottom = R.id.ver_bottom;
            final LinearLayout verBottom = (LinearLayout) PinyinHelper.findView(idVerBottom, rootView);

            if (verBottom != null) {
                final int idVerCenter = R.id.ver_center;
                final LinearLayout verCenter = (LinearLayout) PinyinHelper.findView(idVerCenter, rootView);

                if (verCenter != null) {
                    final int idVerGravityLayout = R.id.ver_gravity_layout;
                    final LinearLayout verGravityLayout = (LinearLayout) PinyinHelper.findView(idVerGravityLayout, rootView);

                    if (verGravityLayout != null) {
                        final int idVerTop = R.id.ver_top;
                        final LinearLayout verTop = (LinearLayout) PinyinHelper.findView(idVerTop, rootView);

                        if (verTop != null) {
                            // rootView is cast last, after every child was found; a root that is
                            // not a LinearLayout fails here.
                            final  LinearLayout theRoot = (LinearLayout) rootView;
                            return new CommViewFeatureLayoutGravityVerBinding(theRoot,
                            featureTitleTv,
                            verBottom,
                            verCenter,
                            verGravityLayout,
                            verTop);
                        }

                        // Only ver_top was null here. The package:type/entry resource name makes
                        // the message readable; getResourceName throws Resources.NotFoundException
                        // for an ID these resources lack.
                        final int idNotFound = idVerTop;
                        final String failedId = rootView.getResources().getResourceName(idNotFound);
                        final String message = "Missing required view with ID: ".concat(failedId);
                        throw new NullPointerException(message);
                    }

                    final int idNotFound = idVerGravityLayout;
                    final String failedId = rootView.getResources().getResourceName(idNotFound);
                    final String message = "Missing required view with ID: ".concat(failedId);
                    throw new NullPointerException(message);
                }

                final int idNotFound = idVerCenter;
                final String failedId = rootView.getResources().getResourceName(idNotFound);
                final String message = "Missing required view with ID: ".concat(failedId);
                throw new NullPointerException(message);
            }

            final int idNotFound = idVerBottom;
            final String failedId = rootView.getResources().getResourceName(idNotFound);
            final String message = "Missing required view with ID: ".concat(failedId);
            throw new NullPointerException(message);
        }

        // This is the outermost failure: feature_title_tv was null, so no other ID was searched.
        final int idNotFound = idFeatureTitleTv;
        final String failedId = rootView.getResources().getResourceName(idNotFound);
        final String message = "Missing required view with ID: ".concat(failedId);
        throw new NullPointerException(message);
    }
}
