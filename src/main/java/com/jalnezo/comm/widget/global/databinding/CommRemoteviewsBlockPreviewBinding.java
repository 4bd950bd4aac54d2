/*
 * Binds the comm_remoteviews_block_preview layout into typed fields. The layout is a FrameLayout
 * root with a background image, a head image, a title and an inner RelativeLayout. Inflating ends
 * in bind, which finds the four children by id in order and throws naming the first one that is
 * absent. Unlike in the block layout, parentLayout here is found by id below the root.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class CommRemoteviewsBlockPreviewBinding implements BindingRoot {
    private final FrameLayout rootView;

    public final ImageView bgImg;

    public final ImageView headImg;

    /**
     * This is a distinct object from rootView. The root must be a FrameLayout and this view is a
     * RelativeLayout, so the two can never be the same view.
     */
    public final RelativeLayout parentLayout;

    public final TextView titleTv;

    public static CommRemoteviewsBlockPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommRemoteviewsBlockPreviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // A parent, if any, only supplies layout params here. The view is added to it below when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.comm_remoteviews_block_preview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private CommRemoteviewsBlockPreviewBinding(FrameLayout rootView, ImageView bgImg,
            ImageView headImg, RelativeLayout parentLayout, TextView titleTv) {
        this.rootView = rootView;
        this.bgImg = bgImg;
        this.headImg = headImg;
        this.parentLayout = parentLayout;
        this.titleTv = titleTv;
    }

    public static CommRemoteviewsBlockPreviewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bg_img;
            ImageView bgImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
            if (bgImg == null) {
                break missingId;
            }
            id = R.id.head_img;
            ImageView headImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
            if (headImg == null) {
                break missingId;
            }
            id = R.id.parent_layout;
            RelativeLayout parentLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
            if (parentLayout == null) {
                break missingId;
            }
            id = R.id.title_tv;
            TextView titleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
            if (titleTv == null) {
                break missingId;
            }
            // The root cast comes after every lookup has passed. A root of the wrong type
            // therefore throws ClassCastException only when all four children exist.
            return new CommRemoteviewsBlockPreviewBinding((FrameLayout) rootView, bgImg, headImg, parentLayout, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
