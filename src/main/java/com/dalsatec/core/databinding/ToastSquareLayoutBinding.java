/*
 * View binding for a square toast layout: a FrameLayout root holding an icon ImageView and a title
 * TextView. inflate inflates the layout and can attach it to a parent; bind finds both children by
 * ID and throws if either is missing. The two children are checked in order, so a built binding
 * always holds both views.
 */
package com.dalsatec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ToastSquareLayoutBinding implements BindingRoot {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView iconImg;

    @NonNull
    public final TextView titleTv;

    private ToastSquareLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImg,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.iconImg = iconImg;
        this.titleTv = titleTv;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastSquareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastSquareLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done below, and only when asked; in that case parent must not be null.
        View root = inflater.inflate(R.layout.toast_square_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ToastSquareLayoutBinding.bind(root);
    }

    @NonNull
    public static ToastSquareLayoutBinding bind(@NonNull View rootView) {
        // id holds the first missing child view for the error message.
        int id;
        // If the icon is missing, the title is never looked up, so the error reports only the
        // first missing ID.
        missingId:
        {
            id = R.id.icon_img;
            ImageView iconImg = PinyinHelper.findChildViewById(R.id.icon_img, rootView);
            if (iconImg == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = PinyinHelper.findChildViewById(R.id.title_tv, rootView);
            if (titleTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new ToastSquareLayoutBinding((FrameLayout) rootView, iconImg, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException whose message gives the resource name of the
        // missing view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
