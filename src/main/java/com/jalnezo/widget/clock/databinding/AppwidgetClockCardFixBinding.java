/*
 * Binds the appwidget_clock_card_fix layout, whose three clock views are FixTextClock rather than
 * TextClock, to final fields. inflate creates the layout and defers to bind. bind resolves
 * bg_layout, clock_tv, date_area_layout, date_tv, square and week_tv in that order, and throws on
 * the first one it cannot find. The private constructor only stores what bind found. The root is
 * both the getRoot result and parentLayout.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.dalsatec.core.widget.FixTextClock;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetClockCardFixBinding implements BindingRoot {
  /**
   * Set from the root passed to bind, cast to RelativeLayout; the same object is exposed publicly
   * as parentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final FixTextClock clockTv;

  @NonNull
  public final LinearLayout dateAreaLayout;

  @NonNull
  public final FixTextClock dateTv;

  /**
   * Taken directly from the root rather than found by ID, so it can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FixTextClock weekTv;

  /**
   * Reachable only through bind, which guarantees that every argument here is non-null.
   */
  private AppwidgetClockCardFixBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull FixTextClock clockTv,
      @NonNull LinearLayout dateAreaLayout, @NonNull FixTextClock dateTv,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView square,
      @NonNull FixTextClock weekTv) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.clockTv = clockTv;
    this.dateAreaLayout = dateAreaLayout;
    this.dateTv = dateTv;
    this.parentLayout = parentLayout;
    this.square = square;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockCardFixBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no parent-generated layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockCardFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params at this step; attaching happens
    // through the explicit addView. That call requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_clock_card_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockCardFixBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.clock_tv;
      // A view under clock_tv that is not a FixTextClock makes this cast throw ClassCastException
      // rather than reaching the missing-view branch.
      FixTextClock clockTv = (FixTextClock) PinyinHelper.findChildViewById(id, rootView);
      if (clockTv == null) {
        break missingId;
      }

      id = R.id.date_area_layout;
      LinearLayout dateAreaLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (dateAreaLayout == null) {
        break missingId;
      }

      id = R.id.date_tv;
      FixTextClock dateTv = (FixTextClock) PinyinHelper.findChildViewById(id, rootView);
      if (dateTv == null) {
        break missingId;
      }

      // Casting the root here means a root of any other type throws ClassCastException before the
      // square and week_tv lookups run.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.week_tv;
      FixTextClock weekTv = (FixTextClock) PinyinHelper.findChildViewById(id, rootView);
      if (weekTv == null) {
        break missingId;
      }

      return new AppwidgetClockCardFixBinding((RelativeLayout) rootView, bgLayout, clockTv,
          dateAreaLayout, dateTv, parentLayout, square, weekTv);
    }
    // Only reached by a break, so id is the ID whose lookup returned null. For example, if square
    // is absent, id equals R.id.square and the message ends with id/square.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
