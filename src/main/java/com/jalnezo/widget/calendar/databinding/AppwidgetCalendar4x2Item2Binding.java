/*
 * Keeps direct references to the views of the appwidget_calendar_4x2_item_2 layout, a LinearLayout
 * root with eight required children in two numbered sets. The inflate overloads build the tree
 * from that layout and hand it to bind. bind looks up each child by id, in a fixed order, before
 * the private constructor stores them. If any child is absent, bind throws a NullPointerException
 * naming that id, and no partial object is created.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetCalendar4x2Item2Binding implements BindingRoot {
  /**
   * Root returned by getRoot; bind also stores the same object in parentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Names ending in 1 and 2 are separate views under separate ids. bind fetches all points first,
   * then wrappers, times and titles, so that is the order in which a missing view is found.
   */
  @NonNull
  public final ImageView itemPoint1;

  @NonNull
  public final ImageView itemPoint2;

  @NonNull
  public final RelativeLayout itemPointWrap1;

  @NonNull
  public final RelativeLayout itemPointWrap2;

  @NonNull
  public final TextView itemTime1;

  @NonNull
  public final TextView itemTime2;

  @NonNull
  public final TextView itemTitle1;

  @NonNull
  public final TextView itemTitle2;

  /**
   * Not found by id: this is the root cast to LinearLayout, so it equals rootView.
   */
  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Private; instances come only from bind, after every view has passed its null check.
   */
  private AppwidgetCalendar4x2Item2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemPoint1, @NonNull ImageView itemPoint2,
      @NonNull RelativeLayout itemPointWrap1, @NonNull RelativeLayout itemPointWrap2,
      @NonNull TextView itemTime1, @NonNull TextView itemTime2, @NonNull TextView itemTitle1,
      @NonNull TextView itemTitle2, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.itemPoint1 = itemPoint1;
    this.itemPoint2 = itemPoint2;
    this.itemPointWrap1 = itemPointWrap1;
    this.itemPointWrap2 = itemPointWrap2;
    this.itemTime1 = itemTime1;
    this.itemTime2 = itemTime2;
    this.itemTitle1 = itemTitle1;
    this.itemTitle2 = itemTitle2;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCalendar4x2Item2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root has no container to generate its layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCalendar4x2Item2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only shapes the layout params. When
    // attachToParent is true, addView does the attaching, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_calendar_4x2_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCalendar4x2Item2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // A null result counts as a missing view and leaves the block with id set to this resource.
      id = R.id.item_point1;
      ImageView itemPoint1 = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (itemPoint1 == null) {
        break missingId;
      }

      id = R.id.item_point2;
      ImageView itemPoint2 = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (itemPoint2 == null) {
        break missingId;
      }

      id = R.id.item_point_wrap1;
      RelativeLayout itemPointWrap1 = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (itemPointWrap1 == null) {
        break missingId;
      }

      id = R.id.item_point_wrap2;
      RelativeLayout itemPointWrap2 = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (itemPointWrap2 == null) {
        break missingId;
      }

      id = R.id.item_time1;
      TextView itemTime1 = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (itemTime1 == null) {
        break missingId;
      }

      id = R.id.item_time2;
      TextView itemTime2 = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (itemTime2 == null) {
        break missingId;
      }

      id = R.id.item_title1;
      TextView itemTitle1 = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (itemTitle1 == null) {
        break missingId;
      }

      id = R.id.item_title2;
      TextView itemTitle2 = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (itemTitle2 == null) {
        break missingId;
      }

      // Reached only after all eight children are found; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new AppwidgetCalendar4x2Item2Binding((LinearLayout) rootView, itemPoint1, itemPoint2,
          itemPointWrap1, itemPointWrap2, itemTime1, itemTime2, itemTitle1, itemTitle2, parentLayout
          );
    }
    // Uses the id of the lookup that failed. For example, if item_time2 is absent, the six lookups
    // before it succeed and the message names item_time2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
