/*
 * Binds the comm_view_feature_vdeio layout, a LinearLayout root with a FrameLayout named btnLayout
 * and a TextView title, to final fields; inflate builds the views and bind resolves btnLayout then
 * featureTitleTv, returning a new instance or throwing if one is absent.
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

public final class CommViewFeatureVdeioBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout btnLayout;

    @NonNull
    public final TextView featureTitleTv;

    @NonNull
    public static CommViewFeatureVdeioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommViewFeatureVdeioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached with parent given sizes the root for that parent; the explicit
        // addView then attaches only when asked and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.comm_view_feature_vdeio, parent, false);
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

    private CommViewFeatureVdeioBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnLayout,
            @NonNull TextView featureTitleTv) {
        this.rootView = rootView;
        this.btnLayout = btnLayout;
        this.featureTitleTv = featureTitleTv;
    }

    @NonNull
    public static CommViewFeatureVdeioBinding bind(@NonNull View rootView) {
        int id;
        // Either lookup failing breaks here with id unchanged, so a missing btn_layout is reported
        // even if feature_title_tv is absent too, because btn_layout is checked first.
        missingId: {
            id = R.id.btn_layout;
            FrameLayout btnLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
            if (btnLayout == null) {
                break missingId;
            }

            id = R.id.feature_title_tv;
            TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            // The root cast is unchecked; a non-LinearLayout root throws ClassCastException.
            return new CommViewFeatureVdeioBinding((LinearLayout) rootView, btnLayout, featureTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
