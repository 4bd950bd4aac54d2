/*
 * Exposes the title TextView, FlowLayout and tip TextView of a LinearLayout-rooted layout as final
 * fields. inflate creates the tree and passes it to bind, which checks feature_title_tv,
 * flow_layout and tip_tv in that order. All three must be present, and the first one missing is
 * reported by resource name in a NullPointerException.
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

public final class AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater generates no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_7_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView happens before bind, so if a child is missing the exception is thrown with the root
    // already in parent.
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull FlowLayout flowLayout, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.flowLayout = flowLayout;
    this.tipTv = tipTv;
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding bind(@NonNull View rootView) {
    // Holds the ID under test. For example, if feature_title_tv and flow_layout resolve but tip_tv
    // does not, id is R.id.tip_tv after the break.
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

      id = R.id.tip_tv;
      TextView tipTv = PinyinHelper.findChildView(R.id.tip_tv, rootView);
      if (tipTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding((LinearLayout) rootView, featureTitleTv,
          flowLayout, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
