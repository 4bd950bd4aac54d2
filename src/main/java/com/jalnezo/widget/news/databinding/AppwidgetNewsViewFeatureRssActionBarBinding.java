/*
 * Binds a LinearLayout-rooted layout holding a title TextView, a RadioGroup and two RadioButtons,
 * and exposes them as final fields. Inflating goes through inflate, which hands the new root to
 * bind. bind looks up each child by id and builds the object only when all four are found;
 * otherwise it throws with the name of the first missing id.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetNewsViewFeatureRssActionBarBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RadioButton hideRb;

  @NonNull
  public final RadioGroup rssTitleToggleGroup;

  @NonNull
  public final RadioButton showRb;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private AppwidgetNewsViewFeatureRssActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull RadioButton hideRb,
      @NonNull RadioGroup rssTitleToggleGroup, @NonNull RadioButton showRb) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.hideRb = hideRb;
    this.rssTitleToggleGroup = rssTitleToggleGroup;
    this.showRb = showRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetNewsViewFeatureRssActionBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetNewsViewFeatureRssActionBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that the inflater returns the inflated root itself; the parent,
    // if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.appwidget_news_view_feature_rss_action_bar, parent, false);
    // Attaching happens here by hand, so a true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetNewsViewFeatureRssActionBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the error below.
    int id;
    // The labelled block lets a failed lookup leave early while id keeps the last id tried. For
    // example, if hide_rb is missing, the check on feature_title_tv passes and the error names
    // hide_rb.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = PinyinHelper.findChildView(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.hide_rb;
      RadioButton hideRb = PinyinHelper.findChildView(id, rootView);
      if (hideRb == null) {
        break missingId;
      }

      id = R.id.rss_title_toggle_group;
      RadioGroup rssTitleToggleGroup = PinyinHelper.findChildView(id, rootView);
      if (rssTitleToggleGroup == null) {
        break missingId;
      }

      id = R.id.show_rb;
      RadioButton showRb = PinyinHelper.findChildView(id, rootView);
      if (showRb == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new AppwidgetNewsViewFeatureRssActionBarBinding((LinearLayout) rootView,
          featureTitleTv, hideRb, rssTitleToggleGroup, showRb);
    }
    // getResourceName converts the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
