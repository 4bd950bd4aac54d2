/*
 * Binds the comm_widget_tab_design_widget_layout layout, a LinearLayout root with an ImageView
 * icon and a TextView title, to final fields; inflate creates the views and bind resolves icon
 * then title, returning an instance or throwing on the first one absent.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommWidgetTabDesignWidgetLayoutBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public static CommWidgetTabDesignWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommWidgetTabDesignWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and parent given yields layout params for parent without
        // adding the view; addView below does that only on request, failing with
        // NullPointerException on a null parent.
        View root = inflater.inflate(R.layout.comm_widget_tab_design_widget_layout, parent, false);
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

    private CommWidgetTabDesignWidgetLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public static CommWidgetTabDesignWidgetLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A null icon breaks out before title is looked up, leaving id at the icon ID for the
        // message.
        missingId: {
            id = R.id.icon;
            ImageView icon = (ImageView) PinyinHelper.findChildViewById(id, rootView);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) PinyinHelper.findChildViewById(id, rootView);
            if (title == null) {
                break missingId;
            }

            // The unchecked cast throws ClassCastException if the root is not a LinearLayout.
            return new CommWidgetTabDesignWidgetLayoutBinding((LinearLayout) rootView, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
