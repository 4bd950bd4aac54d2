/*
 * Gives typed access to the title TextView, FlowLayout and content TextView of a layout whose root
 * is a LinearLayout. Both inflate overloads end in bind. bind checks the three children in a fixed
 * order and either builds an instance with final fields or throws, naming the first ID it did not
 * find.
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

public final class AppwidgetInterestingViewFeatureKaoGongTip1Binding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView textContent;

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflated root itself is
    // returned and parent only supplies layout params. Any attaching is done by hand below.
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_1, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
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

  private AppwidgetInterestingViewFeatureKaoGongTip1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull FlowLayout flowLayout,
      @NonNull TextView textContent) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.flowLayout = flowLayout;
    this.textContent = textContent;
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip1Binding bind(@NonNull View rootView) {
    // Tracks the ID being checked, so a break leaves it naming the missing view. For example, if
    // the title is found but the FlowLayout is absent, id stays R.id.flow_layout.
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

      return new AppwidgetInterestingViewFeatureKaoGongTip1Binding((LinearLayout) rootView, featureTitleTv,
          flowLayout, textContent);
    }
    // getResourceName gives the full package:type/entry name of that ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
