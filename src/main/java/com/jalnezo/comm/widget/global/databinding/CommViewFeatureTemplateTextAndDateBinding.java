/*
 * Binds the comm_view_feature_template_text_and_date layout, a LinearLayout root with one
 * FrameLayout and three TextView children, to typed final fields. Either inflate overload builds
 * the hierarchy and passes it to bind. bind resolves each child by ID and returns a new instance,
 * or throws when a child is absent. The constructor is private, so bind is the only way an
 * instance is made.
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

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommViewFeatureTemplateTextAndDateBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout clickLayout;

    @NonNull
    public final TextView detailTv;

    @NonNull
    public final TextView featureTitleTv;

    @NonNull
    public final TextView textContent;

    @NonNull
    public static CommViewFeatureTemplateTextAndDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommViewFeatureTemplateTextAndDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater uses parent only for layout params;
        // attaching, when asked, happens by hand in the next step.
        View root = inflater.inflate(R.layout.comm_view_feature_template_text_and_date, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here; the
            // one-argument overload avoids this by passing false.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private CommViewFeatureTemplateTextAndDateBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout clickLayout, @NonNull TextView detailTv, @NonNull TextView featureTitleTv,
            @NonNull TextView textContent) {
        this.rootView = rootView;
        this.clickLayout = clickLayout;
        this.detailTv = detailTv;
        this.featureTitleTv = featureTitleTv;
        this.textContent = textContent;
    }

    @NonNull
    public static CommViewFeatureTemplateTextAndDateBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block with id still set to the ID just tried; since
        // lookups run in a fixed order, only the first missing view is reported.
        missingId: {
            id = R.id.click_layout;
            FrameLayout clickLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
            if (clickLayout == null) {
                break missingId;
            }

            id = R.id.detail_tv;
            TextView detailTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
            if (detailTv == null) {
                break missingId;
            }

            id = R.id.feature_title_tv;
            TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.text_content;
            TextView textContent = (TextView) PinyinHelper.findChildViewById(id, rootView);
            if (textContent == null) {
                break missingId;
            }

            // The unchecked cast throws ClassCastException if the root is not a LinearLayout, even
            // after every child was found.
            return new CommViewFeatureTemplateTextAndDateBinding((LinearLayout) rootView, clickLayout, detailTv,
                    featureTitleTv, textContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
