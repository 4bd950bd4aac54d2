/*
 * Inflates or binds the summary layout and returns its LinearLayout root with the close image and
 * the two text views. Both inflate overloads end in bind, which fetches each child with
 * PinyinHelper.findChildView and throws a NullPointerException when one is missing. Otherwise bind
 * builds the holder through the private constructor, whose fields are all final.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * View binding for appwidget_constellation_constellation_summary: the horoscope's summary
 * screen, with a LinearLayout root.
 */
public final class AppwidgetConstellationConstellationSummaryBinding implements BindingRoot {
    private final LinearLayout rootView;

    public final ImageView closeImg;

    public final TextView infoTv;

    public final TextView summary;

    private AppwidgetConstellationConstellationSummaryBinding(LinearLayout rootView, ImageView closeImg, TextView infoTv, TextView summary) {
        this.rootView = rootView;
        this.closeImg = closeImg;
        this.infoTv = infoTv;
        this.summary = summary;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetConstellationConstellationSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetConstellationConstellationSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params to the inflater while attaching stays false; addView
        // then attaches the view, so bind receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.appwidget_constellation_constellation_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view in field order; the first one missing is reported by its id.
     */
    public static AppwidgetConstellationConstellationSummaryBinding bind(View rootView) {
        int id;
        // id is set before every lookup and a null leaves the labeled block with break, so
        // afterwards id holds the failed lookup: a missing info_tv passes R.id.info_tv to
        // getResourceName, and summary is never looked up.
        missingId: {
            id = R.id.close_img;
            ImageView closeImg = (ImageView) PinyinHelper.findChildView(id, rootView);
            if (closeImg == null) {
                break missingId;
            }
            id = R.id.info_tv;
            TextView infoTv = (TextView) PinyinHelper.findChildView(id, rootView);
            if (infoTv == null) {
                break missingId;
            }
            id = R.id.summary;
            TextView summary = (TextView) PinyinHelper.findChildView(id, rootView);
            if (summary == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new AppwidgetConstellationConstellationSummaryBinding((LinearLayout) rootView, closeImg, infoTv, summary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
