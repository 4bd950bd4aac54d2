/*
 * Binds the comm_view_feature_widget_tip layout, a LinearLayout root with two TextViews, to final
 * fields; inflate builds the views and bind resolves the title then the tip text, returning a new
 * instance or throwing on the first one absent.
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

public final class CommViewFeatureWidgetTipBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView commViewFeatureTitleTv;

    @NonNull
    public final TextView commViewFeatureWidgetTipTv;

    @NonNull
    public static CommViewFeatureWidgetTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommViewFeatureWidgetTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attachToParent decides separately whether the
        // root is added, and true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.comm_view_feature_widget_tip, parent, false);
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

    private CommViewFeatureWidgetTipBinding(@NonNull LinearLayout rootView,
            @NonNull TextView commViewFeatureTitleTv, @NonNull TextView commViewFeatureWidgetTipTv) {
        this.rootView = rootView;
        this.commViewFeatureTitleTv = commViewFeatureTitleTv;
        this.commViewFeatureWidgetTipTv = commViewFeatureWidgetTipTv;
    }

    @NonNull
    public static CommViewFeatureWidgetTipBinding bind(@NonNull View rootView) {
        int id;
        // id records the ID being tried; a null lookup breaks out carrying it, so if
        // comm_view_feature_title_tv is absent the tip view is never looked up.
        missingId: {
            id = R.id.comm_view_feature_title_tv;
            TextView commViewFeatureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
            if (commViewFeatureTitleTv == null) {
                break missingId;
            }

            id = R.id.comm_view_feature_widget_tip_tv;
            TextView commViewFeatureWidgetTipTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
            if (commViewFeatureWidgetTipTv == null) {
                break missingId;
            }

            // The unchecked LinearLayout cast on the root throws ClassCastException for any other
            // root type.
            return new CommViewFeatureWidgetTipBinding((LinearLayout) rootView, commViewFeatureTitleTv,
                    commViewFeatureWidgetTipTv);
        }
        // getResourceName expands id into a name such as
        // package:id/comm_view_feature_widget_tip_tv for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
