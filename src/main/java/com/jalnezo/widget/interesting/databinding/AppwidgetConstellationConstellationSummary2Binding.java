/*
 * Gives typed access to the LinearLayout-rooted horoscope summary layout
 * R.layout.appwidget_constellation_constellation_summary_2 with seven required children: one
 * ImageView and six TextViews. Both inflate overloads inflate the layout and pass the root to
 * bind, which finds every child or throws, so instances never hold null views. Callers show
 * getRoot() and write the horoscope text into the TextView fields. Unlike the other bindings, this
 * one declares no nullness annotations, but the runtime checks in bind are the same.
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
 * View binding for appwidget_constellation_constellation_summary_2: the horoscope's summary
 * screen with its luck (all, friend, colour, number), with a LinearLayout root.
 */
public final class AppwidgetConstellationConstellationSummary2Binding implements BindingRoot {
    /**
     * The root handed to bind, returned unchanged by getRoot.
     */
    private final LinearLayout rootView;

    /**
     * The only non-TextView child; bind casts its view to ImageView.
     */
    public final ImageView closeImg;

    public final TextView infoTv;

    public final TextView allPerTv;

    public final TextView friendTv;

    public final TextView luckyColorTv;

    public final TextView luckyNumTv;

    /**
     * Named summary like the layout id; it is a separate view from the root and from infoTv.
     */
    public final TextView summary;

    /**
     * Private, called only from bind after all seven lookups succeed, so every field is set once
     * and non-null.
     */
    private AppwidgetConstellationConstellationSummary2Binding(LinearLayout rootView, ImageView closeImg, TextView infoTv, TextView allPerTv, TextView friendTv, TextView luckyColorTv, TextView luckyNumTv, TextView summary) {
        this.rootView = rootView;
        this.closeImg = closeImg;
        this.infoTv = infoTv;
        this.allPerTv = allPerTv;
        this.friendTv = friendTv;
        this.luckyColorTv = luckyColorTv;
        this.luckyNumTv = luckyNumTv;
        this.summary = summary;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetConstellationConstellationSummary2Binding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root gets no LayoutParams until added to
        // a parent.
        return inflate(inflater, null, false);
    }

    public static AppwidgetConstellationConstellationSummary2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets the inflater build LayoutParams and keeps the
        // return value the root instead of the parent.
        View root = inflater.inflate(R.layout.appwidget_constellation_constellation_summary_2, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view in field order; the first one missing is reported by its id.
     */
    public static AppwidgetConstellationConstellationSummary2Binding bind(View rootView) {
        // Set before each lookup, so after a break it holds the failing view's id.
        int id;
        // The break jumps past the return to the throw; with lucky_color_tv and summary both
        // absent, lucky_color_tv is reported because it is checked first.
        missingId: {
            id = R.id.close_img;
            // A view with this id but another type makes the cast throw ClassCastException instead
            // of the missing-view error.
            ImageView closeImg = (ImageView) PinyinHelper.findChildView(id, rootView);
            if (closeImg == null) {
                break missingId;
            }
            id = R.id.info_tv;
            TextView infoTv = (TextView) PinyinHelper.findChildView(id, rootView);
            if (infoTv == null) {
                break missingId;
            }
            id = R.id.all_per_tv;
            TextView allPerTv = (TextView) PinyinHelper.findChildView(id, rootView);
            if (allPerTv == null) {
                break missingId;
            }
            id = R.id.friend_tv;
            TextView friendTv = (TextView) PinyinHelper.findChildView(id, rootView);
            if (friendTv == null) {
                break missingId;
            }
            id = R.id.lucky_color_tv;
            TextView luckyColorTv = (TextView) PinyinHelper.findChildView(id, rootView);
            if (luckyColorTv == null) {
                break missingId;
            }
            id = R.id.lucky_num_tv;
            TextView luckyNumTv = (TextView) PinyinHelper.findChildView(id, rootView);
            if (luckyNumTv == null) {
                break missingId;
            }
            id = R.id.summary;
            TextView summary = (TextView) PinyinHelper.findChildView(id, rootView);
            if (summary == null) {
                break missingId;
            }
            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new AppwidgetConstellationConstellationSummary2Binding((LinearLayout) rootView, closeImg, infoTv, allPerTv, friendTv, luckyColorTv, luckyNumTv, summary);
        }
        // getResourceName gives "package:type/entry", e.g. "package:id/info_tv" when info_tv is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
