/*
 * Inflates or binds the sentence update layout. Both inflate overloads end in bind, which keeps
 * the LinearLayout root and the RadioGroup that findChildView returns for update_toggle_group.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * Binding for the sentence update feature: a toggle group of auto update and update on tap.
 */
public final class AppwidgetSentenceViewFeatureOneAutoUpdateBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup updateToggleGroup;

  private AppwidgetSentenceViewFeatureOneAutoUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup updateToggleGroup) {
    this.rootView = rootView;
    this.updateToggleGroup = updateToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureOneAutoUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureOneAutoUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still provides layout
    // params; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.appwidget_sentence_view_feature_one_auto_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureOneAutoUpdateBinding bind(@NonNull View rootView) {
    // A missing group is not detected here: the null passes the cast and is stored; only a root
    // that is not a LinearLayout makes bind throw.
    return new AppwidgetSentenceViewFeatureOneAutoUpdateBinding((LinearLayout) rootView,
        (RadioGroup) PinyinHelper.findChildView(R.id.update_toggle_group, rootView));
  }
}
