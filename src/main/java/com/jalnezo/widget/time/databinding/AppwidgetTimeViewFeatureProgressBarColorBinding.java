/*
 * Binds the progress-bar colour feature layout: the root LinearLayout, a title, a button wrapper
 * and five colour FrameLayouts named blue, grey, red, teal and white. Inflating goes through bind,
 * which looks up each view in field order and fails on the first missing one, so a returned
 * binding holds only non-null views. ProgressBarColorFeature walks btnWrap's children to attach
 * click handling and uses the named frames to show the current selection.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetTimeViewFeatureProgressBarColorBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout blue;

  /**
   * Looked up like the other views; code that walks its children by index treats every child as a
   * colour button.
   */
  @NonNull
  public final LinearLayout btnWrap;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final FrameLayout grey;

  @NonNull
  public final FrameLayout red;

  @NonNull
  public final FrameLayout teal;

  @NonNull
  public final FrameLayout white;

  private AppwidgetTimeViewFeatureProgressBarColorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout blue, @NonNull LinearLayout btnWrap,
      @NonNull TextView featureTitleTv, @NonNull FrameLayout grey, @NonNull FrameLayout red,
      @NonNull FrameLayout teal, @NonNull FrameLayout white) {
    this.rootView = rootView;
    this.blue = blue;
    this.btnWrap = btnWrap;
    this.featureTitleTv = featureTitleTv;
    this.grey = grey;
    this.red = red;
    this.teal = teal;
    this.white = white;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeViewFeatureProgressBarColorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeViewFeatureProgressBarColorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind sees the layout's own root; when requested, the root
    // is added to the parent afterwards.
    View root = inflater.inflate(R.layout.appwidget_time_view_feature_progress_bar_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeViewFeatureProgressBarColorBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup breaks out of the labeled block it still holds
    // the id that failed. For example, it holds R.id.grey when blue, btnWrap and the title were
    // found but grey was not.
    int id;
    missingId: {
      id = R.id.blue;
      FrameLayout blue = (FrameLayout) PinyinHelper.findViewById(R.id.blue, rootView);
      if (blue == null) {
        break missingId;
      }

      id = R.id.btn_wrap;
      LinearLayout btnWrap = (LinearLayout) PinyinHelper.findViewById(R.id.btn_wrap, rootView);
      if (btnWrap == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findViewById(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.grey;
      FrameLayout grey = (FrameLayout) PinyinHelper.findViewById(R.id.grey, rootView);
      if (grey == null) {
        break missingId;
      }

      id = R.id.red;
      FrameLayout red = (FrameLayout) PinyinHelper.findViewById(R.id.red, rootView);
      if (red == null) {
        break missingId;
      }

      id = R.id.teal;
      FrameLayout teal = (FrameLayout) PinyinHelper.findViewById(R.id.teal, rootView);
      if (teal == null) {
        break missingId;
      }

      id = R.id.white;
      FrameLayout white = (FrameLayout) PinyinHelper.findViewById(R.id.white, rootView);
      if (white == null) {
        break missingId;
      }

      return new AppwidgetTimeViewFeatureProgressBarColorBinding((LinearLayout) rootView, blue,
          btnWrap, featureTitleTv, grey, red, teal, white);
    }
    // Only reached through a break; getResourceName turns the numeric id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
