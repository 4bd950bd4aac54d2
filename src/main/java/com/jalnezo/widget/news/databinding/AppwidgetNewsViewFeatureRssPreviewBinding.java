/*
 * Exposes the children of a LinearLayout-rooted layout as final fields: a title TextView, a
 * RadioGroup and two RadioButtons. The inflate overloads inflate the layout and pass the root to
 * bind, which is also usable on a view inflated elsewhere. bind checks children in the order
 * default_rb, feature_title_tv, inner_rb, rss_load_toggle_group. It constructs the binding only
 * after all four checks pass.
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

public final class AppwidgetNewsViewFeatureRssPreviewBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton defaultRb;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RadioButton innerRb;

  @NonNull
  public final RadioGroup rssLoadToggleGroup;

  /**
   * The constructor is private and does no checking itself; bind has already rejected any null
   * child before calling it.
   */
  private AppwidgetNewsViewFeatureRssPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton defaultRb, @NonNull TextView featureTitleTv,
      @NonNull RadioButton innerRb, @NonNull RadioGroup rssLoadToggleGroup) {
    this.rootView = rootView;
    this.defaultRb = defaultRb;
    this.featureTitleTv = featureTitleTv;
    this.innerRb = innerRb;
    this.rssLoadToggleGroup = rssLoadToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetNewsViewFeatureRssPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetNewsViewFeatureRssPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false, so the inflated root comes back instead of
    // the parent. The parent only feeds layout params.
    View root = inflater.inflate(R.layout.appwidget_news_view_feature_rss_preview, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetNewsViewFeatureRssPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the error below.
    int id;
    // Leaving the block by break skips the constructor call, and id keeps whichever id failed
    // last. For example, if default_rb alone is missing, the very first check breaks and the
    // message names default_rb.
    missingId: {
      id = R.id.default_rb;
      RadioButton defaultRb = PinyinHelper.findChildView(id, rootView);
      if (defaultRb == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = PinyinHelper.findChildView(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.inner_rb;
      RadioButton innerRb = PinyinHelper.findChildView(id, rootView);
      if (innerRb == null) {
        break missingId;
      }

      id = R.id.rss_load_toggle_group;
      RadioGroup rssLoadToggleGroup = PinyinHelper.findChildView(id, rootView);
      if (rssLoadToggleGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // instead of binding.
      return new AppwidgetNewsViewFeatureRssPreviewBinding((LinearLayout) rootView, defaultRb,
          featureTitleTv, innerRb, rssLoadToggleGroup);
    }
    // The failing id is turned into its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
