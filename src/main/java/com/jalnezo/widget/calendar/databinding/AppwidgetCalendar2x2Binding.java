/*
 * Gives typed access to the appwidget_calendar_2x2 layout: TextClocks for day of month and week, a
 * month TextView, several layout containers, an ImageView, and item1, a nested
 * AppwidgetCalendar2x2Item3Binding over a sub-view. inflate creates the tree detached and always
 * finishes through bind. bind checks the required ids in sequence, binds the nested item as soon
 * as its view is found, and builds an immutable instance. Any absent view ends binding with a
 * NullPointerException naming that view's resource.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetCalendar2x2Binding implements BindingRoot {
  /**
   * The layout root, exposed via getRoot; bind stores the same object in parentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final RelativeLayout clickLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextClock dayOfMonth;

  /**
   * A binding object, not a view; its own root is whatever view bind found under the item1 id.
   */
  @NonNull
  public final AppwidgetCalendar2x2Item3Binding item1;

  @NonNull
  public final TextView month;

  /**
   * Set from the root view by a cast rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final TextClock week;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetCalendar2x2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull RelativeLayout clickLayout,
      @NonNull FrameLayout container, @NonNull TextClock dayOfMonth,
      @NonNull AppwidgetCalendar2x2Item3Binding item1, @NonNull TextView month,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView square, @NonNull TextClock week,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.clickLayout = clickLayout;
    this.container = container;
    this.dayOfMonth = dayOfMonth;
    this.item1 = item1;
    this.month = month;
    this.parentLayout = parentLayout;
    this.square = square;
    this.week = week;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCalendar2x2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the result is detached and its root has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCalendar2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root bind expects; the
    // optional attach is done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_calendar_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCalendar2x2Binding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies the first view that could not be
    // found.
    int id;
    // Each null lookup breaks out of this labeled block to the error code after it. The order of
    // checks sets which id is reported: if day_of_month and week are both missing, day_of_month is
    // named.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.click_layout;
      RelativeLayout clickLayout = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.click_layout, rootView);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.container, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.day_of_month;
      TextClock dayOfMonth = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.day_of_month, rootView);
      if (dayOfMonth == null) {
        break missingId;
      }

      id = R.id.item1;
      // Kept as a plain View, because the nested binding resolves the children it needs.
      View item1 = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.item1, rootView);
      if (item1 == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception thrown inside the nested bind leaves
      // this method directly, without reaching the error path below.
      AppwidgetCalendar2x2Item3Binding binding_item1 = AppwidgetCalendar2x2Item3Binding.bind(item1);

      id = R.id.month;
      TextView month = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.month, rootView);
      if (month == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type throws ClassCastException at this cast.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.week;
      TextClock week = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.week, rootView);
      if (week == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetCalendar2x2Binding((RelativeLayout) rootView, bgLayout, clickLayout,
          container, dayOfMonth, binding_item1, month, parentLayout, square, week, wgtTopLayout,
          wgtViewLayout);
    }
    // Converts the failing numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
