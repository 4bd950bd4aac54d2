/*
 * Binds the comm_view_feature_wgt_padding layout to final fields: four ControlSeekbar views for
 * bottom, left, right and top, plus two TextView titles under a LinearLayout root. inflate creates
 * the hierarchy and hands it to bind, which resolves all six children. bind either builds an
 * instance or throws with the first missing ID's resource name. The private constructor keeps bind
 * as the sole way to build one.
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
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommViewFeatureWgtPaddingBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ControlSeekbar bottomSeekBar;

    @NonNull
    public final TextView featureTitleTv;

    @NonNull
    public final TextView featureTitleTvVip;

    @NonNull
    public final ControlSeekbar leftSeekBar;

    @NonNull
    public final ControlSeekbar rightSeekBar;

    @NonNull
    public final ControlSeekbar topSeekBar;

    @NonNull
    public static CommViewFeatureWgtPaddingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommViewFeatureWgtPaddingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching so the inflater can derive layout params from
        // parent; the following addView attaches it only on request.
        View root = inflater.inflate(R.layout.comm_view_feature_wgt_padding, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private CommViewFeatureWgtPaddingBinding(@NonNull LinearLayout rootView,
            @NonNull ControlSeekbar bottomSeekBar, @NonNull TextView featureTitleTv,
            @NonNull TextView featureTitleTvVip, @NonNull ControlSeekbar leftSeekBar,
            @NonNull ControlSeekbar rightSeekBar, @NonNull ControlSeekbar topSeekBar) {
        this.rootView = rootView;
        this.bottomSeekBar = bottomSeekBar;
        this.featureTitleTv = featureTitleTv;
        this.featureTitleTvVip = featureTitleTvVip;
        this.leftSeekBar = leftSeekBar;
        this.rightSeekBar = rightSeekBar;
        this.topSeekBar = topSeekBar;
    }

    @NonNull
    public static CommViewFeatureWgtPaddingBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow field name order, not screen order: bottom, the two titles, left, right,
        // top. With left_seek_bar and top_seek_bar both missing, the break fires at left, so the
        // exception names left_seek_bar.
        missingId: {
            id = R.id.bottom_seek_bar;
            // The cast is to the project's ControlSeekbar type; a view with this ID of another
            // class throws ClassCastException rather than taking the missing-view path.
            ControlSeekbar bottomSeekBar = (ControlSeekbar) PinyinHelper.findChildViewById(id, rootView);
            if (bottomSeekBar == null) {
                break missingId;
            }

            id = R.id.feature_title_tv;
            TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.feature_title_tv_vip;
            TextView featureTitleTvVip = (TextView) PinyinHelper.findChildViewById(id, rootView);
            if (featureTitleTvVip == null) {
                break missingId;
            }

            id = R.id.left_seek_bar;
            ControlSeekbar leftSeekBar = (ControlSeekbar) PinyinHelper.findChildViewById(id, rootView);
            if (leftSeekBar == null) {
                break missingId;
            }

            id = R.id.right_seek_bar;
            ControlSeekbar rightSeekBar = (ControlSeekbar) PinyinHelper.findChildViewById(id, rootView);
            if (rightSeekBar == null) {
                break missingId;
            }

            id = R.id.top_seek_bar;
            ControlSeekbar topSeekBar = (ControlSeekbar) PinyinHelper.findChildViewById(id, rootView);
            if (topSeekBar == null) {
                break missingId;
            }

            // All six children are non-null here; the root is cast to LinearLayout without a
            // check.
            return new CommViewFeatureWgtPaddingBinding((LinearLayout) rootView, bottomSeekBar,
                    featureTitleTv, featureTitleTvVip, leftSeekBar, rightSeekBar, topSeekBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
