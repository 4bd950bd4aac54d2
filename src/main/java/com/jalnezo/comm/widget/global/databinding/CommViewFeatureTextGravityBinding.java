/*
 * Binds the comm_view_feature_text_gravity layout, whose LinearLayout root holds a RadioGroup,
 * three RadioButtons and two TextViews, to final fields. inflate creates the hierarchy and defers
 * to bind, which resolves the six children in a fixed order. It builds the instance only when all
 * six are found; otherwise it throws naming the first missing ID. Instances are immutable once
 * made.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommViewFeatureTextGravityBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup gravityToggleGroup;

    @NonNull
    public final TextView normalTitle;

    @NonNull
    public final RadioButton textGravityCenter;

    @NonNull
    public final RadioButton textGravityLeft;

    @NonNull
    public final RadioButton textGravityRight;

    @NonNull
    public final TextView vipTitle;

    @NonNull
    public static CommViewFeatureTextGravityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommViewFeatureTextGravityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so it gets parent-appropriate layout params; it is added
        // to parent only if attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.comm_view_feature_text_gravity, parent, false);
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

    private CommViewFeatureTextGravityBinding(@NonNull LinearLayout rootView,
            @NonNull RadioGroup gravityToggleGroup, @NonNull TextView normalTitle,
            @NonNull RadioButton textGravityCenter, @NonNull RadioButton textGravityLeft,
            @NonNull RadioButton textGravityRight, @NonNull TextView vipTitle) {
        this.rootView = rootView;
        this.gravityToggleGroup = gravityToggleGroup;
        this.normalTitle = normalTitle;
        this.textGravityCenter = textGravityCenter;
        this.textGravityLeft = textGravityLeft;
        this.textGravityRight = textGravityRight;
        this.vipTitle = vipTitle;
    }

    @NonNull
    public static CommViewFeatureTextGravityBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go group, normalTitle, center, left, right, vipTitle; if, say, text_gravity_left
        // and vip_title are both absent, id is left at text_gravity_left when the break fires, so
        // that is the one reported.
        missingId: {
            id = R.id.gravity_toggle_group;
            RadioGroup gravityToggleGroup = (RadioGroup) PinyinHelper.findChildViewById(id, rootView);
            if (gravityToggleGroup == null) {
                break missingId;
            }

            id = R.id.normal_title;
            TextView normalTitle = (TextView) PinyinHelper.findChildViewById(id, rootView);
            if (normalTitle == null) {
                break missingId;
            }

            id = R.id.text_gravity_center;
            // Each RadioButton is looked up from rootView rather than from gravityToggleGroup, so
            // bind does not check that the buttons belong to that group.
            RadioButton textGravityCenter = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
            if (textGravityCenter == null) {
                break missingId;
            }

            id = R.id.text_gravity_left;
            RadioButton textGravityLeft = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
            if (textGravityLeft == null) {
                break missingId;
            }

            id = R.id.text_gravity_right;
            RadioButton textGravityRight = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
            if (textGravityRight == null) {
                break missingId;
            }

            id = R.id.vip_title;
            TextView vipTitle = (TextView) PinyinHelper.findChildViewById(id, rootView);
            if (vipTitle == null) {
                break missingId;
            }

            // Constructed only after all six lookups succeed; the root cast is unchecked and
            // throws ClassCastException when the layout's root is not a LinearLayout.
            return new CommViewFeatureTextGravityBinding((LinearLayout) rootView, gravityToggleGroup,
                    normalTitle, textGravityCenter, textGravityLeft, textGravityRight, vipTitle);
        }
        // Reached only through a break, so id is the ID that was not found; the lookup failure is
        // reported as a NullPointerException carrying that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
