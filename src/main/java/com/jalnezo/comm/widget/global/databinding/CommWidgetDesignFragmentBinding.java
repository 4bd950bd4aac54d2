/*
 * Binds the comm_widget_design_fragment layout, a ScrollView root with a LinearLayout named wrap,
 * to final fields; inflate builds the views and bind resolves wrap, returning an instance or
 * throwing if it is absent.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommWidgetDesignFragmentBinding implements BindingRoot {
    @NonNull
    private final ScrollView rootView;

    /**
     * Refers to the same ScrollView as rootView, since bind fills both from the one root argument.
     */
    @NonNull
    public final ScrollView root;

    @NonNull
    public final LinearLayout wrap;

    @NonNull
    public static CommWidgetDesignFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommWidgetDesignFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached for layout params; the addView below attaches on request and throws
        // NullPointerException when parent is null.
        View root = inflater.inflate(R.layout.comm_widget_design_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    private CommWidgetDesignFragmentBinding(@NonNull ScrollView rootView, @NonNull ScrollView root,
            @NonNull LinearLayout wrap) {
        this.rootView = rootView;
        this.root = root;
        this.wrap = wrap;
    }

    @NonNull
    public static CommWidgetDesignFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ScrollView throws
            // ClassCastException before wrap is checked.
            ScrollView root = (ScrollView) rootView;

            id = R.id.wrap;
            LinearLayout wrap = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
            if (wrap == null) {
                break missingId;
            }

            return new CommWidgetDesignFragmentBinding((ScrollView) rootView, root, wrap);
        }
        // Only a missing wrap reaches here, so the message always names the wrap ID, e.g.
        // package:id/wrap.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
