/*
 * Wraps a LinearLayout-rooted layout holding a title TextView, a FlowLayout and a content
 * TextView, keeping each in a final field. inflate feeds the new tree to bind, which looks the
 * three up in order and constructs the binding only when none is null. Otherwise bind throws a
 * NullPointerException carrying the missing view's resource name.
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
import com.nex3z.flowlayout.FlowLayout;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetInterestingViewFeatureZitie4NumBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView textContent;

  @NonNull
  public static AppwidgetInterestingViewFeatureZitie4NumBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureZitie4NumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_zitie_4_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Returns the view passed to bind, typed as LinearLayout.
    return rootView;
  }

  private AppwidgetInterestingViewFeatureZitie4NumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull FlowLayout flowLayout,
      @NonNull TextView textContent) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.flowLayout = flowLayout;
    this.textContent = textContent;
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureZitie4NumBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. If flow_layout is missing, id holds R.id.flow_layout and
    // text_content is never looked up.
    int id;
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = PinyinHelper.findChildView(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = PinyinHelper.findChildView(R.id.flow_layout, rootView);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = PinyinHelper.findChildView(R.id.text_content, rootView);
      if (textContent == null) {
        break missingId;
      }

      // Reached only when all three are found, and the root must be a LinearLayout or the cast
      // fails.
      return new AppwidgetInterestingViewFeatureZitie4NumBinding((LinearLayout) rootView, featureTitleTv,
          flowLayout, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind declares no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
