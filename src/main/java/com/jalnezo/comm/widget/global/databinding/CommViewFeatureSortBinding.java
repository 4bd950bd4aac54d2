/*
 * Inflates or binds the comm_view_feature_sort layout and holds its LinearLayout root, a title
 * TextView, RadioButtons under asc and desc and a RadioGroup under sort_toggle_group. The
 * one-argument inflate calls the three-argument one with a null container; that one inflates, may
 * attach, and calls bind. bind is the only caller of the private constructor and returns a binding
 * only when all four children are found.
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

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class CommViewFeatureSortBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RadioButton asc;
    @NonNull
    public final RadioButton desc;
    @NonNull
    public final TextView featureTitleTv;
    @NonNull
    public final RadioGroup sortToggleGroup;

    /**
     * Without a container, the root's layout_ attributes give no layout parameters, and the view
     * stays unattached.
     */
    @NonNull
    public static CommViewFeatureSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private CommViewFeatureSortBinding(@NonNull LinearLayout theRoot,
    @NonNull RadioButton asc,
    @NonNull RadioButton desc,
    @NonNull TextView featureTitleTv,
    @NonNull RadioGroup sortToggleGroup) {
        this.rootView = theRoot;
        this.asc = asc;
        this.desc = desc;
        this.featureTitleTv = featureTitleTv;
        this.sortToggleGroup = sortToggleGroup;
    }


    /**
     * attachToRoot is false so the layout root, not container, is returned. If attachToParent is
     * true, container must be non-null for addView.
     */
    @NonNull
    public static CommViewFeatureSortBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup container,
                                                     boolean attachToParent) {

        View theRoot = inflater.inflate(
                R.layout.comm_view_feature_sort, container, false);

        if (attachToParent) {
            container.addView(theRoot);
        }

        return bind(theRoot);
    }

     /**
      * The order is asc, desc, feature_title_tv, sort_toggle_group, and the first null throws.
      * bind checks only that each ID resolves to a view of the cast class, not how asc and desc
      * sit relative to sort_toggle_group.
      */
     @NonNull
    public static CommViewFeatureSortBinding bind(@NonNull View rootView) {

        final int idAsc = R.id.asc;
        final RadioButton asc = (RadioButton) PinyinHelper.findView(idAsc, rootView);

        if (asc != null) {
            final int idDesc = R.id.desc;
            final RadioButton desc = (RadioButton) PinyinHelper.findView(idDesc, rootView);

            if (desc != null) {
                final int idFeatureTitleTv = R.id.feature_title_tv;
                final TextView featureTitleTv = (TextView) PinyinHelper.findView(idFeatureTitleTv, rootView);

                if (featureTitleTv != null) {
                    final int idSortToggleGroup = R.id.sort_toggle_group;
                    // A view under sort_toggle_group that is not a RadioGroup fails this cast with
                    // ClassCastException.
                    final RadioGroup sortToggleGroup = (RadioGroup) PinyinHelper.findView(idSortToggleGroup, rootView);

                    if (sortToggleGroup != null) {
                        // The root is cast only after all four children are found; a root that is
                        // not a LinearLayout fails here.
                        final  LinearLayout theRoot = (LinearLayout) rootView;
                        return new CommViewFeatureSortBinding(theRoot,
                        asc,
                        desc,
                        featureTitleTv,
                        sortToggleGroup);
                    }

                    // Only sort_toggle_group was missing. getResourceName turns its ID into
                    // package:type/entry, or throws Resources.NotFoundException if the resources
                    // lack it.
                    final int idNotFound = idSortToggleGroup;
                    final String failedId = rootView.getResources().getResourceName(idNotFound);
                    final String message = "Missing required view with ID: ".concat(failedId);
                    throw new NullPointerException(message);
                }

                final int idNotFound = idFeatureTitleTv;
                final String failedId = rootView.getResources().getResourceName(idNotFound);
                final String message = "Missing required view with ID: ".concat(failedId);
                throw new NullPointerException(message);
            }

            // asc was found but desc was null, so the message names desc.
            final int idNotFound = idDesc;
            final String failedId = rootView.getResources().getResourceName(idNotFound);
            final String message = "Missing required view with ID: ".concat(failedId);
            throw new NullPointerException(message);
        }

        // asc, which is checked first, was null, so none of the other IDs were searched.
        final int idNotFound = idAsc;
        final String failedId = rootView.getResources().getResourceName(idNotFound);
        final String message = "Missing required view with ID: ".concat(failedId);
        throw new NullPointerException(message);
    }
}
