/*
 * Binds the appwidget_interesting_view_feature_kao_gong_tip_10 layout, exposing a title TextView,
 * a FlowLayout from the com.nex3z.flowlayout library and a content TextView under a LinearLayout
 * root. Both inflate overloads end in bind. bind looks the three children up in a fixed order and
 * constructs the instance only if none is null; otherwise it throws, naming the first missing id.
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

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetInterestingViewFeatureKaoGongTip10Binding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView textContent;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private AppwidgetInterestingViewFeatureKaoGongTip10Binding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull FlowLayout flowLayout,
      @NonNull TextView textContent) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.flowLayout = flowLayout;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip10Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip10Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater use it for layout params while still returning
    // the inflated view for bind; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip10Binding bind(@NonNull View rootView) {
    int id;
    // id lives outside the block so the throw after it can report the last id tried.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      // The cast to FlowLayout throws ClassCastException if a view with this id exists but has
      // another class.
      FlowLayout flowLayout = (FlowLayout) PinyinHelper.findChildView(id, rootView);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = (TextView) PinyinHelper.findChildView(id, rootView);
      if (textContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching the return type of getRoot, or this cast throws.
      return new AppwidgetInterestingViewFeatureKaoGongTip10Binding((LinearLayout) rootView,
          featureTitleTv, flowLayout, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, and reports the missing child by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
