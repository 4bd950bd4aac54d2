/*
 * Binds the quick app widget layout: a RelativeLayout root holding an app icon, a background
 * frame, a top frame and a view container. inflate builds the layout and passes it to bind. bind
 * finds each required child by id and throws, naming the missing view's resource, as soon as one
 * lookup returns null.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetQuickAppBinding implements BindingRoot{
    @NonNull private final RelativeLayout rootView;

    @NonNull
    public final ImageView appIconImg;
    @NonNull
    public final FrameLayout bgLayout;
    @NonNull
    public final RelativeLayout parentLayout;
    @NonNull
    public final FrameLayout wgtTopLayout;
    @NonNull
    public final RelativeLayout wgtViewLayout;

    @NonNull
    public static AppwidgetQuickAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetQuickAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the root is added by addView below only when asked. A null
        // parent with attachToParent true fails there with NullPointerException.
        View root = inflater.inflate(R.layout.appwidget_quick_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private AppwidgetQuickAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIconImg,
                                     @NonNull FrameLayout bgLayout, @NonNull RelativeLayout parentLayout,
                                     @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.appIconImg = appIconImg;
        this.bgLayout = bgLayout;
        this.parentLayout = parentLayout;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetQuickAppBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first null. id always holds the id just
        // looked up, so the message after the block names that view.
        missingId:
        {
            id = R.id.app_icon_img;
            ImageView appIconImg = (ImageView) PinyinHelper.findViewByIdRecursive(id, rootView);
            if (appIconImg == null) {
                break missingId;
            }

            id = R.id.bg_layout;
            FrameLayout bgLayout = (FrameLayout) PinyinHelper.findViewByIdRecursive(id, rootView);
            if (bgLayout == null) {
                break missingId;
            }

            // parentLayout is the root itself, with no lookup, so id is left unchanged here. The
            // cast fails with ClassCastException if the root is not a RelativeLayout.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            id = R.id.wgt_top_layout;
            FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findViewByIdRecursive(id, rootView);
            if (wgtTopLayout == null) {
                break missingId;
            }

            id = R.id.wgt_view_layout;
            RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findViewByIdRecursive(id, rootView);
            if (wgtViewLayout == null) {
                break missingId;
            }

            // The root is passed twice: once as the private rootView returned by getRoot and once
            // as the public parentLayout.
            return new AppwidgetQuickAppBinding((RelativeLayout) rootView, appIconImg, bgLayout, parentLayout, wgtTopLayout,
                    wgtViewLayout);
        }
        // Reached only through a break; the resource name of the missing id becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
