/*
 * Binds the views of one quick item cell: a LinearLayout root with an icon image and a name text.
 * inflate creates the layout and hands it to bind. bind looks up each required child by id and
 * throws if one is absent. The result exposes the views as fields.
 */
package com.jalnezo.widget.quick.start.databinding;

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

public final class AppwidgetAuickStartActivityEditItemBinding implements BindingRoot {
    @NonNull private final LinearLayout rootView;

    @NonNull
    public final LinearLayout quickItemLayout;
    @NonNull
    public final ImageView quickStartItemIconImg;
    @NonNull
    public final TextView quickStartItemNameTv;

    @NonNull
    public static AppwidgetAuickStartActivityEditItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetAuickStartActivityEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand below, so the parent only supplies
        // layout parameters. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.appwidget_auick_start_activity_edit_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private AppwidgetAuickStartActivityEditItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout quickItemLayout,
                                                       @NonNull ImageView quickStartItemIconImg,
                                                       @NonNull TextView quickStartItemNameTv) {
        this.rootView = rootView;
        this.quickItemLayout = quickItemLayout;
        this.quickStartItemIconImg = quickStartItemIconImg;
        this.quickStartItemNameTv = quickStartItemNameTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetAuickStartActivityEditItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so breaking out of this block leaves id naming the view
        // that was missing.
        missingId:
        {
            // The root itself serves as quickItemLayout. A root of any other type fails this cast
            // with ClassCastException.
            LinearLayout quickItemLayout = (LinearLayout) rootView;
            id = R.id.quick_start_item_icon_img;
            ImageView quickStartItemIconImg = (ImageView) PinyinHelper.findViewByIdRecursive(id, rootView);
            if (quickStartItemIconImg == null) {
                break missingId;
            }

            id = R.id.quick_start_item_name_tv;
            TextView quickStartItemNameTv = (TextView) PinyinHelper.findViewByIdRecursive(id, rootView);
            if (quickStartItemNameTv == null) {
                break missingId;
            }

            return new AppwidgetAuickStartActivityEditItemBinding((LinearLayout) rootView, quickItemLayout, quickStartItemIconImg,
                    quickStartItemNameTv);
        }
        // getResourceName turns the numeric id into its resource name for the exception message,
        // so the failure names the absent view instead of returning a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
