/*
 * Inflates or binds the comm_view_feature_layout_gravity layout and holds its LinearLayout root
 * plus six required children: a title TextView, the gravity_layout container and the bottom, left,
 * right and top LinearLayouts. The short inflate calls the long one with no container; the long
 * one inflates the layout, may add it to the container, and hands the root to bind. bind is the
 * only caller of the private constructor, so it either returns a binding with every final field
 * set or throws.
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

public final class CommViewFeatureLayoutGravityBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final TextView featureTitleTv;
    @NonNull
    public final LinearLayout gravityLayout;
    @NonNull
    public final LinearLayout left;
    @NonNull
    public final LinearLayout right;
    @NonNull
    public final LinearLayout top;

    /**
     * With no container, the root's layout_ attributes are not turned into layout parameters, and
     * the view stays unattached until the caller places it.
     */
    @NonNull
    public static CommViewFeatureLayoutGravityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private CommViewFeatureLayoutGravityBinding(@NonNull LinearLayout theRoot,
    @NonNull LinearLayout bottom,
    @NonNull TextView featureTitleTv,
    @NonNull LinearLayout gravityLayout,
    @NonNull LinearLayout left,
    @NonNull LinearLayout right,
    @NonNull LinearLayout top) {
        this.rootView = theRoot;
        this.bottom = bottom;
        this.featureTitleTv = featureTitleTv;
        this.gravityLayout = gravityLayout;
        this.left = left;
        this.right = right;
        this.top = top;
    }


    /**
     * Passing container with false lets the inflater build layout parameters from the container
     * but still return the layout's own root for bind. Attaching is done by hand below.
     */
    @NonNull
    public static CommViewFeatureLayoutGravityBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup container,
                                                              boolean attachToParent) {

        View theRoot = inflater.inflate(
                R.layout.comm_view_feature_layout_gravity, container, false);

        // When attachToParent is true, container must not be null, since addView is called on it.
        if (attachToParent) {
            container.addView(theRoot);
        }

        return bind(theRoot);
    }

     /**
      * Searches the IDs in the order bottom, feature_title_tv, gravity_layout, left, right, top
      * and stops at the first null result, so later IDs are not searched. A view found under a
      * right ID but of another class fails its cast with ClassCastException instead.
      */
     @NonNull
    public static CommViewFeatureLayoutGravityBinding bind(@NonNull View rootView) {

        // idRoot holds R.id.bottom, the bottom child's ID, not the ID of rootView.
        final int idRoot = R.id.bottom;
        final LinearLayout bottom = (LinearLayout) PinyinHelper.findView(idRoot, rootView);

        // The throw for each failed lookup follows its if block. If left and top are both absent,
        // the left lookup fails first, so the message names left and top is never searched.
        if (bottom != null) {
            final int idFeatureTitleTv = R.id.feature_title_tv;
            final TextView featureTitleTv = (TextView) PinyinHelper.findView(idFeatureTitleTv, rootView);

            if (featureTitleTv != null) {
                final int idGravityLayout = R.id.gravity_layout;
                final LinearLayout gravityLayout = (LinearLayout) PinyinHelper.findView(idGravityLayout, rootView);

                if (gravityLayout != null) {
                    final int idLeft = R.id.left;
                    final LinearLayout left = (LinearLayout) PinyinHelper.findView(idLeft, rootView);

                    if (left != null) {
                        final int idRight = R.id.right;
                        final LinearLayout right = (LinearLayout) PinyinHelper.findView(idRight, rootView);

                        if (right != null) {
                            final int idTop = R.id.top;
                            final LinearLayout top = (LinearLayout) PinyinHelper.findView(idTop, rootView);

                            if (top != null) {
                                // The root is cast only once all six children exist; a root of
                                // another class fails here.
                                final  LinearLayout theRoot = (LinearLayout) rootView;
                                return new CommViewFeatureLayoutGravityBinding(theRoot, bottom,
                                featureTitleTv,
                                gravityLayout,
                                left,
                                right,
                                top);
                            }

                            // getResourceName turns the int ID into its package:type/entry name
                            // for the message. It throws Resources.NotFoundException if the ID is
                            // unknown to these resources.
                            final int idNotFound = idTop;
                            final String failedId = rootView.getResources().getResourceName(idNotFound);
                            final String message = "Missing required view with ID: ".concat(failedId);
                            // A missing view ends bind with this exception, so bind never returns
                            // a partly filled binding.
                            throw new NullPointerException(message);
                        }

                        final int idNotFound = idRight;
                        final String failedId = rootView.getResources().getResourceName(idNotFound);
                        final String message = "Missing required view with ID: ".concat(failedId);
                        throw new NullPointerException(message);
                    }

                    final int idNotFound = idLeft;
                    final String failedId = rootView.getResources().getResourceName(idNotFound);
                    final String message = "Missing required view with ID: ".concat(failedId);
                    throw new NullPointerException(message);
                }

                final int idNotFound = idGravityLayout;
                final String failedId = rootView.getResources().getResourceName(idNotFound);
                final String message = "Missing required view with ID: ".concat(failedId);
                throw new NullPointerException(message);
            }

            final int idNotFound = idFeatureTitleTv;
            final String failedId = rootView.getResources().getResourceName(idNotFound);
            final String message = "Missing required view with ID: ".concat(failedId);
            throw new NullPointerException(message);
        }

        final int idNotFound = idRoot;
        final String failedId = rootView.getResources().getResourceName(idNotFound);
        final String message = "Missing required view with ID: ".concat(failedId);
        throw new NullPointerException(message);
    }
}
