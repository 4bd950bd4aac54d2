/*
 * Binds a LinearLayout-rooted layout with two TextViews and a FrameLayout, and gives typed access
 * to each. inflate creates the views and forwards the root to bind. bind looks each child up by id
 * and constructs the binding only if all three exist; otherwise it throws with the missing id's
 * name.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetNewsViewFeatureRssSubBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView recommendRssTv;

  @NonNull
  public final FrameLayout subLayout;

  private AppwidgetNewsViewFeatureRssSubBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull TextView recommendRssTv,
      @NonNull FrameLayout subLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.recommendRssTv = recommendRssTv;
    this.subLayout = subLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetNewsViewFeatureRssSubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetNewsViewFeatureRssSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout's root, which bind requires.
    // The parent contributes layout params only.
    View root = inflater.inflate(R.layout.appwidget_news_view_feature_rss_sub, parent, false);
    // Manual attaching requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetNewsViewFeatureRssSubBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the error below.
    int id;
    // A null from any lookup breaks to the error code with id still set to that lookup. For
    // example, if only sub_layout is missing, the first two pass and sub_layout is reported.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = PinyinHelper.findChildView(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.recommend_rss_tv;
      TextView recommendRssTv = PinyinHelper.findChildView(id, rootView);
      if (recommendRssTv == null) {
        break missingId;
      }

      id = R.id.sub_layout;
      FrameLayout subLayout = PinyinHelper.findChildView(id, rootView);
      if (subLayout == null) {
        break missingId;
      }

      // Runs only once all three lookups succeed. The cast throws if the root is not a
      // LinearLayout.
      return new AppwidgetNewsViewFeatureRssSubBinding((LinearLayout) rootView, featureTitleTv,
          recommendRssTv, subLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
