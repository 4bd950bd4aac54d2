/*
 * Inflates the comm_view_auto_scaling_layout layout and wraps its LinearLayout root in a holder
 * whose rootView and viewRoot fields hold that same view. Both inflate overloads delegate to bind,
 * which can also wrap a view inflated elsewhere.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class CommViewAutoScalingLayoutBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, because the layout's top view is the LinearLayout itself, not a
     * nested child.
     */
    @NonNull
    public final LinearLayout viewRoot;

    @NonNull
    public static CommViewAutoScalingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommViewAutoScalingLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.comm_view_auto_scaling_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override@NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private CommViewAutoScalingLayoutBinding(@NonNull LinearLayout rootView,
                                        @NonNull LinearLayout viewRoot) {
        this.rootView = rootView;
        this.viewRoot = viewRoot;
    }

    @NonNull
    public static CommViewAutoScalingLayoutBinding bind(@NonNull View rootView) {
        // Throws with the message rootView on null; a root that is not a LinearLayout throws
        // ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout viewRoot = (LinearLayout) rootView;

        return new CommViewAutoScalingLayoutBinding((LinearLayout) rootView, viewRoot);
    }
}
