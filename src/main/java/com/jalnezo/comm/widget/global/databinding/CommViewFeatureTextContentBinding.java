/*
 * Binds the comm_view_feature_text_content layout, a LinearLayout root with two TextView children,
 * to final fields; inflate builds the hierarchy and bind resolves textContent, then titleTv,
 * returning a new instance or throwing if either is absent.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommViewFeatureTextContentBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public static CommViewFeatureTextContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommViewFeatureTextContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater size the root for that parent without
        // adding it; the manual addView below attaches only on request, and a null parent there
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.comm_view_feature_text_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private CommViewFeatureTextContentBinding(@NonNull LinearLayout rootView, @NonNull TextView textContent,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.textContent = textContent;
        this.titleTv = titleTv;
    }

    @NonNull
    public static CommViewFeatureTextContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text_content;
            TextView textContent = (TextView) PinyinHelper.findChildViewById(id, rootView);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null; the cast to LinearLayout is
            // unchecked and throws ClassCastException for any other root type.
            return new CommViewFeatureTextContentBinding((LinearLayout) rootView, textContent, titleTv);
        }
        // getResourceName turns the failed ID into its full resource name, for example
        // package:id/title_tv when titleTv alone is absent, so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
