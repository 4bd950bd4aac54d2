/*
 * Binds the comm_widget_design_default layout, whose root is a RadiusCardView, to a TabLayout and
 * a ViewPager; inflate creates the views and bind resolves both children, returning an instance or
 * throwing if either is absent.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.tabs.TabLayout;
import com.dalsatec.core.widget.layout.RadiusCardView;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommWidgetDesignDefaultBinding implements BindingRoot {
    /**
     * Typed as RadiusCardView rather than LinearLayout, so getRoot returns that type while still
     * overriding the BindingRoot method.
     */
    @NonNull
    private final RadiusCardView rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public static CommWidgetDesignDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommWidgetDesignDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added by hand only when attachToParent is true; a null parent in
        // that case throws NullPointerException.
        View root = inflater.inflate(R.layout.comm_widget_design_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RadiusCardView getRoot() {
        return rootView;
    }

    private CommWidgetDesignDefaultBinding(@NonNull RadiusCardView rootView,
            @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static CommWidgetDesignDefaultBinding bind(@NonNull View rootView) {
        int id;
        // tab_layout is checked before view_pager, so when both are absent only tab_layout is
        // named in the exception.
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) PinyinHelper.findChildViewById(id, rootView);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // The lookup result is cast to ViewPager, so a view with this ID of another class
            // throws ClassCastException instead of the missing-view exception.
            ViewPager viewPager = (ViewPager) PinyinHelper.findChildViewById(id, rootView);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // RadiusCardView.
            return new CommWidgetDesignDefaultBinding((RadiusCardView) rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
