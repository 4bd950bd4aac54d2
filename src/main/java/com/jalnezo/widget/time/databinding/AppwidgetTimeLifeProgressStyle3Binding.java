/*
 * Binds the appwidget_time_life_progress_style_3 layout, a set of day, month, year and life rows,
 * each with a title, a value text, a ProgressBar and a FrameLayout bar. inflate creates the tree
 * and hands its root to bind. bind resolves twenty-three views one by one against that root and
 * stops at the first null. Only a complete set reaches the private constructor, so every public
 * field of a returned binding is non-null and fixed for its lifetime. parentLayout is not looked
 * up; it is the root itself.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTimeLifeProgressStyle3Binding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ProgressBar dayProgressPb;

  @NonNull
  public final TextView dayTitleTv;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final ProgressBar lifeProgressPb;

  @NonNull
  public final TextView lifeTitleTv;

  @NonNull
  public final TextView lifeTv;

  @NonNull
  public final ProgressBar monthProgressPb;

  @NonNull
  public final TextView monthTitleTv;

  @NonNull
  public final TextView monthTv;

  /**
   * This holds the same object as rootView, which bind casts, so it is the view that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * The four progress*Bar fields are FrameLayouts, separate from the four *ProgressPb ProgressBar
   * fields. Both sets are required by bind.
   */
  @NonNull
  public final FrameLayout progressDayBar;

  @NonNull
  public final FrameLayout progressLifeBar;

  @NonNull
  public final FrameLayout progressMonthBar;

  @NonNull
  public final FrameLayout progressYearBar;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  @NonNull
  public final ProgressBar yearProgressPb;

  @NonNull
  public final TextView yearTitleTv;

  @NonNull
  public final TextView yearTv;

  @NonNull
  public static AppwidgetTimeLifeProgressStyle3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeLifeProgressStyle3Binding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false for attach, so parent only provides layout parameters.
    // Attaching happens through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_time_life_progress_style_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means a freshly inflated layout gets the same required-view checks as a
    // tree bound from elsewhere.
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This returns the root passed to bind, not a separately looked-up view.
    return rootView;
  }

  /**
   * The constructor is private, so instances come only from bind after every lookup has produced a
   * view. Arguments follow field order, with the same class in each position.
   */
  private AppwidgetTimeLifeProgressStyle3Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull FrameLayout bottomLayout,
      @NonNull ProgressBar dayProgressPb, @NonNull TextView dayTitleTv, @NonNull TextView dayTv,
      @NonNull ProgressBar lifeProgressPb, @NonNull TextView lifeTitleTv, @NonNull TextView lifeTv,
      @NonNull ProgressBar monthProgressPb, @NonNull TextView monthTitleTv,
      @NonNull TextView monthTv, @NonNull RelativeLayout parentLayout,
      @NonNull FrameLayout progressDayBar, @NonNull FrameLayout progressLifeBar,
      @NonNull FrameLayout progressMonthBar, @NonNull FrameLayout progressYearBar,
      @NonNull ImageView square, @NonNull FrameLayout topLayout,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout,
      @NonNull ProgressBar yearProgressPb, @NonNull TextView yearTitleTv, @NonNull TextView yearTv) {
    // Each argument is stored unchanged. To add a view, change the field, this parameter list and
    // the call in bind together, in the same position.
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.bottomLayout = bottomLayout;
    this.dayProgressPb = dayProgressPb;
    this.dayTitleTv = dayTitleTv;
    this.dayTv = dayTv;
    this.lifeProgressPb = lifeProgressPb;
    this.lifeTitleTv = lifeTitleTv;
    this.lifeTv = lifeTv;
    this.monthProgressPb = monthProgressPb;
    this.monthTitleTv = monthTitleTv;
    this.monthTv = monthTv;
    this.parentLayout = parentLayout;
    this.progressDayBar = progressDayBar;
    this.progressLifeBar = progressLifeBar;
    this.progressMonthBar = progressMonthBar;
    this.progressYearBar = progressYearBar;
    this.square = square;
    this.topLayout = topLayout;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
    this.yearProgressPb = yearProgressPb;
    this.yearTitleTv = yearTitleTv;
    this.yearTv = yearTv;
  }

  @NonNull
  public static AppwidgetTimeLifeProgressStyle3Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_layout;
      // Checks run in alphabetical order of the id names. If, say, day_tv and year_tv are both
      // missing, the block exits at day_tv and the message names only that id.
      FrameLayout bgLayout = PinyinHelper.findChildViewById(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      FrameLayout bottomLayout = PinyinHelper.findChildViewById(id, rootView);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.day_progress_pb;
      ProgressBar dayProgressPb = PinyinHelper.findChildViewById(id, rootView);
      if (dayProgressPb == null) {
        break missingId;
      }

      id = R.id.day_title_tv;
      TextView dayTitleTv = PinyinHelper.findChildViewById(id, rootView);
      if (dayTitleTv == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = PinyinHelper.findChildViewById(id, rootView);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.life_progress_pb;
      ProgressBar lifeProgressPb = PinyinHelper.findChildViewById(id, rootView);
      if (lifeProgressPb == null) {
        break missingId;
      }

      id = R.id.life_title_tv;
      TextView lifeTitleTv = PinyinHelper.findChildViewById(id, rootView);
      if (lifeTitleTv == null) {
        break missingId;
      }

      id = R.id.life_tv;
      TextView lifeTv = PinyinHelper.findChildViewById(id, rootView);
      if (lifeTv == null) {
        break missingId;
      }

      id = R.id.month_progress_pb;
      ProgressBar monthProgressPb = PinyinHelper.findChildViewById(id, rootView);
      if (monthProgressPb == null) {
        break missingId;
      }

      id = R.id.month_title_tv;
      TextView monthTitleTv = PinyinHelper.findChildViewById(id, rootView);
      if (monthTitleTv == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = PinyinHelper.findChildViewById(id, rootView);
      if (monthTv == null) {
        break missingId;
      }

      // The cast happens here, midway through the lookups. A non-RelativeLayout root whose first
      // eleven lookups succeed throws ClassCastException here before any later missing view is
      // reported.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.progress_day_bar;
      FrameLayout progressDayBar = PinyinHelper.findChildViewById(id, rootView);
      if (progressDayBar == null) {
        break missingId;
      }

      id = R.id.progress_life_bar;
      FrameLayout progressLifeBar = PinyinHelper.findChildViewById(id, rootView);
      if (progressLifeBar == null) {
        break missingId;
      }

      id = R.id.progress_month_bar;
      FrameLayout progressMonthBar = PinyinHelper.findChildViewById(id, rootView);
      if (progressMonthBar == null) {
        break missingId;
      }

      id = R.id.progress_year_bar;
      FrameLayout progressYearBar = PinyinHelper.findChildViewById(id, rootView);
      if (progressYearBar == null) {
        break missingId;
      }

      // square is the only ImageView in this binding; it is required like the rest.
      id = R.id.square;
      ImageView square = PinyinHelper.findChildViewById(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = PinyinHelper.findChildViewById(id, rootView);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = PinyinHelper.findChildViewById(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      // wgt_view_layout is typed as a RelativeLayout, unlike the sibling top layouts, which are
      // FrameLayouts.
      RelativeLayout wgtViewLayout = PinyinHelper.findChildViewById(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      id = R.id.year_progress_pb;
      ProgressBar yearProgressPb = PinyinHelper.findChildViewById(id, rootView);
      if (yearProgressPb == null) {
        break missingId;
      }

      id = R.id.year_title_tv;
      TextView yearTitleTv = PinyinHelper.findChildViewById(id, rootView);
      if (yearTitleTv == null) {
        break missingId;
      }

      // This is the last check, so reaching the constructor means all twenty-two looked-up views
      // are present.
      id = R.id.year_tv;
      TextView yearTv = PinyinHelper.findChildViewById(id, rootView);
      if (yearTv == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and parentLayout refer to
      // the same object.
      return new AppwidgetTimeLifeProgressStyle3Binding((RelativeLayout) rootView, bgLayout,
          bottomLayout, dayProgressPb, dayTitleTv, dayTv, lifeProgressPb, lifeTitleTv, lifeTv,
          monthProgressPb, monthTitleTv, monthTv, parentLayout, progressDayBar, progressLifeBar,
          progressMonthBar, progressYearBar, square, topLayout, wgtTopLayout, wgtViewLayout,
          yearProgressPb, yearTitleTv, yearTv);
    }
    // id still holds the value set just before the failed lookup. getResourceName gives its
    // package:type/entry form, such as one ending in id/year_tv, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
