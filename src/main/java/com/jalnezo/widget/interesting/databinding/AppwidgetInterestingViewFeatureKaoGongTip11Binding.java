/*
 * Binds the appwidget_interesting_view_feature_kao_gong_tip_11 layout, which has a LinearLayout
 * root and two title-and-FlowLayout pairs, one for difficulty and one for number count. inflate
 * creates the view tree and defers to bind. bind resolves the four children in order and either
 * builds an instance holding all of them or throws, naming the first id it could not find.
 * Instances never change, and getRoot returns the same view that was passed to bind.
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

public final class AppwidgetInterestingViewFeatureKaoGongTip11Binding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout difficultyFlowLayout;

  @NonNull
  public final TextView difficultyTitleTv;

  @NonNull
  public final FlowLayout numberCountFlowLayout;

  @NonNull
  public final TextView numberCountTitleTv;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private AppwidgetInterestingViewFeatureKaoGongTip11Binding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout difficultyFlowLayout, @NonNull TextView difficultyTitleTv,
      @NonNull FlowLayout numberCountFlowLayout, @NonNull TextView numberCountTitleTv) {
    this.rootView = rootView;
    this.difficultyFlowLayout = difficultyFlowLayout;
    this.difficultyTitleTv = difficultyTitleTv;
    this.numberCountFlowLayout = numberCountFlowLayout;
    this.numberCountTitleTv = numberCountTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip11Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip11Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than parent; attaching is then
    // done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip11Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run difficulty_flow_layout, difficulty_title_tv, number_count_flow_layout, then
    // number_count_title_tv. If, for example, the second and fourth are missing, the break after
    // the second fires and difficulty_title_tv is reported.
    missingId: {
      id = R.id.difficulty_flow_layout;
      // The FlowLayout cast happens before the null check, so a view with this id but another
      // class throws ClassCastException rather than the missing-view error.
      FlowLayout difficultyFlowLayout = (FlowLayout) PinyinHelper.findChildView(id, rootView);
      if (difficultyFlowLayout == null) {
        break missingId;
      }

      id = R.id.difficulty_title_tv;
      TextView difficultyTitleTv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (difficultyTitleTv == null) {
        break missingId;
      }

      id = R.id.number_count_flow_layout;
      FlowLayout numberCountFlowLayout = (FlowLayout) PinyinHelper.findChildView(id, rootView);
      if (numberCountFlowLayout == null) {
        break missingId;
      }

      id = R.id.number_count_title_tv;
      TextView numberCountTitleTv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (numberCountTitleTv == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a LinearLayout.
      return new AppwidgetInterestingViewFeatureKaoGongTip11Binding((LinearLayout) rootView,
          difficultyFlowLayout, difficultyTitleTv, numberCountFlowLayout, numberCountTitleTv);
    }
    // id still holds the failed lookup's id here, and getResourceName turns it into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
