/*
 * Wraps an inflated work-countdown layout whose root is a RelativeLayout and exposes its text
 * views, text clocks, chronometer, images and nested layouts as public final fields. inflate
 * creates the layout and hands it to bind, and bind can also be called on an existing view. bind
 * checks each required child in a fixed order and builds the object only when all are found.
 * Otherwise it throws with the first missing ID. parentLayout is the root itself, so it and
 * getRoot return one view.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetInterestingWorkCountdownBinding implements BindingRoot {
  /**
   * Same object as parentLayout; both come from casting the view passed to bind.
   */
  private final RelativeLayout rootView;

  public final TextView afterWorkEmoji;

  public final LinearLayout afterWorkLayout;

  /**
   * Held as a TextClock, so a view of another type under after_work_tc fails the cast in bind.
   */
  public final TextClock afterWorkTc;

  public final TextView afterWorkTitleTv;

  public final TextView beforeWorkEmoji;

  public final LinearLayout beforeWorkLayout;

  public final TextView beforeWorkTimeTv;

  public final FrameLayout bgLayout;

  /**
   * Found by its own ID like the other children, not derived from the root.
   */
  public final Chronometer chronometer;

  /**
   * Not looked up by ID; bind assigns the root view here, so it cannot be missing.
   */
  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  public final ImageView workStatusImg;

  public final ImageView workStatusSquare;

  public final TextView workStatusTitle;

  public final LinearLayout workingLayout;

  public final TextClock workingWeekTitle;

  /**
   * Many parameters share a type, so swapping two TextView or LinearLayout arguments still
   * compiles but wires the wrong fields; the call in bind must keep this order.
   */
  private AppwidgetInterestingWorkCountdownBinding(RelativeLayout rootView, TextView afterWorkEmoji,
      LinearLayout afterWorkLayout, TextClock afterWorkTc, TextView afterWorkTitleTv,
      TextView beforeWorkEmoji, LinearLayout beforeWorkLayout, TextView beforeWorkTimeTv,
      FrameLayout bgLayout, Chronometer chronometer, RelativeLayout parentLayout, ImageView square,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout, ImageView workStatusImg,
      ImageView workStatusSquare, TextView workStatusTitle, LinearLayout workingLayout,
      TextClock workingWeekTitle) {
    this.rootView = rootView;
    this.afterWorkEmoji = afterWorkEmoji;
    this.afterWorkLayout = afterWorkLayout;
    this.afterWorkTc = afterWorkTc;
    this.afterWorkTitleTv = afterWorkTitleTv;
    this.beforeWorkEmoji = beforeWorkEmoji;
    this.beforeWorkLayout = beforeWorkLayout;
    this.beforeWorkTimeTv = beforeWorkTimeTv;
    this.bgLayout = bgLayout;
    this.chronometer = chronometer;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
    this.workStatusImg = workStatusImg;
    this.workStatusSquare = workStatusSquare;
    this.workStatusTitle = workStatusTitle;
    this.workingLayout = workingLayout;
    this.workingWeekTitle = workingWeekTitle;
  }

  /**
   * Returns the stored root, identical to parentLayout.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetInterestingWorkCountdownBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails in addView with NullPointerException.
   */
  public static AppwidgetInterestingWorkCountdownBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the parent supply layout parameters while
    // attachment stays under the flag below.
    View root = inflater.inflate(R.layout.appwidget_interesting_work_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Of the nineteen views passed to the constructor, the root and parentLayout are the same
   * object, so seventeen IDs are checked.
   */
  public static AppwidgetInterestingWorkCountdownBinding bind(View rootView) {
    // Kept outside the labeled block so the throw after it can read which lookup failed.
    int id;
    missingId: {
      // id is updated before each lookup. If bg_layout is absent, the block breaks while id equals
      // R.id.bg_layout, and the thrown message names that resource.
      id = R.id.after_work_emoji;
      TextView afterWorkEmoji = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (afterWorkEmoji == null) {
        break missingId;
      }

      id = R.id.after_work_layout;
      LinearLayout afterWorkLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (afterWorkLayout == null) {
        break missingId;
      }

      id = R.id.after_work_tc;
      TextClock afterWorkTc = (TextClock) PinyinHelper.findChildViewById(id, rootView);
      if (afterWorkTc == null) {
        break missingId;
      }

      id = R.id.after_work_title_tv;
      TextView afterWorkTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (afterWorkTitleTv == null) {
        break missingId;
      }

      id = R.id.before_work_emoji;
      TextView beforeWorkEmoji = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (beforeWorkEmoji == null) {
        break missingId;
      }

      id = R.id.before_work_layout;
      LinearLayout beforeWorkLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (beforeWorkLayout == null) {
        break missingId;
      }

      id = R.id.before_work_time_tv;
      TextView beforeWorkTimeTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (beforeWorkTimeTv == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.chronometer;
      // Casts like this raise ClassCastException when the ID exists but names a view of another
      // type, before any null check runs.
      Chronometer chronometer = (Chronometer) PinyinHelper.findChildViewById(id, rootView);
      if (chronometer == null) {
        break missingId;
      }

      // This cast runs after the first nine lookups, so if one of those is missing the
      // missing-view error is thrown before a wrong root type is noticed.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      id = R.id.work_status_img;
      ImageView workStatusImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (workStatusImg == null) {
        break missingId;
      }

      id = R.id.work_status_square;
      ImageView workStatusSquare = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (workStatusSquare == null) {
        break missingId;
      }

      id = R.id.work_status_title;
      TextView workStatusTitle = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (workStatusTitle == null) {
        break missingId;
      }

      id = R.id.working_layout;
      LinearLayout workingLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (workingLayout == null) {
        break missingId;
      }

      id = R.id.working_week_title;
      // Last lookup; reaching the return below means every earlier check passed.
      TextClock workingWeekTitle = (TextClock) PinyinHelper.findChildViewById(id, rootView);
      if (workingWeekTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with parentLayout being the same cast root as
      // the first argument.
      return new AppwidgetInterestingWorkCountdownBinding((RelativeLayout) rootView, afterWorkEmoji,
          afterWorkLayout, afterWorkTc, afterWorkTitleTv, beforeWorkEmoji, beforeWorkLayout,
          beforeWorkTimeTv, bgLayout, chronometer, parentLayout, square, wgtTopLayout,
          wgtViewLayout, workStatusImg, workStatusSquare, workStatusTitle, workingLayout,
          workingWeekTitle);
    }
    // getResourceName turns the ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
