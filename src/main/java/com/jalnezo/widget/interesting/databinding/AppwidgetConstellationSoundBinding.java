/*
 * Binds the appwidget_constellation_sound layout to typed fields through the same
 * inflate-then-bind flow. inflate produces the view tree, and bind checks each required child in
 * turn, building the instance only when all six lookups succeed. A missing child ends the chain
 * and raises an exception naming that child's resource. The root itself is reused as parentLayout
 * rather than searched for.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetConstellationSoundBinding implements BindingRoot {
    private final RelativeLayout rootView;

    public final FrameLayout bgLayout;

    /**
     * Same object as rootView, filled from the root in bind rather than by an ID lookup.
     */
    public final RelativeLayout parentLayout;

    public final ImageView square;

    /**
     * Typed as ViewFlipper, and bind casts the found view, so a view with this ID of another type
     * raises ClassCastException rather than the missing-view error.
     */
    public final ViewFlipper viewFlipper;

    public final ImageView volumeIconImg;

    public final FrameLayout wgtTopLayout;

    public final RelativeLayout wgtViewLayout;

    private AppwidgetConstellationSoundBinding(RelativeLayout rootView, FrameLayout bgLayout,
            RelativeLayout parentLayout, ImageView square, ViewFlipper viewFlipper,
            ImageView volumeIconImg, FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.parentLayout = parentLayout;
        this.square = square;
        this.viewFlipper = viewFlipper;
        this.volumeIconImg = volumeIconImg;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload equivalent to inflate(inflater, null, false).
     */
    public static AppwidgetConstellationSoundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetConstellationSoundBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in this call; attaching is done by hand below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.appwidget_constellation_sound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetConstellationSoundBinding bind(View rootView) {
        // Updated before every lookup so the failure path can name exactly which ID was absent.
        int id;
        id = R.id.bg_layout;
        FrameLayout bgLayout = (FrameLayout) PinyinHelper.findChildView(R.id.bg_layout, rootView);
        if (bgLayout != null) {
            // Taken right after bg_layout succeeds; the cast throws ClassCastException at this
            // point if the root is not a RelativeLayout.
            RelativeLayout parentLayout = (RelativeLayout) rootView;
            id = R.id.square;
            ImageView square = (ImageView) PinyinHelper.findChildView(R.id.square, rootView);
            if (square != null) {
                id = R.id.view_flipper;
                ViewFlipper viewFlipper = (ViewFlipper) PinyinHelper.findChildView(R.id.view_flipper, rootView);
                if (viewFlipper != null) {
                    id = R.id.volume_icon_img;
                    ImageView volumeIconImg = (ImageView) PinyinHelper.findChildView(R.id.volume_icon_img, rootView);
                    if (volumeIconImg != null) {
                        id = R.id.wgt_top_layout;
                        FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findChildView(R.id.wgt_top_layout, rootView);
                        if (wgtTopLayout != null) {
                            id = R.id.wgt_view_layout;
                            RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findChildView(R.id.wgt_view_layout, rootView);
                            if (wgtViewLayout != null) {
                                return new AppwidgetConstellationSoundBinding((RelativeLayout) rootView, bgLayout, parentLayout, square, viewFlipper, volumeIconImg, wgtTopLayout, wgtViewLayout);
                            }
                        }
                    }
                }
            }
        }
        // For example, if view_flipper is missing, id was last set to R.id.view_flipper, so that
        // resource name appears in the message even though square was found before it.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
