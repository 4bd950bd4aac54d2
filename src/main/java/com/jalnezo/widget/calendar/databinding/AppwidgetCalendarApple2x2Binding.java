/*
 * Keeps direct references to the views of the appwidget_calendar_apple_2x2 layout, a
 * RelativeLayout root with fourteen required children. These are a background frame, a month
 * label, a shape image, a row of seven week labels and three further containers. inflate builds
 * the tree from that layout and hands it to bind. bind resolves each child by id in a fixed order
 * and builds the object, or throws a NullPointerException naming the first missing id.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class AppwidgetCalendarApple2x2Binding implements BindingRoot {
  /**
   * Root returned by getRoot; it is the same object as parentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final TextView monthTv;

  /**
   * Not found by id: bind casts the root to RelativeLayout and stores it here.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final LinearLayout weekLayout;

  /**
   * The seven week fields map to ids week_tv_1 through week_tv_7. The ids put an underscore before
   * the digit, so field and id names differ in form.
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
  public final FrameLayout wrapCalendar;

  /**
   * Private, so instances come only from bind after all fourteen lookups return non-null views.
   */
  private AppwidgetCalendarApple2x2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull TextView monthTv, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView shape, @NonNull LinearLayout weekLayout, @NonNull TextView weekTv1,
      @NonNull TextView weekTv2, @NonNull TextView weekTv3, @NonNull TextView weekTv4,
      @NonNull TextView weekTv5, @NonNull TextView weekTv6, @NonNull TextView weekTv7,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout,
      @NonNull FrameLayout wrapCalendar) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.monthTv = monthTv;
    this.parentLayout = parentLayout;
    this.shape = shape;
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
    this.wrapCalendar = wrapCalendar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCalendarApple2x2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCalendarApple2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching is left to addView below. attachToParent
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.appwidget_calendar_apple_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCalendarApple2x2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order runs bg_layout, month_tv, then the root cast, then shape, week_layout, the
      // seven week labels and the three remaining containers.
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (monthTv == null) {
        break missingId;
      }

      // The cast sits between the month_tv and shape lookups. A root that is not a RelativeLayout
      // therefore throws ClassCastException here, and a missing shape or any later view is never
      // reported.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.shape;
      ImageView shape = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (shape == null) {
        break missingId;
      }

      id = R.id.week_layout;
      LinearLayout weekLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (weekLayout == null) {
        break missingId;
      }

      // Each week label is fetched on its own, so if week_tv_5 alone is absent, labels 1 to 4
      // succeed and the message names week_tv_5.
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

      // Last required lookup; passing it means every child was found.
      id = R.id.wrap_calendar;
      FrameLayout wrapCalendar = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wrapCalendar == null) {
        break missingId;
      }

      return new AppwidgetCalendarApple2x2Binding((RelativeLayout) rootView, bgLayout, monthTv,
          parentLayout, shape, weekLayout, weekTv1, weekTv2, weekTv3, weekTv4, weekTv5, weekTv6,
          weekTv7, wgtTopLayout, wgtViewLayout, wrapCalendar);
    }
    // id keeps the value set just before the failing lookup, so the message points at that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
