/*
 * Inflates the comm_view_auto_scaling_grid_layout_09 layout and wraps the GridLayout at its root,
 * stored in both rootView and gridLayout. Both inflate overloads funnel into bind, which can also
 * wrap an existing view.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class CommViewAutoScalingGridLayout09Binding implements BindingRoot {
    @NonNull
    private final GridLayout rootView;

    /**
     * Holds the root itself, not a child; the grid is the top of the layout.
     */
    @NonNull
    public final GridLayout gridLayout;

    @NonNull
    public static CommViewAutoScalingGridLayout09Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommViewAutoScalingGridLayout09Binding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.comm_view_auto_scaling_grid_layout_09, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override@NonNull
    public GridLayout getRoot() {
        return rootView;
    }

    private CommViewAutoScalingGridLayout09Binding(@NonNull GridLayout rootView,
                                        @NonNull GridLayout gridLayout) {
        this.rootView = rootView;
        this.gridLayout = gridLayout;
    }

    @NonNull
    public static CommViewAutoScalingGridLayout09Binding bind(@NonNull View rootView) {
        // A null view throws with the message rootView; a non-grid root throws ClassCastException
        // on the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        GridLayout gridLayout = (GridLayout) rootView;

        return new CommViewAutoScalingGridLayout09Binding((GridLayout) rootView, gridLayout);
    }
}
