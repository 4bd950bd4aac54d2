/*
 * View binding for a layout whose root is a FrameLayout with no child views bound. inflate builds
 * the view and can attach it to a parent, and bind wraps an existing root view.
 */
package com.dalsatec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class GroupAdapterDefaultEmptyViewBinding implements BindingRoot {
    @NonNull
    private final FrameLayout rootView;

    private GroupAdapterDefaultEmptyViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupAdapterDefaultEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupAdapterDefaultEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that attaching happens below; when
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.group_adapter_default_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return GroupAdapterDefaultEmptyViewBinding.bind(root);
    }

    @NonNull
    public static GroupAdapterDefaultEmptyViewBinding bind(@NonNull View rootView) {
        // The null check runs even though the parameter is marked @NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a FrameLayout.
        return new GroupAdapterDefaultEmptyViewBinding((FrameLayout) rootView);
    }
}
