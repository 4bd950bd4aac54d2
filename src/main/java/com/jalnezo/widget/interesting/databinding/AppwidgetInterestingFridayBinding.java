/*
 * Gives typed references to the views of the Friday widget layout, whose root is a RelativeLayout.
 * inflate builds the tree and passes its root to bind. bind looks up seven views by id and aliases
 * the root as parentLayout. It then either throws naming the first missing view or hands
 * everything to the private constructor.
 */
package com.jalnezo.widget.interesting.databinding;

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

public final class AppwidgetInterestingFridayBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  /**
   * Same object as the root: bind casts rootView instead of searching for it.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIsFriday;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetInterestingFridayBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView square, @NonNull TextView tvDate, @NonNull TextView tvIsFriday,
      @NonNull TextView tvQuestion, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.parentLayout = parentLayout;
    this.square = square;
    this.tvDate = tvDate;
    this.tvIsFriday = tvIsFriday;
    this.tvQuestion = tvQuestion;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingFridayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingFridayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view this layout's root, which is what bind expects; a
    // parent passed in still shapes its layout params.
    View root = inflater.inflate(R.layout.appwidget_interesting_friday, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingFridayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Checks stop at the first null and jump to the throw below; reaching the return means all
    // seven lookups succeeded.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = PinyinHelper.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      // This cast sits between the bg_layout and square checks. A missing bg_layout is reported
      // first; a root that is not a RelativeLayout fails here with ClassCastException only if
      // bg_layout was found.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = PinyinHelper.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = PinyinHelper.findViewByIdRecursive(R.id.tv_date, rootView);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_is_friday;
      TextView tvIsFriday = PinyinHelper.findViewByIdRecursive(R.id.tv_is_friday, rootView);
      if (tvIsFriday == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = PinyinHelper.findViewByIdRecursive(R.id.tv_question, rootView);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = PinyinHelper.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = PinyinHelper.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // rootView is cast again here, so the root and parentLayout fields always refer to the same
      // view.
      return new AppwidgetInterestingFridayBinding((RelativeLayout) rootView, bgLayout,
          parentLayout, square, tvDate, tvIsFriday, tvQuestion, wgtTopLayout, wgtViewLayout);
    }
    // Example: with bg_layout and square present but tv_date absent, id holds R.id.tv_date and the
    // message names it as package:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
