/*
 * Keeps direct references to the views of the appwidget_calendar_4x2_item_1 layout, a FrameLayout
 * root holding five required children. inflate builds the tree from that layout and passes it to
 * bind. bind can also wrap a tree created elsewhere: it checks each child in a fixed order and
 * either builds the object or throws. Every field is final and set once by the private
 * constructor, so an instance stays tied to one tree.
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

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetCalendar4x2Item1Binding implements BindingRoot {
  /**
   * Root of the tree and the value getRoot returns; it is the same object as parentLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout item1Layout;

  @NonNull
  public final ImageView itemPoint;

  @NonNull
  public final RelativeLayout itemPointWrap;

  @NonNull
  public final TextView itemTime1;

  @NonNull
  public final TextView itemTitle1;

  /**
   * Not found by id: bind casts the root itself to FrameLayout and stores it here.
   */
  @NonNull
  public final FrameLayout parentLayout;

  /**
   * Private, so the only way to get an instance is bind, which passes only views it has checked
   * for null.
   */
  private AppwidgetCalendar4x2Item1Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout item1Layout, @NonNull ImageView itemPoint,
      @NonNull RelativeLayout itemPointWrap, @NonNull TextView itemTime1,
      @NonNull TextView itemTitle1, @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.item1Layout = item1Layout;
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
  public static AppwidgetCalendar4x2Item1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container is there to generate layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCalendar4x2Item1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params, and attaching is
    // done by hand below. attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_calendar_4x2_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCalendar4x2Item1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.item_1_layout;
      RelativeLayout item1Layout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (item1Layout == null) {
        break missingId;
      }

      id = R.id.item_point;
      ImageView itemPoint = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (itemPoint == null) {
        break missingId;
      }

      id = R.id.item_point_wrap;
      RelativeLayout itemPointWrap = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (itemPointWrap == null) {
        break missingId;
      }

      id = R.id.item_time1;
      TextView itemTime1 = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (itemTime1 == null) {
        break missingId;
      }

      id = R.id.item_title1;
      TextView itemTitle1 = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (itemTitle1 == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new AppwidgetCalendar4x2Item1Binding((FrameLayout) rootView, item1Layout, itemPoint,
          itemPointWrap, itemTime1, itemTitle1, parentLayout);
    }
    // id still holds the lookup that broke out, so if only the item_time1 view is absent the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
