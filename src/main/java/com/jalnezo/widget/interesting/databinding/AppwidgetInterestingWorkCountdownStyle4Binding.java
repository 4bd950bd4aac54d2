/*
 * Holds typed references to the views of the appwidget_interesting_work_countdown_style_4 layout,
 * whose root must be a RelativeLayout. Next to the other countdown holder in this package, it adds
 * a calendar group (calendarLayout, wrapCalendar, monthTv, weekLayout, weekBgLayout and seven week
 * TextViews) and has no square field. The inflate overloads inflate the layout and delegate to
 * bind. bind resolves twenty-five ids one after another and builds the holder only if none is
 * null; otherwise it throws NullPointerException naming the first id that failed. Fields are final
 * and set once in the private constructor, and getRoot returns the bound root.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetInterestingWorkCountdownStyle4Binding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView afterWorkTitleTv;

  @NonNull
  public final FrameLayout beforeWorkLayout;

  @NonNull
  public final FrameLayout bgLayout;

  /**
   * Resolved from calendar_layout. It must be a RelativeLayout in the XML, because the result is
   * assigned straight into this type.
   */
  @NonNull
  public final RelativeLayout calendarLayout;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView monthTv;

  /**
   * Filled with the root view itself instead of an id lookup.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * The only square view this holder binds; bind never looks up a plain square id.
   */
  @NonNull
  public final ImageView square1;

  @NonNull
  public final TextView startWorkBtn;

  @NonNull
  public final TextView startWorkTv;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final ImageView weekBgLayout;

  @NonNull
  public final LinearLayout weekLayout;

  /**
   * First of seven TextViews, weekTv1 to weekTv7, bound in numeric order to week_tv_1 through
   * week_tv_7.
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
  public final LinearLayout workTimeLayout;

  @NonNull
  public final TextView workTimeTitleTv;

  @NonNull
  public final FrameLayout wrapCalendar;

  /**
   * Private: instances come only from bind, after all twenty-five lookups have passed, so no
   * public field is ever null.
   */
  private AppwidgetInterestingWorkCountdownStyle4Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView afterWorkTitleTv, @NonNull FrameLayout beforeWorkLayout,
      @NonNull FrameLayout bgLayout, @NonNull RelativeLayout calendarLayout,
      @NonNull Chronometer chronometer, @NonNull TextView monthTv,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView square1,
      @NonNull TextView startWorkBtn, @NonNull TextView startWorkTv, @NonNull ImageView statusImg,
      @NonNull FrameLayout topLayout, @NonNull ImageView weekBgLayout,
      @NonNull LinearLayout weekLayout, @NonNull TextView weekTv1, @NonNull TextView weekTv2,
      @NonNull TextView weekTv3, @NonNull TextView weekTv4, @NonNull TextView weekTv5,
      @NonNull TextView weekTv6, @NonNull TextView weekTv7, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout, @NonNull LinearLayout workTimeLayout,
      @NonNull TextView workTimeTitleTv, @NonNull FrameLayout wrapCalendar) {
    this.rootView = rootView;
    this.afterWorkTitleTv = afterWorkTitleTv;
    this.beforeWorkLayout = beforeWorkLayout;
    this.bgLayout = bgLayout;
    this.calendarLayout = calendarLayout;
    this.chronometer = chronometer;
    this.monthTv = monthTv;
    this.parentLayout = parentLayout;
    this.square1 = square1;
    this.startWorkBtn = startWorkBtn;
    this.startWorkTv = startWorkTv;
    this.statusImg = statusImg;
    this.topLayout = topLayout;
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
    this.workTimeLayout = workTimeLayout;
    this.workTimeTitleTv = workTimeTitleTv;
    this.wrapCalendar = wrapCalendar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingWorkCountdownStyle4Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingWorkCountdownStyle4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag false whatever the caller asked. A non-null parent only
    // supplies layout params, and attaching is done below, so bind always receives the inflated
    // root itself.
    View root = inflater.inflate(R.layout.appwidget_interesting_work_countdown_style_4, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingWorkCountdownStyle4Binding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress out of the labeled block, so the error can name it.
    int id;
    // Each null result breaks here to the throw. Lookups follow alphabetical field order, so with
    // week_tv_3 and wrap_calendar both absent, the message names week_tv_3.
    missingId: {
      id = R.id.after_work_title_tv;
      TextView afterWorkTitleTv = PinyinHelper.findViewById(id, rootView);
      if (afterWorkTitleTv == null) {
        break missingId;
      }

      id = R.id.before_work_layout;
      FrameLayout beforeWorkLayout = PinyinHelper.findViewById(id, rootView);
      if (beforeWorkLayout == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = PinyinHelper.findViewById(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.calendar_layout;
      RelativeLayout calendarLayout = PinyinHelper.findViewById(id, rootView);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = PinyinHelper.findViewById(id, rootView);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = PinyinHelper.findViewById(id, rootView);
      if (monthTv == null) {
        break missingId;
      }

      // Cast, not looked up, so id keeps its previous value; a non-RelativeLayout root throws
      // ClassCastException at this point.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square_1;
      ImageView square1 = PinyinHelper.findViewById(id, rootView);
      if (square1 == null) {
        break missingId;
      }

      id = R.id.start_work_btn;
      TextView startWorkBtn = PinyinHelper.findViewById(id, rootView);
      if (startWorkBtn == null) {
        break missingId;
      }

      id = R.id.start_work_tv;
      TextView startWorkTv = PinyinHelper.findViewById(id, rootView);
      if (startWorkTv == null) {
        break missingId;
      }

      id = R.id.status_img;
      ImageView statusImg = PinyinHelper.findViewById(id, rootView);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = PinyinHelper.findViewById(id, rootView);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.week_bg_layout;
      ImageView weekBgLayout = PinyinHelper.findViewById(id, rootView);
      if (weekBgLayout == null) {
        break missingId;
      }

      id = R.id.week_layout;
      LinearLayout weekLayout = PinyinHelper.findViewById(id, rootView);
      if (weekLayout == null) {
        break missingId;
      }

      // Each week TextView is checked on its own. If only week_tv_5 is absent, the four before it
      // pass and the message names week_tv_5.
      id = R.id.week_tv_1;
      TextView weekTv1 = PinyinHelper.findViewById(id, rootView);
      if (weekTv1 == null) {
        break missingId;
      }

      id = R.id.week_tv_2;
      TextView weekTv2 = PinyinHelper.findViewById(id, rootView);
      if (weekTv2 == null) {
        break missingId;
      }

      id = R.id.week_tv_3;
      TextView weekTv3 = PinyinHelper.findViewById(id, rootView);
      if (weekTv3 == null) {
        break missingId;
      }

      id = R.id.week_tv_4;
      TextView weekTv4 = PinyinHelper.findViewById(id, rootView);
      if (weekTv4 == null) {
        break missingId;
      }

      id = R.id.week_tv_5;
      TextView weekTv5 = PinyinHelper.findViewById(id, rootView);
      if (weekTv5 == null) {
        break missingId;
      }

      id = R.id.week_tv_6;
      TextView weekTv6 = PinyinHelper.findViewById(id, rootView);
      if (weekTv6 == null) {
        break missingId;
      }

      id = R.id.week_tv_7;
      TextView weekTv7 = PinyinHelper.findViewById(id, rootView);
      if (weekTv7 == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = PinyinHelper.findViewById(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = PinyinHelper.findViewById(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      id = R.id.work_time_layout;
      LinearLayout workTimeLayout = PinyinHelper.findViewById(id, rootView);
      if (workTimeLayout == null) {
        break missingId;
      }

      id = R.id.work_time_title_tv;
      TextView workTimeTitleTv = PinyinHelper.findViewById(id, rootView);
      if (workTimeTitleTv == null) {
        break missingId;
      }

      // The last lookup in alphabetical order. A layout missing only wrap_calendar still runs
      // through the twenty-four checks before it, then fails here.
      id = R.id.wrap_calendar;
      FrameLayout wrapCalendar = PinyinHelper.findViewById(id, rootView);
      if (wrapCalendar == null) {
        break missingId;
      }

      // Runs only after every lookup above is non-null. Casting the root again for rootView makes
      // it the same reference as parentLayout.
      return new AppwidgetInterestingWorkCountdownStyle4Binding((RelativeLayout) rootView,
          afterWorkTitleTv, beforeWorkLayout, bgLayout, calendarLayout, chronometer, monthTv,
          parentLayout, square1, startWorkBtn, startWorkTv, statusImg, topLayout, weekBgLayout,
          weekLayout, weekTv1, weekTv2, weekTv3, weekTv4, weekTv5, weekTv6, weekTv7, wgtTopLayout,
          wgtViewLayout, workTimeLayout, workTimeTitleTv, wrapCalendar);
    }
    // getResourceName maps the stored integer id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never holds a holder that is only partly
    // bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
