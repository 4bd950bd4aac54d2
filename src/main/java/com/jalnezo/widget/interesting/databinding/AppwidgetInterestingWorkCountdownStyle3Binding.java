/*
 * Holds typed references to the views of the appwidget_interesting_work_countdown_style_3 layout,
 * whose root must be a RelativeLayout. Both inflate overloads inflate that layout and pass the
 * root to bind. bind resolves fourteen ids in a fixed order and builds the holder only when every
 * one resolves; otherwise it throws NullPointerException naming the id that failed. The instance
 * keeps no other state: callers read the public final fields, and getRoot returns the same view
 * that bind received.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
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

public final class AppwidgetInterestingWorkCountdownStyle3Binding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView afterWorkTitleTv;

  @NonNull
  public final FrameLayout beforeWorkLayout;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final Chronometer chronometer;

  /**
   * Not resolved by id: bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final ImageView square1;

  @NonNull
  public final TextView startWorkBtn;

  @NonNull
  public final TextView startWorkTv;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  @NonNull
  public final LinearLayout workTimeLayout;

  @NonNull
  public final TextView workTimeTitleTv;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned
   * non-null.
   */
  private AppwidgetInterestingWorkCountdownStyle3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView afterWorkTitleTv, @NonNull FrameLayout beforeWorkLayout,
      @NonNull FrameLayout bgLayout, @NonNull Chronometer chronometer,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView square, @NonNull ImageView square1,
      @NonNull TextView startWorkBtn, @NonNull TextView startWorkTv, @NonNull ImageView statusImg,
      @NonNull FrameLayout topLayout, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout, @NonNull LinearLayout workTimeLayout,
      @NonNull TextView workTimeTitleTv) {
    this.rootView = rootView;
    this.afterWorkTitleTv = afterWorkTitleTv;
    this.beforeWorkLayout = beforeWorkLayout;
    this.bgLayout = bgLayout;
    this.chronometer = chronometer;
    this.parentLayout = parentLayout;
    this.square = square;
    this.square1 = square1;
    this.startWorkBtn = startWorkBtn;
    this.startWorkTv = startWorkTv;
    this.statusImg = statusImg;
    this.topLayout = topLayout;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
    this.workTimeLayout = workTimeLayout;
    this.workTimeTitleTv = workTimeTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingWorkCountdownStyle3Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingWorkCountdownStyle3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here even when the caller asked to attach. A non-null parent only
    // shapes the root's layout params, and attaching is done below with addView.
    View root = inflater.inflate(R.layout.appwidget_interesting_work_countdown_style_3, parent, false);
    // Calling with attachToParent true and a null parent makes parent.addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingWorkCountdownStyle3Binding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it names the view that came back
    // null.
    int id;
    // Any null result breaks out of this block to the throw at the end. Lookups run in
    // alphabetical order of field name, so if both chronometer and status_img are absent, the
    // message names chronometer because it is checked first.
    missingId: {
      id = R.id.after_work_title_tv;
      TextView afterWorkTitleTv = PinyinHelper.findViewById(id, rootView);
      if (afterWorkTitleTv == null) {
        break missingId;
      }

      id = R.id.before_work_layout;
      FrameLayout beforeWorkLayout = PinyinHelper.findViewById(id, rootView);
      if (beforeWorkLayout == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = PinyinHelper.findViewById(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = PinyinHelper.findViewById(id, rootView);
      if (chronometer == null) {
        break missingId;
      }

      // The root is cast instead of looked up, and id stays unchanged. If the root is not a
      // RelativeLayout, this throws ClassCastException rather than the missing-id error.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = PinyinHelper.findViewById(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.square_1;
      ImageView square1 = PinyinHelper.findViewById(id, rootView);
      if (square1 == null) {
        break missingId;
      }

      id = R.id.start_work_btn;
      TextView startWorkBtn = PinyinHelper.findViewById(id, rootView);
      if (startWorkBtn == null) {
        break missingId;
      }

      id = R.id.start_work_tv;
      TextView startWorkTv = PinyinHelper.findViewById(id, rootView);
      if (startWorkTv == null) {
        break missingId;
      }

      id = R.id.status_img;
      ImageView statusImg = PinyinHelper.findViewById(id, rootView);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = PinyinHelper.findViewById(id, rootView);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = PinyinHelper.findViewById(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = PinyinHelper.findViewById(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      id = R.id.work_time_layout;
      LinearLayout workTimeLayout = PinyinHelper.findViewById(id, rootView);
      if (workTimeLayout == null) {
        break missingId;
      }

      id = R.id.work_time_title_tv;
      TextView workTimeTitleTv = PinyinHelper.findViewById(id, rootView);
      if (workTimeTitleTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups are non-null. The root is cast again for the
      // private rootView, so rootView and parentLayout point at one object.
      return new AppwidgetInterestingWorkCountdownStyle3Binding((RelativeLayout) rootView,
          afterWorkTitleTv, beforeWorkLayout, bgLayout, chronometer, parentLayout, square, square1,
          startWorkBtn, startWorkTv, statusImg, topLayout, wgtTopLayout, wgtViewLayout,
          workTimeLayout, workTimeTitleTv);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly means a caller never receives a holder with a null field that is marked
    // @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
