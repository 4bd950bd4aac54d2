/*
 * Wraps an inflated appwidget_constellation_net_red_plate layout and holds typed references to its
 * views, so callers avoid repeated ID lookups. Both inflate overloads lead into bind. bind
 * resolves each required child in turn and either returns a fully populated instance or throws,
 * naming the first view it could not find. Every field is final and set once in the private
 * constructor, so an instance comes only from bind, and its view references are non-null
 * afterwards.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetConstellationNetRedPlateBinding implements BindingRoot {
    /**
     * Root of the inflated hierarchy, exposed through getRoot; parentLayout refers to this same
     * object.
     */
    private final RelativeLayout rootView;

    public final ImageView bottomBgImg;

    public final TextView leftTv;

    /**
     * Not looked up by ID: bind fills it with the root view itself, cast to RelativeLayout.
     */
    public final RelativeLayout parentLayout;

    public final TextView rightTv;

    public final TextView smallTxtTv;

    public final ImageView topBgImg;

    public final TextView txtTv;

    public final FrameLayout wgtTopLayout;

    public final RelativeLayout wgtViewLayout;

    private AppwidgetConstellationNetRedPlateBinding(RelativeLayout rootView, ImageView bottomBgImg,
            TextView leftTv, RelativeLayout parentLayout, TextView rightTv, TextView smallTxtTv,
            ImageView topBgImg, TextView txtTv, FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.bottomBgImg = bottomBgImg;
        this.leftTv = leftTv;
        this.parentLayout = parentLayout;
        this.rightTv = rightTv;
        this.smallTxtTv = smallTxtTv;
        this.topBgImg = topBgImg;
        this.txtTv = txtTv;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params derived from a container and is
     * not attached anywhere.
     */
    public static AppwidgetConstellationNetRedPlateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetConstellationNetRedPlateBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed so it can supply layout params, but attaching is always off here,
        // leaving the add under the attachToParent check below; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.appwidget_constellation_net_red_plate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetConstellationNetRedPlateBinding bind(View rootView) {
        // Tracks the ID of the lookup being attempted, so after any failed check it still holds
        // the ID of the first missing view, which the exception then reports.
        int id;
        id = R.id.bottom_bg_img;
        ImageView bottomBgImg = (ImageView) PinyinHelper.findChildView(R.id.bottom_bg_img, rootView);
        if (bottomBgImg != null) {
            id = R.id.left_tv;
            TextView leftTv = (TextView) PinyinHelper.findChildView(R.id.left_tv, rootView);
            if (leftTv != null) {
                // The cast happens before the right_tv lookup, so a root that is not a
                // RelativeLayout throws ClassCastException here rather than the missing-view
                // exception.
                RelativeLayout parentLayout = (RelativeLayout) rootView;
                id = R.id.right_tv;
                TextView rightTv = (TextView) PinyinHelper.findChildView(R.id.right_tv, rootView);
                if (rightTv != null) {
                    id = R.id.small_txt_tv;
                    TextView smallTxtTv = (TextView) PinyinHelper.findChildView(R.id.small_txt_tv, rootView);
                    if (smallTxtTv != null) {
                        id = R.id.top_bg_img;
                        ImageView topBgImg = (ImageView) PinyinHelper.findChildView(R.id.top_bg_img, rootView);
                        if (topBgImg != null) {
                            id = R.id.txt_tv;
                            TextView txtTv = (TextView) PinyinHelper.findChildView(R.id.txt_tv, rootView);
                            if (txtTv != null) {
                                id = R.id.wgt_top_layout;
                                FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findChildView(R.id.wgt_top_layout, rootView);
                                if (wgtTopLayout != null) {
                                    id = R.id.wgt_view_layout;
                                    RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findChildView(R.id.wgt_view_layout, rootView);
                                    if (wgtViewLayout != null) {
                                        return new AppwidgetConstellationNetRedPlateBinding((RelativeLayout) rootView, bottomBgImg, leftTv, parentLayout, rightTv, smallTxtTv, topBgImg, txtTv, wgtTopLayout, wgtViewLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if left_tv is absent, id still
        // equals R.id.left_tv, and the message ends with its full resource name in
        // package:type/entry form.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
