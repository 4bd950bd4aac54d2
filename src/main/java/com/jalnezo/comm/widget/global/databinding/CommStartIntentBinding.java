/*
 * Inflates the comm_start_intent layout and wraps its LinearLayout root and two required children,
 * a TextView and a FrameLayout, in an immutable holder. Both inflate overloads end in bind, which
 * finds each child by id and throws if either is absent, so no holder is ever built with a missing
 * view.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class CommStartIntentBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView featureTitleTv;

    @NonNull
    public final FrameLayout layout;

    @NonNull
    public static CommStartIntentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommStartIntentBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from it; attaching
        // happens below, and a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.comm_start_intent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override@NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private CommStartIntentBinding(@NonNull LinearLayout rootView,
                                        @NonNull TextView featureTitleTv, @NonNull FrameLayout layout) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.layout = layout;
    }

    @NonNull
    public static CommStartIntentBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so when a search returns null the break leaves
        // id naming the first missing view: the title is checked first, then the frame.
        missingId: {
            id = R.id.feature_title_tv;
            TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.layout;
            FrameLayout layout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
            if (layout == null) {
                break missingId;
            }

            // The root cast runs only after both children are found; a root that is not a
            // LinearLayout fails here with ClassCastException.
            return new CommStartIntentBinding((LinearLayout) rootView, featureTitleTv, layout);
        }
        // Turns the numeric id into its resource name so the exception message says which view was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
