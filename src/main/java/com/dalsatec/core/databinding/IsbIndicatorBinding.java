/*
 * View binding for an indicator layout: a LinearLayout root that holds an ArrowView, an inner
 * LinearLayout container and a progress TextView. inflate inflates the layout, attaches it to a
 * parent if asked, and passes it to bind. bind looks up each child by ID and throws if any of them
 * is missing. Because each field is checked before the constructor runs, every field of a built
 * instance is non-null.
 */
package com.dalsatec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.warkiz.widget.ArrowView;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class IsbIndicatorBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ArrowView indicatorArrow;

    @NonNull
    public final LinearLayout indicatorContainer;

    @NonNull
    public final TextView isbProgress;

    private IsbIndicatorBinding(@NonNull LinearLayout rootView,
                                @NonNull ArrowView indicatorArrow, @NonNull LinearLayout indicatorContainer,
                                @NonNull TextView isbProgress) {
        this.rootView = rootView;
        this.indicatorArrow = indicatorArrow;
        this.indicatorContainer = indicatorContainer;
        this.isbProgress = isbProgress;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IsbIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IsbIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the step below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.isb_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return IsbIndicatorBinding.bind(root);
    }

    @NonNull
    public static IsbIndicatorBinding bind(@NonNull View rootView) {
        // id holds the first missing child view for the error message.
        int id;
        // Each lookup sets id first and breaks out of this block on null, so the code after the
        // block only runs when a view is missing; if all three are found, the method returns from
        // inside the block.
        missingId:
        {
            id = R.id.indicator_arrow;
            ArrowView indicatorArrow
                    = PinyinHelper.findChildViewById(R.id.indicator_arrow, rootView);
            if (indicatorArrow == null) {
                break missingId;
            }

            id = R.id.indicator_container;
            LinearLayout indicatorContainer
                    = PinyinHelper.findChildViewById(R.id.indicator_container, rootView);
            if (indicatorContainer == null) {
                break missingId;
            }

            id = R.id.isb_progress;
            TextView isbProgress = PinyinHelper.findChildViewById(R.id.isb_progress, rootView);
            if (isbProgress == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new IsbIndicatorBinding((LinearLayout) rootView, indicatorArrow,
                    indicatorContainer, isbProgress);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the layout ID and not just a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
