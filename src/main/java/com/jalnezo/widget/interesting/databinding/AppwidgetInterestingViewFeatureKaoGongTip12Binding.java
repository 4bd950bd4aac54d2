/*
 * Binds the appwidget_interesting_view_feature_kao_gong_tip_12 layout under its LinearLayout root,
 * keeping a difficulty title with its FlowLayout and a number-count title with its FlowLayout.
 * Both inflate overloads produce the view tree and pass it to bind. bind checks the four children
 * one after another and throws at the first one that is absent. When all are present, it hands
 * them with the root to the private constructor, and the final fields never change afterwards.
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

public final class AppwidgetInterestingViewFeatureKaoGongTip12Binding implements BindingRoot {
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
   * Only bind calls this, after each argument has passed its null check.
   */
  private AppwidgetInterestingViewFeatureKaoGongTip12Binding(@NonNull LinearLayout rootView,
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
  public static AppwidgetInterestingViewFeatureKaoGongTip12Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip12Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflated view itself comes back for bind; attaching is
    // done by addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip12Binding bind(@NonNull View rootView) {
    int id;
    // A break exits this block to the throw below, with id left at the failing lookup; because
    // difficulty_flow_layout is checked first, it is reported whenever it is missing, even if
    // later children are missing too.
    missingId: {
      id = R.id.difficulty_flow_layout;
      // A view that has this id but is not a FlowLayout throws ClassCastException at this cast,
      // before the null check runs.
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

      // The LinearLayout cast fails with ClassCastException if the layout root has any other type.
      return new AppwidgetInterestingViewFeatureKaoGongTip12Binding((LinearLayout) rootView,
          difficultyFlowLayout, difficultyTitleTv, numberCountFlowLayout, numberCountTitleTv);
    }
    // The numeric id is turned into its resource name so the exception shows which required view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
