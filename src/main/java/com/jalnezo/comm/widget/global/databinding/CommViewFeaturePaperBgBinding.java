/*
 * Inflates or binds the comm_view_feature_paper_bg layout and holds its LinearLayout root, a title
 * TextView and three ImageViews under crease_img, grid_img and point_img. The one-argument inflate
 * calls the three-argument one with no container; that one inflates, may attach, and hands the
 * root to bind. bind is the single caller of the private constructor and returns only when all
 * four children are present.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class CommViewFeaturePaperBgBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView creaseImg;
    @NonNull
    public final TextView featureTitleTv;
    @NonNull
    public final ImageView gridImg;
    @NonNull
    public final ImageView pointImg;

    /**
     * Without a container, the root's layout_ attributes produce no layout parameters, and the
     * view is left detached.
     */
    @NonNull
    public static CommViewFeaturePaperBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private CommViewFeaturePaperBgBinding(@NonNull LinearLayout theRoot,
    @NonNull ImageView creaseImg,
    @NonNull TextView featureTitleTv,
    @NonNull ImageView gridImg,
    @NonNull ImageView pointImg) {
        this.rootView = theRoot;
        this.creaseImg = creaseImg;
        this.featureTitleTv = featureTitleTv;
        this.gridImg = gridImg;
        this.pointImg = pointImg;
    }


    /**
     * attachToRoot stays false so the inflater returns the layout's root, not container. When
     * attachToParent is true, container must be non-null for addView.
     */
    @NonNull
    public static CommViewFeaturePaperBgBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup container,
                                                        boolean attachToParent) {

        View theRoot = inflater.inflate(
                R.layout.comm_view_feature_paper_bg, container, false);

        if (attachToParent) {
            container.addView(theRoot);
        }

        return bind(theRoot);
    }

     /**
      * Lookups run in the order crease_img, feature_title_tv, grid_img, point_img, and the first
      * null ends the method with an exception. With grid_img and point_img both gone, the message
      * names grid_img.
      */
     @NonNull
    public static CommViewFeaturePaperBgBinding bind(@NonNull View rootView) {

        final int idCreaseImg = R.id.crease_img;
        // The casts assume each ID belongs to a view of the field's class; a different class
        // raises ClassCastException.
        final ImageView creaseImg = (ImageView) PinyinHelper.findView(idCreaseImg, rootView);

        if (creaseImg != null) {
            final int idFeatureTitleTv = R.id.feature_title_tv;
            final TextView featureTitleTv = (TextView) PinyinHelper.findView(idFeatureTitleTv, rootView);

            if (featureTitleTv != null) {
                final int idGridImg = R.id.grid_img;
                final ImageView gridImg = (ImageView) PinyinHelper.findView(idGridImg, rootView);

                if (gridImg != null) {
                    final int idPointImg = R.id.point_img;
                    final ImageView pointImg = (ImageView) PinyinHelper.findView(idPointImg, rootView);

                    if (pointImg != null) {
                        // The root is cast last, once all children are found; a root that is not a
                        // LinearLayout fails here.
                        final  LinearLayout theRoot = (LinearLayout) rootView;
                        return new CommViewFeaturePaperBgBinding(theRoot,
                        creaseImg,
                        featureTitleTv,
                        gridImg,
                        pointImg);
                    }

                    // Only point_img was missing. getResourceName renders its ID as
                    // package:type/entry for the message, or throws Resources.NotFoundException if
                    // the ID is unknown.
                    final int idNotFound = idPointImg;
                    final String failedId = rootView.getResources().getResourceName(idNotFound);
                    final String message = "Missing required view with ID: ".concat(failedId);
                    throw new NullPointerException(message);
                }

                final int idNotFound = idGridImg;
                final String failedId = rootView.getResources().getResourceName(idNotFound);
                final String message = "Missing required view with ID: ".concat(failedId);
                throw new NullPointerException(message);
            }

            final int idNotFound = idFeatureTitleTv;
            final String failedId = rootView.getResources().getResourceName(idNotFound);
            final String message = "Missing required view with ID: ".concat(failedId);
            throw new NullPointerException(message);
        }

        // crease_img, which is checked first, was null, so nothing else was searched.
        final int idNotFound = idCreaseImg;
        final String failedId = rootView.getResources().getResourceName(idNotFound);
        final String message = "Missing required view with ID: ".concat(failedId);
        throw new NullPointerException(message);
    }
}
