/*
 * Gives typed access to the appwidget_calendar_2x2_item_1 layout: a point image inside its
 * wrapping RelativeLayout, time and title text views, and a FrameLayout root. Both inflate
 * overloads create the tree detached and finish in bind. bind checks the four required children in
 * order, takes the root as parentLayout, and constructs an immutable instance. If a child is
 * missing, bind throws a NullPointerException with that child's resource name.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetCalendar2x2Item1Binding implements BindingRoot {
  /**
   * Layout root returned by getRoot; bind also stores it in parentLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemPoint;

  @NonNull
  public final RelativeLayout itemPointWrap;

  @NonNull
  public final TextView itemTime1;

  @NonNull
  public final TextView itemTitle1;

  @NonNull
  public final FrameLayout parentLayout;

  private AppwidgetCalendar2x2Item1Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemPoint, @NonNull RelativeLayout itemPointWrap,
      @NonNull TextView itemTime1, @NonNull TextView itemTitle1,
      @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.itemPoint = itemPoint;
    this.itemPointWrap = itemPointWrap;
    this.itemTime1 = itemTime1;
    this.itemTitle1 = itemTitle1;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCalendar2x2Item1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCalendar2x2Item1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns this layout's root rather than the parent; attaching is
    // done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_calendar_2x2_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCalendar2x2Item1Binding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // A null result breaks to the error path below. Children are checked in the order point, point
    // wrap, time, title, so with item_point and item_title1 both missing, item_point is reported.
    missingId: {
      id = R.id.item_point;
      ImageView itemPoint = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.item_point, rootView);
      if (itemPoint == null) {
        break missingId;
      }

      id = R.id.item_point_wrap;
      RelativeLayout itemPointWrap = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.item_point_wrap, rootView);
      if (itemPointWrap == null) {
        break missingId;
      }

      id = R.id.item_time1;
      TextView itemTime1 = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.item_time1, rootView);
      if (itemTime1 == null) {
        break missingId;
      }

      id = R.id.item_title1;
      TextView itemTitle1 = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.item_title1, rootView);
      if (itemTitle1 == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other type throws ClassCastException here.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new AppwidgetCalendar2x2Item1Binding((FrameLayout) rootView, itemPoint, itemPointWrap,
          itemTime1, itemTitle1, parentLayout);
    }
    // Maps the numeric id to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
