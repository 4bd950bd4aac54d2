/*
 * Inflates or binds the author show/hide layout. Both inflate overloads end in bind, which keeps
 * the LinearLayout root and the RadioGroup that findChildView returns for show_toggle_group.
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
 * Binding for the author feature: a toggle group of show and hide.
 */
public final class AppwidgetSentenceViewFeatureAuthorShowBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup showToggleGroup;

  private AppwidgetSentenceViewFeatureAuthorShowBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup showToggleGroup) {
    this.rootView = rootView;
    this.showToggleGroup = showToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureAuthorShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureAuthorShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; with attachToParent true it must be
    // non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.appwidget_sentence_view_feature_author_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureAuthorShowBinding bind(@NonNull View rootView) {
    // The lookup result is cast and stored without a null check, so a missing group leaves the
    // field null; a non-LinearLayout root throws ClassCastException.
    return new AppwidgetSentenceViewFeatureAuthorShowBinding((LinearLayout) rootView,
        (RadioGroup) PinyinHelper.findChildView(R.id.show_toggle_group, rootView));
  }
}
