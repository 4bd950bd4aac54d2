/*
 * Binds the comm_remoteviews_block layout into an object of typed fields. Its RelativeLayout root
 * holds two image views, a title text view and two nested containers. Inflating goes through bind,
 * which looks up the five children by id in a fixed order and fails on the first one that is
 * absent. The root itself serves as parentLayout. The private constructor is reached only from
 * bind after those checks, so every field of an instance is non-null.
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

public final class CommRemoteviewsBlockBinding implements BindingRoot {
    private final RelativeLayout rootView;

    public final ImageView blockBgImg;

    public final ImageView headImg;

    /**
     * This is the same object as rootView, because bind casts the root to RelativeLayout and
     * passes it for both.
     */
    public final RelativeLayout parentLayout;

    public final TextView titleTv;

    public final FrameLayout wgtTopLayout;

    public final RelativeLayout wgtViewLayout;

    public static CommRemoteviewsBlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommRemoteviewsBlockBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here, so a parent only shapes the layout params. The addView below
        // does the attaching, and it requires a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.comm_remoteviews_block, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private CommRemoteviewsBlockBinding(RelativeLayout rootView, ImageView blockBgImg,
            ImageView headImg, RelativeLayout parentLayout, TextView titleTv,
            FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.blockBgImg = blockBgImg;
        this.headImg = headImg;
        this.parentLayout = parentLayout;
        this.titleTv = titleTv;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    public static CommRemoteviewsBlockBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.block_bg_img;
            ImageView blockBgImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
            if (blockBgImg == null) {
                break missingId;
            }
            id = R.id.head_img;
            ImageView headImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
            if (headImg == null) {
                break missingId;
            }
            // This view is taken from the root itself rather than found by lookup, so it can never
            // be missing. A root that is not a RelativeLayout fails here with a
            // ClassCastException.
            RelativeLayout parentLayout = (RelativeLayout) rootView;
            id = R.id.title_tv;
            TextView titleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
            if (titleTv == null) {
                break missingId;
            }
            id = R.id.wgt_top_layout;
            FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
            if (wgtTopLayout == null) {
                break missingId;
            }
            id = R.id.wgt_view_layout;
            RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
            if (wgtViewLayout == null) {
                break missingId;
            }
            return new CommRemoteviewsBlockBinding(parentLayout, blockBgImg, headImg, parentLayout, titleTv, wgtTopLayout, wgtViewLayout);
        }
        // id holds the last id tried, so the message names the first missing view. For example, if
        // block_bg_img is found but head_img is not, the resource name ends in id/head_img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
