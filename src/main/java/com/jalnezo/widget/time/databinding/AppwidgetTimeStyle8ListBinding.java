/*
 * Gives typed access to the appwidget_time_style_8_list layout: a RelativeLayout root holding a
 * background frame, an image, a list view and two container layouts. The inflate overloads build
 * the tree and hand it to bind. bind resolves bg_layout, square, time_list, wgt_top_layout and
 * wgt_view_layout in that order. A null lookup ends binding with a NullPointerException naming
 * that id; otherwise the private constructor stores the views.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTimeStyle8ListBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  /**
   * Aliases the root: bind stores the same RelativeLayout here and in rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final ListView timeList;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetTimeStyle8ListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView square, @NonNull ListView timeList, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.parentLayout = parentLayout;
    this.square = square;
    this.timeList = timeList;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeStyle8ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeStyle8ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the explicit addView
    // below, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_time_style_8_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeStyle8ListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw after this block; the return inside is the only way out on
    // success.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findViewById(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      // Set from the root between the bg_layout and square lookups; it has no id, so id keeps
      // bg_layout's value until square is tried.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findViewById(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.time_list;
      ListView timeList = (ListView) PinyinHelper.findViewById(id, rootView);
      if (timeList == null) {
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

      // Reached after all five lookups succeed; the root is cast again for rootView, so it matches
      // parentLayout.
      return new AppwidgetTimeStyle8ListBinding((RelativeLayout) rootView, bgLayout, parentLayout,
          square, timeList, wgtTopLayout, wgtViewLayout);
    }
    // For example, if bg_layout was found but square was not, id equals R.id.square here and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
