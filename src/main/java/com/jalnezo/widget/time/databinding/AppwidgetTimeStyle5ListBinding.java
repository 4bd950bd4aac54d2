/*
 * Holds typed references to the views of the appwidget_time_style_5_list layout, so callers do not
 * repeat id lookups. Both inflate overloads build the view tree and pass it to bind. bind resolves
 * eleven required ids in a fixed order and creates the instance through the private constructor.
 * If any lookup yields null, bind stops at the first such id and throws with its resource name, so
 * a returned binding has every looked-up field non-null. The root view is exposed both through
 * getRoot and as parentLayout.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTimeStyle5ListBinding implements BindingRoot {
  /**
   * The inflated layout root; callers reach it through getRoot, since the field itself is private.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final FrameLayout dividingLine;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final ImageView timeImg;

  @NonNull
  public final ImageButton timeItemAddBtn;

  @NonNull
  public final ImageButton timeItemRefreshBtn;

  @NonNull
  public final ListView timeList;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Private, so instances come from bind; it only stores views that bind has already resolved and
   * checks nothing itself.
   */
  private AppwidgetTimeStyle5ListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionLayout, @NonNull FrameLayout bgLayout,
      @NonNull FrameLayout dividingLine, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView square, @NonNull ImageView timeImg, @NonNull ImageButton timeItemAddBtn,
      @NonNull ImageButton timeItemRefreshBtn, @NonNull ListView timeList,
      @NonNull TextView timeTitle, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.bgLayout = bgLayout;
    this.dividingLine = dividingLine;
    this.parentLayout = parentLayout;
    this.square = square;
    this.timeImg = timeImg;
    this.timeItemAddBtn = timeItemAddBtn;
    this.timeItemRefreshBtn = timeItemRefreshBtn;
    this.timeList = timeList;
    this.timeTitle = timeTitle;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and its root gets no layout params from a
   * parent.
   */
  @NonNull
  public static AppwidgetTimeStyle5ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeStyle5ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asks to attach, so the parent serves only to build the
    // root's layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.appwidget_time_style_5_list, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeStyle5ListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that came back
    // null, and the error message reports that id.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and success returns from
    // inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.action_layout;
      // The cast assumes the layout gives this id a compatible view type; a mismatch throws
      // ClassCastException, not the missing-view error.
      RelativeLayout actionLayout = (RelativeLayout) PinyinHelper.findViewById(id, rootView);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findViewById(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      FrameLayout dividingLine = (FrameLayout) PinyinHelper.findViewById(id, rootView);
      if (dividingLine == null) {
        break missingId;
      }

      // No null check or id update here, because the root is passed in rather than looked up; a
      // root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findViewById(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.time_img;
      ImageView timeImg = (ImageView) PinyinHelper.findViewById(id, rootView);
      if (timeImg == null) {
        break missingId;
      }

      id = R.id.time_item_add_btn;
      ImageButton timeItemAddBtn = (ImageButton) PinyinHelper.findViewById(id, rootView);
      if (timeItemAddBtn == null) {
        break missingId;
      }

      id = R.id.time_item_refresh_btn;
      ImageButton timeItemRefreshBtn = (ImageButton) PinyinHelper.findViewById(id, rootView);
      if (timeItemRefreshBtn == null) {
        break missingId;
      }

      id = R.id.time_list;
      ListView timeList = (ListView) PinyinHelper.findViewById(id, rootView);
      if (timeList == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = (TextView) PinyinHelper.findViewById(id, rootView);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findViewById(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findViewById(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root goes in twice, as rootView and as
      // parentLayout.
      return new AppwidgetTimeStyle5ListBinding((RelativeLayout) rootView, actionLayout, bgLayout,
          dividingLine, parentLayout, square, timeImg, timeItemAddBtn, timeItemRefreshBtn, timeList,
          timeTitle, wgtTopLayout, wgtViewLayout);
    }
    // Turns the numeric id into its full resource name (package:type/entry), so the message names
    // the view rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; for example, if both square and
    // time_list are absent, the message names square because square is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
