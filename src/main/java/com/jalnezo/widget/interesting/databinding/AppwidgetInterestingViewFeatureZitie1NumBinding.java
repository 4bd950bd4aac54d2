/*
 * Binds a title TextView and a content TextView from a layout whose root is a LinearLayout. Both
 * inflate paths end in bind, which requires feature_title_tv and then text_content. It throws a
 * NullPointerException naming whichever is missing first.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetInterestingViewFeatureZitie1NumBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView textContent;

  @NonNull
  public static AppwidgetInterestingViewFeatureZitie1NumBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureZitie1NumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root, not parent, is returned. parent only shapes
    // its layout params, and attaching is done below on request.
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_zitie_1_num, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private AppwidgetInterestingViewFeatureZitie1NumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.textContent = textContent;
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureZitie1NumBinding bind(@NonNull View rootView) {
    int id;
    // A break exits this block with id still set to the lookup that failed, which the code after
    // the block turns into the message.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = PinyinHelper.findChildView(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = PinyinHelper.findChildView(R.id.text_content, rootView);
      if (textContent == null) {
        break missingId;
      }

      // Only two children are checked here, and the root must be a LinearLayout for the cast to
      // succeed.
      return new AppwidgetInterestingViewFeatureZitie1NumBinding((LinearLayout) rootView, featureTitleTv,
          textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
