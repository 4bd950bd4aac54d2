/*
 * Wraps the comm_remoteviews_bg_container layout in an object with typed fields: a FrameLayout
 * root and two ImageViews. Callers either inflate the layout through an inflate overload, which
 * ends in bind, or pass an existing root view to bind directly. bind resolves both children by id
 * and throws if either is absent, so every instance has all its fields set.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class CommRemoteviewsBgContainerBinding implements BindingRoot {
    private final FrameLayout rootView;

    /**
     * This is the same FrameLayout object as the root returned by getRoot, because bind passes the
     * cast root for both.
     */
    public final FrameLayout bgContainer;

    public final ImageView imgCenterCrop;

    public final ImageView imgFitCenter;

    public static CommRemoteviewsBgContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommRemoteviewsBgContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, if one is given, only supplies layout params, because attachToRoot is false
        // here. The addView below does the attaching, and it needs a non-null parent when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.comm_remoteviews_bg_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private CommRemoteviewsBgContainerBinding(FrameLayout rootView, FrameLayout bgContainer,
            ImageView imgCenterCrop, ImageView imgFitCenter) {
        this.rootView = rootView;
        this.bgContainer = bgContainer;
        this.imgCenterCrop = imgCenterCrop;
        this.imgFitCenter = imgFitCenter;
    }

    public static CommRemoteviewsBgContainerBinding bind(View rootView) {
        // The root is cast before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException before any child is checked.
        FrameLayout bgContainer = (FrameLayout) rootView;
        int id;
        // Each failed lookup breaks to the throw below, with id still holding the id that was
        // being searched for.
        missingId: {
            id = R.id.img_center_crop;
            ImageView imgCenterCrop = (ImageView) PinyinHelper.findChildViewById(id, rootView);
            if (imgCenterCrop == null) {
                break missingId;
            }
            id = R.id.img_fit_center;
            ImageView imgFitCenter = (ImageView) PinyinHelper.findChildViewById(id, rootView);
            if (imgFitCenter == null) {
                break missingId;
            }
            return new CommRemoteviewsBgContainerBinding(bgContainer, bgContainer, imgCenterCrop, imgFitCenter);
        }
        // The message names the first missing view. For example, if img_center_crop is found but
        // img_fit_center is not, the resource name ends in id/img_fit_center.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
