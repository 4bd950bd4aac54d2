/*
 * Binds the appwidget_interesting_day_money layout, holding nineteen typed view references plus
 * the root. inflate creates the tree and hands it to bind, which resolves eighteen children by ID
 * in alphabetical order of ID name, each inside the previous null check, and reuses the root as
 * parentLayout. The instance is constructed only when every lookup succeeds. The first missing
 * child stops the chain, and its resource name is reported in a NullPointerException, so callers
 * receive either a complete binding or an exception, never a partly filled one.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetInterestingDayMoneyBinding implements BindingRoot {
    /**
     * Root view returned by getRoot; parentLayout holds the same reference.
     */
    private final RelativeLayout rootView;

    public final TextView afterWorkTitleTv;

    public final LinearLayout beforeWorkLayout;

    public final TextView beforeWorkTimeTv;

    public final FrameLayout bgLayout;

    /**
     * Typed as Chronometer; a view under this ID of any other type makes the cast in bind throw
     * ClassCastException instead of the missing-view exception.
     */
    public final Chronometer chronometer;

    public final TextView computerEmoji;

    /**
     * Cast to GridLayout in bind, so the layout must declare cow_horse_layout with that class or a
     * subclass.
     */
    public final GridLayout cowHorseLayout;

    public final ImageView cowImg;

    public final TextView dayMoneyAmount;

    public final TextView dayMoneyTitle;

    public final ImageView horseImg;

    /**
     * Not resolved by ID: bind assigns the root itself, so it always equals getRoot().
     */
    public final RelativeLayout parentLayout;

    public final ImageView square;

    public final ImageView square1Img;

    public final ImageView square2Img;

    public final FrameLayout wgtTopLayout;

    public final RelativeLayout wgtViewLayout;

    public final TextView workStatus;

    public final LinearLayout workingLayout;

    /**
     * Only bind calls this, after every lookup has passed its null check, so none of the twenty
     * arguments is null when it runs.
     */
    private AppwidgetInterestingDayMoneyBinding(RelativeLayout rootView, TextView afterWorkTitleTv,
            LinearLayout beforeWorkLayout, TextView beforeWorkTimeTv, FrameLayout bgLayout,
            Chronometer chronometer, TextView computerEmoji, GridLayout cowHorseLayout,
            ImageView cowImg, TextView dayMoneyAmount, TextView dayMoneyTitle, ImageView horseImg,
            RelativeLayout parentLayout, ImageView square, ImageView square1Img,
            ImageView square2Img, FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout,
            TextView workStatus, LinearLayout workingLayout) {
        this.rootView = rootView;
        this.afterWorkTitleTv = afterWorkTitleTv;
        this.beforeWorkLayout = beforeWorkLayout;
        this.beforeWorkTimeTv = beforeWorkTimeTv;
        this.bgLayout = bgLayout;
        this.chronometer = chronometer;
        this.computerEmoji = computerEmoji;
        this.cowHorseLayout = cowHorseLayout;
        this.cowImg = cowImg;
        this.dayMoneyAmount = dayMoneyAmount;
        this.dayMoneyTitle = dayMoneyTitle;
        this.horseImg = horseImg;
        this.parentLayout = parentLayout;
        this.square = square;
        this.square1Img = square1Img;
        this.square2Img = square2Img;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
        this.workStatus = workStatus;
        this.workingLayout = workingLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached from any container; the returned root carries no parent-derived layout
     * params.
     */
    public static AppwidgetInterestingDayMoneyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetInterestingDayMoneyBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build matching layout params, while attachToRoot stays
        // false so the addView below is the only attaching step.
        View root = inflater.inflate(R.layout.appwidget_interesting_day_money, parent, false);
        // With attachToParent true, parent must be non-null, or addView fails before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetInterestingDayMoneyBinding bind(View rootView) {
        // Always holds the ID of the lookup in progress, which is what the failure message
        // reports.
        int id;
        id = R.id.after_work_title_tv;
        // Each lookup is nested in the previous success, so later views are never searched once
        // one is missing.
        TextView afterWorkTitleTv = (TextView) PinyinHelper.findChildView(R.id.after_work_title_tv, rootView);
        if (afterWorkTitleTv != null) {
            id = R.id.before_work_layout;
            LinearLayout beforeWorkLayout = (LinearLayout) PinyinHelper.findChildView(R.id.before_work_layout, rootView);
            if (beforeWorkLayout != null) {
                id = R.id.before_work_time_tv;
                TextView beforeWorkTimeTv = (TextView) PinyinHelper.findChildView(R.id.before_work_time_tv, rootView);
                if (beforeWorkTimeTv != null) {
                    id = R.id.bg_layout;
                    FrameLayout bgLayout = (FrameLayout) PinyinHelper.findChildView(R.id.bg_layout, rootView);
                    if (bgLayout != null) {
                        id = R.id.chronometer;
                        Chronometer chronometer = (Chronometer) PinyinHelper.findChildView(R.id.chronometer, rootView);
                        if (chronometer != null) {
                            id = R.id.computer_emoji;
                            TextView computerEmoji = (TextView) PinyinHelper.findChildView(R.id.computer_emoji, rootView);
                            if (computerEmoji != null) {
                                id = R.id.cow_horse_layout;
                                GridLayout cowHorseLayout = (GridLayout) PinyinHelper.findChildView(R.id.cow_horse_layout, rootView);
                                if (cowHorseLayout != null) {
                                    id = R.id.cow_img;
                                    ImageView cowImg = (ImageView) PinyinHelper.findChildView(R.id.cow_img, rootView);
                                    if (cowImg != null) {
                                        id = R.id.day_money_amount;
                                        TextView dayMoneyAmount = (TextView) PinyinHelper.findChildView(R.id.day_money_amount, rootView);
                                        if (dayMoneyAmount != null) {
                                            id = R.id.day_money_title;
                                            TextView dayMoneyTitle = (TextView) PinyinHelper.findChildView(R.id.day_money_title, rootView);
                                            if (dayMoneyTitle != null) {
                                                id = R.id.horse_img;
                                                ImageView horseImg = (ImageView) PinyinHelper.findChildView(R.id.horse_img, rootView);
                                                if (horseImg != null) {
                                                    // Assigned between horse_img and square with no ID
                                                    // update, so a root that is not a RelativeLayout
                                                    // throws ClassCastException here, after eleven
                                                    // lookups have already succeeded.
                                                    RelativeLayout parentLayout = (RelativeLayout) rootView;
                                                    id = R.id.square;
                                                    ImageView square = (ImageView) PinyinHelper.findChildView(R.id.square, rootView);
                                                    if (square != null) {
                                                        // square, square_1_img and square_2_img are distinct
                                                        // IDs looked up separately, each needing its own
                                                        // ImageView.
                                                        id = R.id.square_1_img;
                                                        ImageView square1Img = (ImageView) PinyinHelper.findChildView(R.id.square_1_img, rootView);
                                                        if (square1Img != null) {
                                                            id = R.id.square_2_img;
                                                            ImageView square2Img = (ImageView) PinyinHelper.findChildView(R.id.square_2_img, rootView);
                                                            if (square2Img != null) {
                                                                id = R.id.wgt_top_layout;
                                                                FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findChildView(R.id.wgt_top_layout, rootView);
                                                                if (wgtTopLayout != null) {
                                                                    id = R.id.wgt_view_layout;
                                                                    RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findChildView(R.id.wgt_view_layout, rootView);
                                                                    if (wgtViewLayout != null) {
                                                                        id = R.id.work_status;
                                                                        TextView workStatus = (TextView) PinyinHelper.findChildView(R.id.work_status, rootView);
                                                                        if (workStatus != null) {
                                                                            id = R.id.working_layout;
                                                                            LinearLayout workingLayout = (LinearLayout) PinyinHelper.findChildView(R.id.working_layout, rootView);
                                                                            if (workingLayout != null) {
                                                                                // Reached only when all eighteen lookups returned
                                                                                // non-null; the root is cast again here to fill the
                                                                                // private rootView field.
                                                                                return new AppwidgetInterestingDayMoneyBinding((RelativeLayout) rootView, afterWorkTitleTv, beforeWorkLayout, beforeWorkTimeTv, bgLayout, chronometer, computerEmoji, cowHorseLayout, cowImg, dayMoneyAmount, dayMoneyTitle, horseImg, parentLayout, square, square1Img, square2Img, wgtTopLayout, wgtViewLayout, workStatus, workingLayout);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if square_1_img is absent, id was last set to R.id.square_1_img, so the
        // message reads "Missing required view with ID: " followed by that resource's full name,
        // even though square before it was found.
        String resourceName = rootView.getResources().getResourceName(id);
        // Raised as a NullPointerException rather than returning null, so callers never hold a
        // binding with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
