/*
 * Wraps the view tree of the layout appwidget_interesting_day_money_style_2 in typed, non-null
 * field references, so callers reach each child view without doing their own lookups. There are
 * two ways to get an instance: inflate, which inflates that layout and hands the new root to bind,
 * or bind called directly on a tree that is already inflated. bind resolves each required child by
 * ID and calls the private constructor only when all of them are found; otherwise it throws. Once
 * built, an instance never changes, because every field is final and set once in the constructor.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetInterestingDayMoneyStyle2Binding implements BindingRoot {
  /**
   * Holds the whole inflated tree; it is private and reachable only through getRoot. Instances
   * come only from bind, which passes the same RelativeLayout here and as parentLayout, so both
   * fields always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView afterWorkTitleTv;

  @NonNull
  public final LinearLayout beforeWorkLayout;

  @NonNull
  public final TextView beforeWorkStartWorkTv;

  @NonNull
  public final TextView beforeWorkTimeTv;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final RelativeLayout calendarLayout;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView computerEmoji;

  @NonNull
  public final GridLayout cowHorseLayout;

  @NonNull
  public final ImageView cowImg;

  @NonNull
  public final TextView dayMoneyAmount;

  @NonNull
  public final TextView dayMoneyTitle;

  @NonNull
  public final ImageView horseImg;

  @NonNull
  public final TextView monthTv;

  /**
   * Not found by ID lookup: bind fills it with the root view itself, cast to RelativeLayout, so it
   * is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square1Img;

  @NonNull
  public final ImageView square2Img;

  @NonNull
  public final ImageView weekBgLayout;

  @NonNull
  public final LinearLayout weekLayout;

  /**
   * weekTv1 through weekTv7 are seven separate text views, each looked up by its own ID. bind
   * requires all seven, so a layout that drops any one of them cannot be bound.
   */
  @NonNull
  public final TextView weekTv1;

  @NonNull
  public final TextView weekTv2;

  @NonNull
  public final TextView weekTv3;

  @NonNull
  public final TextView weekTv4;

  @NonNull
  public final TextView weekTv5;

  @NonNull
  public final TextView weekTv6;

  @NonNull
  public final TextView weekTv7;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  @NonNull
  public final TextView workStatus;

  @NonNull
  public final LinearLayout workingLayout;

  @NonNull
  public final FrameLayout wrapCalendar;

  /**
   * Private, so bind is the only way to build an instance. It only assigns and does no checks,
   * relying on bind to have resolved every argument to a non-null view.
   */
  private AppwidgetInterestingDayMoneyStyle2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView afterWorkTitleTv, @NonNull LinearLayout beforeWorkLayout,
      @NonNull TextView beforeWorkStartWorkTv, @NonNull TextView beforeWorkTimeTv,
      @NonNull FrameLayout bgLayout, @NonNull RelativeLayout calendarLayout,
      @NonNull Chronometer chronometer, @NonNull TextView computerEmoji,
      @NonNull GridLayout cowHorseLayout, @NonNull ImageView cowImg,
      @NonNull TextView dayMoneyAmount, @NonNull TextView dayMoneyTitle,
      @NonNull ImageView horseImg, @NonNull TextView monthTv, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView square1Img, @NonNull ImageView square2Img, @NonNull ImageView weekBgLayout,
      @NonNull LinearLayout weekLayout, @NonNull TextView weekTv1, @NonNull TextView weekTv2,
      @NonNull TextView weekTv3, @NonNull TextView weekTv4, @NonNull TextView weekTv5,
      @NonNull TextView weekTv6, @NonNull TextView weekTv7, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout, @NonNull TextView workStatus,
      @NonNull LinearLayout workingLayout, @NonNull FrameLayout wrapCalendar) {
    this.rootView = rootView;
    this.afterWorkTitleTv = afterWorkTitleTv;
    this.beforeWorkLayout = beforeWorkLayout;
    this.beforeWorkStartWorkTv = beforeWorkStartWorkTv;
    this.beforeWorkTimeTv = beforeWorkTimeTv;
    this.bgLayout = bgLayout;
    this.calendarLayout = calendarLayout;
    this.chronometer = chronometer;
    this.computerEmoji = computerEmoji;
    this.cowHorseLayout = cowHorseLayout;
    this.cowImg = cowImg;
    this.dayMoneyAmount = dayMoneyAmount;
    this.dayMoneyTitle = dayMoneyTitle;
    this.horseImg = horseImg;
    this.monthTv = monthTv;
    this.parentLayout = parentLayout;
    this.square1Img = square1Img;
    this.square2Img = square2Img;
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
    this.workStatus = workStatus;
    this.workingLayout = workingLayout;
    this.wrapCalendar = wrapCalendar;
  }

  /**
   * Returns the root typed as RelativeLayout rather than plain View, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with no parent, so the root's layout_* attributes get
   * no parent to build layout params from and the view is attached nowhere.
   */
  @NonNull
  public static AppwidgetInterestingDayMoneyStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingDayMoneyStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutInflater can build layout params for the root, but always with
    // attachToRoot false. Attaching is done by hand below, so the value returned here is the
    // inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.appwidget_interesting_day_money_style_2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required child is missing the exception comes after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingDayMoneyStyle2Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step writes it before searching, so when a
    // break leaves the block it still names the view that was not found.
    int id;
    // Labeled block used as a forward jump: any null lookup breaks out to the error path after it,
    // and the only normal exit is the return at its end. The later local String of the same name
    // does not clash, since Java keeps labels and variables apart.
    missingId:
    {
      // Lookups run in field order and stop at the first miss, so only that one is reported even
      // if more are absent. Example: if after_work_title_tv is found but before_work_layout is
      // not, id still holds R.id.before_work_layout at the break, and the message names that ID.
      id = R.id.after_work_title_tv;
      TextView afterWorkTitleTv = PinyinHelper.findViewByIdRecursive(R.id.after_work_title_tv, rootView);
      if (afterWorkTitleTv == null) {
        break missingId;
      }

      id = R.id.before_work_layout;
      LinearLayout beforeWorkLayout = PinyinHelper.findViewByIdRecursive(R.id.before_work_layout, rootView);
      if (beforeWorkLayout == null) {
        break missingId;
      }

      id = R.id.before_work_start_work_tv;
      TextView beforeWorkStartWorkTv = PinyinHelper.findViewByIdRecursive(R.id.before_work_start_work_tv, rootView);
      if (beforeWorkStartWorkTv == null) {
        break missingId;
      }

      id = R.id.before_work_time_tv;
      TextView beforeWorkTimeTv = PinyinHelper.findViewByIdRecursive(R.id.before_work_time_tv, rootView);
      if (beforeWorkTimeTv == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = PinyinHelper.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.calendar_layout;
      RelativeLayout calendarLayout = PinyinHelper.findViewByIdRecursive(R.id.calendar_layout, rootView);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = PinyinHelper.findViewByIdRecursive(R.id.chronometer, rootView);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.computer_emoji;
      TextView computerEmoji = PinyinHelper.findViewByIdRecursive(R.id.computer_emoji, rootView);
      if (computerEmoji == null) {
        break missingId;
      }

      id = R.id.cow_horse_layout;
      GridLayout cowHorseLayout = PinyinHelper.findViewByIdRecursive(R.id.cow_horse_layout, rootView);
      if (cowHorseLayout == null) {
        break missingId;
      }

      id = R.id.cow_img;
      ImageView cowImg = PinyinHelper.findViewByIdRecursive(R.id.cow_img, rootView);
      if (cowImg == null) {
        break missingId;
      }

      id = R.id.day_money_amount;
      TextView dayMoneyAmount = PinyinHelper.findViewByIdRecursive(R.id.day_money_amount, rootView);
      if (dayMoneyAmount == null) {
        break missingId;
      }

      id = R.id.day_money_title;
      TextView dayMoneyTitle = PinyinHelper.findViewByIdRecursive(R.id.day_money_title, rootView);
      if (dayMoneyTitle == null) {
        break missingId;
      }

      id = R.id.horse_img;
      ImageView horseImg = PinyinHelper.findViewByIdRecursive(R.id.horse_img, rootView);
      if (horseImg == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = PinyinHelper.findViewByIdRecursive(R.id.month_tv, rootView);
      if (monthTv == null) {
        break missingId;
      }

      // Taken from the root itself, with no lookup and no update to id, so it can never trigger
      // the break. A root that is not a RelativeLayout fails here with ClassCastException instead
      // of the missing-view exception.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square_1_img;
      ImageView square1Img = PinyinHelper.findViewByIdRecursive(R.id.square_1_img, rootView);
      if (square1Img == null) {
        break missingId;
      }

      id = R.id.square_2_img;
      ImageView square2Img = PinyinHelper.findViewByIdRecursive(R.id.square_2_img, rootView);
      if (square2Img == null) {
        break missingId;
      }

      id = R.id.week_bg_layout;
      ImageView weekBgLayout = PinyinHelper.findViewByIdRecursive(R.id.week_bg_layout, rootView);
      if (weekBgLayout == null) {
        break missingId;
      }

      id = R.id.week_layout;
      LinearLayout weekLayout = PinyinHelper.findViewByIdRecursive(R.id.week_layout, rootView);
      if (weekLayout == null) {
        break missingId;
      }

      id = R.id.week_tv_1;
      TextView weekTv1 = PinyinHelper.findViewByIdRecursive(R.id.week_tv_1, rootView);
      if (weekTv1 == null) {
        break missingId;
      }

      id = R.id.week_tv_2;
      TextView weekTv2 = PinyinHelper.findViewByIdRecursive(R.id.week_tv_2, rootView);
      if (weekTv2 == null) {
        break missingId;
      }

      id = R.id.week_tv_3;
      TextView weekTv3 = PinyinHelper.findViewByIdRecursive(R.id.week_tv_3, rootView);
      if (weekTv3 == null) {
        break missingId;
      }

      id = R.id.week_tv_4;
      TextView weekTv4 = PinyinHelper.findViewByIdRecursive(R.id.week_tv_4, rootView);
      if (weekTv4 == null) {
        break missingId;
      }

      id = R.id.week_tv_5;
      TextView weekTv5 = PinyinHelper.findViewByIdRecursive(R.id.week_tv_5, rootView);
      if (weekTv5 == null) {
        break missingId;
      }

      id = R.id.week_tv_6;
      TextView weekTv6 = PinyinHelper.findViewByIdRecursive(R.id.week_tv_6, rootView);
      if (weekTv6 == null) {
        break missingId;
      }

      id = R.id.week_tv_7;
      TextView weekTv7 = PinyinHelper.findViewByIdRecursive(R.id.week_tv_7, rootView);
      if (weekTv7 == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = PinyinHelper.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = PinyinHelper.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      id = R.id.work_status;
      TextView workStatus = PinyinHelper.findViewByIdRecursive(R.id.work_status, rootView);
      if (workStatus == null) {
        break missingId;
      }

      id = R.id.working_layout;
      LinearLayout workingLayout = PinyinHelper.findViewByIdRecursive(R.id.working_layout, rootView);
      if (workingLayout == null) {
        break missingId;
      }

      id = R.id.wrap_calendar;
      FrameLayout wrapCalendar = PinyinHelper.findViewByIdRecursive(R.id.wrap_calendar, rootView);
      if (wrapCalendar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again here and
      // passed both as rootView and as parentLayout.
      return new AppwidgetInterestingDayMoneyStyle2Binding((RelativeLayout) rootView,
          afterWorkTitleTv, beforeWorkLayout, beforeWorkStartWorkTv, beforeWorkTimeTv, bgLayout,
          calendarLayout, chronometer, computerEmoji, cowHorseLayout, cowImg, dayMoneyAmount,
          dayMoneyTitle, horseImg, monthTv, parentLayout, square1Img, square2Img, weekBgLayout,
          weekLayout, weekTv1, weekTv2, weekTv3, weekTv4, weekTv5, weekTv6, weekTv7, wgtTopLayout,
          wgtViewLayout, workStatus, workingLayout, wrapCalendar);
    }
    // Turns the numeric ID into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as an unchecked NullPointerException instead of leaving any field
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
