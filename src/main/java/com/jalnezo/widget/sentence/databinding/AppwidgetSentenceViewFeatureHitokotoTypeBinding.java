/*
 * Inflates or binds the type-selection layout and keeps its LinearLayout root, the FlowLayout that
 * holds the type check boxes and the check-all TextView. Both inflate overloads end in bind, which
 * finds the two views with findChildView and passes them to the private constructor.
 */
package com.jalnezo.widget.sentence.databinding;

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

/**
 * Binding for the Hitokoto type feature: the type check boxes in a flow layout and the check-all
 * text.
 */
public final class AppwidgetSentenceViewFeatureHitokotoTypeBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView checkAllTv;

  private AppwidgetSentenceViewFeatureHitokotoTypeBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull TextView checkAllTv) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.checkAllTv = checkAllTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureHitokotoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureHitokotoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater uses the parent only for layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.appwidget_sentence_view_feature_hitokoto_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureHitokotoTypeBinding bind(@NonNull View rootView) {
    // Neither lookup is checked for null: a missing view passes its cast as null and is stored,
    // and only a root that is not a LinearLayout throws here.
    return new AppwidgetSentenceViewFeatureHitokotoTypeBinding((LinearLayout) rootView,
        (FlowLayout) PinyinHelper.findChildView(R.id.flow_layout, rootView),
        (TextView) PinyinHelper.findChildView(R.id.check_all_tv, rootView));
  }
}
