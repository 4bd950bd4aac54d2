/*
 * Inflates or binds the comm_view_feature_picture layout and holds its LinearLayout root plus four
 * required children: FrameLayouts under choose_pic and preview_image_layout, an ImageView under
 * preview_image and a TextView under title. The one-argument inflate delegates with a null
 * container to the three-argument one, which inflates, may attach, then calls bind. bind alone
 * calls the private constructor and returns only when every child is present.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class CommViewFeaturePictureBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout choosePic;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final FrameLayout previewImageLayout;
    @NonNull
    public final TextView title;

    /**
     * No container means the root's layout_ attributes give no layout parameters, and the view is
     * not attached.
     */
    @NonNull
    public static CommViewFeaturePictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private CommViewFeaturePictureBinding(@NonNull LinearLayout theRoot,
    @NonNull FrameLayout choosePic,
    @NonNull ImageView previewImage,
    @NonNull FrameLayout previewImageLayout,
    @NonNull TextView title) {
        this.rootView = theRoot;
        this.choosePic = choosePic;
        this.previewImage = previewImage;
        this.previewImageLayout = previewImageLayout;
        this.title = title;
    }


    /**
     * Because attachToRoot is false, the inflater returns the layout's root rather than container,
     * and that root is what bind takes.
     */
    @NonNull
    public static CommViewFeaturePictureBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup container,
                                                        boolean attachToParent) {

        View theRoot = inflater.inflate(
                R.layout.comm_view_feature_picture, container, false);

        // container must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            container.addView(theRoot);
        }

        return bind(theRoot);
    }

     /**
      * Checks choose_pic, preview_image, preview_image_layout and title in that order and throws
      * for the first null only. With preview_image and title both absent, the message names
      * preview_image.
      */
     @NonNull
    public static CommViewFeaturePictureBinding bind(@NonNull View rootView) {

        final int idChoosePic = R.id.choose_pic;
        final FrameLayout choosePic = (FrameLayout) PinyinHelper.findView(idChoosePic, rootView);

        if (choosePic != null) {
            final int idPreviewImage = R.id.preview_image;
            final ImageView previewImage = (ImageView) PinyinHelper.findView(idPreviewImage, rootView);

            if (previewImage != null) {
                final int idPreviewImageLayout = R.id.preview_image_layout;
                // Like the other casts, this one throws ClassCastException if the view under
                // preview_image_layout is not a FrameLayout.
                final FrameLayout previewImageLayout = (FrameLayout) PinyinHelper.findView(idPreviewImageLayout, rootView);

                if (previewImageLayout != null) {
                    final int idTitle = R.id.title;
                    final TextView title = (TextView) PinyinHelper.findView(idTitle, rootView);

                    if (title != null) {
                        // The root is cast only after all four children are found; a root that is
                        // not a LinearLayout fails here.
                        final  LinearLayout theRoot = (LinearLayout) rootView;
                        return new CommViewFeaturePictureBinding(theRoot,
                        choosePic,
                        previewImage,
                        previewImageLayout,
                        title);
                    }

                    // Only title was missing. getResourceName renders its ID as package:type/entry
                    // and throws Resources.NotFoundException for an ID these resources do not
                    // hold.
                    final int idNotFound = idTitle;
                    final String failedId = rootView.getResources().getResourceName(idNotFound);
                    final String message = "Missing required view with ID: ".concat(failedId);
                    throw new NullPointerException(message);
                }

                final int idNotFound = idPreviewImageLayout;
                final String failedId = rootView.getResources().getResourceName(idNotFound);
                final String message = "Missing required view with ID: ".concat(failedId);
                throw new NullPointerException(message);
            }

            final int idNotFound = idPreviewImage;
            final String failedId = rootView.getResources().getResourceName(idNotFound);
            final String message = "Missing required view with ID: ".concat(failedId);
            throw new NullPointerException(message);
        }

        // choose_pic, which is searched first, was null.
        final int idNotFound = idChoosePic;
        final String failedId = rootView.getResources().getResourceName(idNotFound);
        final String message = "Missing required view with ID: ".concat(failedId);
        throw new NullPointerException(message);
    }
}
