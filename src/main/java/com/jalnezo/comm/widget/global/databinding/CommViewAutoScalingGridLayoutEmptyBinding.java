/*
 * Inflates the comm_view_auto_scaling_grid_layout_empty layout and wraps its root FrameLayout in a
 * holder that exposes only getRoot, with no child fields. Both inflate overloads end in bind,
 * which checks for null and casts.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class CommViewAutoScalingGridLayoutEmptyBinding implements BindingRoot {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public static CommViewAutoScalingGridLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommViewAutoScalingGridLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lets the inflater build layout params; attaching is a separate addView
        // on a true flag, which requires a non-null parent.
        View root = inflater.inflate(R.layout.comm_view_auto_scaling_grid_layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override@NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private CommViewAutoScalingGridLayoutEmptyBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static CommViewAutoScalingGridLayoutEmptyBinding bind(@NonNull View rootView) {
        // A null view fails here with the message rootView; a root that is not a FrameLayout fails
        // at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CommViewAutoScalingGridLayoutEmptyBinding((FrameLayout) rootView);
    }
}
