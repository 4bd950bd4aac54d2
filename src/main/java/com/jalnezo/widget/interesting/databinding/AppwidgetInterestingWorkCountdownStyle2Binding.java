/*
 * Wraps an inflated work-countdown layout, second style, whose root is a RelativeLayout and
 * exposes a calendar area, month and week text views, countdown views, status views and nested
 * layouts as public final fields. inflate creates the layout and passes it to bind, which can also
 * wrap an existing view. bind checks each child in a fixed order and constructs the object only
 * when all are present, throwing with the first missing ID otherwise. parentLayout and getRoot
 * both yield the root view, and fields are set once in the private constructor.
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

public final class AppwidgetInterestingWorkCountdownStyle2Binding implements BindingRoot {
  /**
   * Same object as parentLayout; both are the view passed to bind, cast to RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final TextView afterWorkEmoji;

  public final LinearLayout afterWorkLayout;

  public final TextClock afterWorkTc;

  public final TextView afterWorkTitleTv;

  public final TextView beforeWorkEmoji;

  public final LinearLayout beforeWorkLayout;

  public final TextView beforeWorkTimeTv;

  public final FrameLayout bgLayout;

  /**
   * Looked up after bg_layout and before chronometer; its position in bind decides which ID is
   * reported when several are missing.
   */
  public final RelativeLayout calendarLayout;

  public final Chronometer chronometer;

  public final TextView monthTv;

  public final RelativeLayout parentLayout;

  /**
   * Despite its name this field is an ImageView, and bind casts the view under week_bg_layout to
   * ImageView.
   */
  public final ImageView weekBgLayout;

  public final LinearLayout weekLayout;

  /**
   * weekTv1 through weekTv7 are seven separate fields, each with its own ID and null check in
   * bind; no array or loop ties them together.
   */
  public final TextView weekTv1;

  public final TextView weekTv2;

  public final TextView weekTv3;

  public final TextView weekTv4;

  public final TextView weekTv5;

  public final TextView weekTv6;

  /**
   * Last of the seven week text views.
   */
  public final TextView weekTv7;

  /**
   * Looked up by ID like the other children, unlike parentLayout.
   */
  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  public final ImageView workStatusImg;

  public final TextView workStatusTitle;

  public final LinearLayout workingLayout;

  /**
   * Last view checked in bind, so it is reported only when all earlier views are present.
   */
  public final FrameLayout wrapCalendar;

  /**
   * Twenty-eight parameters, many sharing a type, so a swap between two TextViews compiles but
   * binds the wrong fields; the call in bind must match this order exactly.
   */
  private AppwidgetInterestingWorkCountdownStyle2Binding(RelativeLayout rootView,
      TextView afterWorkEmoji, LinearLayout afterWorkLayout, TextClock afterWorkTc,
      TextView afterWorkTitleTv, TextView beforeWorkEmoji, LinearLayout beforeWorkLayout,
      TextView beforeWorkTimeTv, FrameLayout bgLayout, RelativeLayout calendarLayout,
      Chronometer chronometer, TextView monthTv, RelativeLayout parentLayout, ImageView weekBgLayout,
      LinearLayout weekLayout, TextView weekTv1, TextView weekTv2, TextView weekTv3,
      TextView weekTv4, TextView weekTv5, TextView weekTv6, TextView weekTv7,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout, ImageView workStatusImg,
      TextView workStatusTitle, LinearLayout workingLayout, FrameLayout wrapCalendar) {
    this.rootView = rootView;
    this.afterWorkEmoji = afterWorkEmoji;
    this.afterWorkLayout = afterWorkLayout;
    this.afterWorkTc = afterWorkTc;
    this.afterWorkTitleTv = afterWorkTitleTv;
    this.beforeWorkEmoji = beforeWorkEmoji;
    this.beforeWorkLayout = beforeWorkLayout;
    this.beforeWorkTimeTv = beforeWorkTimeTv;
    this.bgLayout = bgLayout;
    this.calendarLayout = calendarLayout;
    this.chronometer = chronometer;
    this.monthTv = monthTv;
    this.parentLayout = parentLayout;
    this.weekBgLayout = weekBgLayout;
    this.weekLayout = weekLayout;
    this.weekTv1 = weekTv1;
    this.weekTv2 = weekTv2;
    this.weekTv3 = weekTv3;
    this.weekTv4 = weekTv4;
    this.weekTv5 = weekTv5;
    this.weekTv6 = weekTv6;
    this.weekTv7 = weekTv7;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
    this.workStatusImg = workStatusImg;
    this.workStatusTitle = workStatusTitle;
    this.workingLayout = workingLayout;
    this.wrapCalendar = wrapCalendar;
  }

  /**
   * Returns the stored root, the same view as parentLayout.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetInterestingWorkCountdownStyle2Binding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it without a
   * check.
   */
  public static AppwidgetInterestingWorkCountdownStyle2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach false lets the parent supply layout parameters
    // while the flag below controls attaching.
    View root = inflater.inflate(R.layout.appwidget_interesting_work_countdown_style_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twenty-six children are checked by ID; parentLayout is the root itself and needs no check.
   */
  public static AppwidgetInterestingWorkCountdownStyle2Binding bind(View rootView) {
    // Declared outside the block so its last value survives a break and names the failing lookup.
    int id;
    // A break from any check skips the constructor call and lands on the throw after the block.
    missingId: {
      // id is always set before the lookup it guards. If week_tv_4 is absent, the block breaks
      // with id equal to R.id.week_tv_4 and the message names it, while weekTv1 to weekTv3 are
      // discarded.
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

      id = R.id.calendar_layout;
      // A view under calendar_layout that is not a RelativeLayout fails this cast with
      // ClassCastException rather than the missing-view message.
      RelativeLayout calendarLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = (Chronometer) PinyinHelper.findChildViewById(id, rootView);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (monthTv == null) {
        break missingId;
      }

      // Cast without a lookup, after eleven children have been checked, so a missing earlier child
      // is reported before a wrong root type would be.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.week_bg_layout;
      ImageView weekBgLayout = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (weekBgLayout == null) {
        break missingId;
      }

      id = R.id.week_layout;
      LinearLayout weekLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (weekLayout == null) {
        break missingId;
      }

      // First of the seven week lookups, checked in order 1 to 7; the lowest-numbered missing one
      // is reported.
      id = R.id.week_tv_1;
      TextView weekTv1 = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (weekTv1 == null) {
        break missingId;
      }

      id = R.id.week_tv_2;
      TextView weekTv2 = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (weekTv2 == null) {
        break missingId;
      }

      id = R.id.week_tv_3;
      TextView weekTv3 = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (weekTv3 == null) {
        break missingId;
      }

      id = R.id.week_tv_4;
      TextView weekTv4 = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (weekTv4 == null) {
        break missingId;
      }

      id = R.id.week_tv_5;
      TextView weekTv5 = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (weekTv5 == null) {
        break missingId;
      }

      id = R.id.week_tv_6;
      TextView weekTv6 = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (weekTv6 == null) {
        break missingId;
      }

      id = R.id.week_tv_7;
      TextView weekTv7 = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (weekTv7 == null) {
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

      // Final lookup; reaching the return means every required child was found.
      id = R.id.wrap_calendar;
      FrameLayout wrapCalendar = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wrapCalendar == null) {
        break missingId;
      }

      // The root is cast again here for the first argument, while parentLayout holds the same
      // object from the earlier cast.
      return new AppwidgetInterestingWorkCountdownStyle2Binding((RelativeLayout) rootView, afterWorkEmoji,
          afterWorkLayout, afterWorkTc, afterWorkTitleTv, beforeWorkEmoji, beforeWorkLayout,
          beforeWorkTimeTv, bgLayout, calendarLayout, chronometer, monthTv, parentLayout, weekBgLayout,
          weekLayout, weekTv1, weekTv2, weekTv3, weekTv4, weekTv5, weekTv6, weekTv7, wgtTopLayout,
          wgtViewLayout, workStatusImg, workStatusTitle, workingLayout, wrapCalendar);
    }
    // Converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers must catch that type to handle
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
