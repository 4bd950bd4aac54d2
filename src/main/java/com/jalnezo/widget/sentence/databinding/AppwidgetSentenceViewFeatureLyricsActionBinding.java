/*
 * Inflates or binds the lyrics action layout. Both inflate overloads end in bind, which keeps the
 * LinearLayout root and the RadioGroup found under the id gravity_toggle_group.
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
 * Binding for the lyrics action feature: the group of the refresh and lyrics-manager choices.
 */
public final class AppwidgetSentenceViewFeatureLyricsActionBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup gravityToggleGroup;

  private AppwidgetSentenceViewFeatureLyricsActionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup gravityToggleGroup) {
    this.rootView = rootView;
    this.gravityToggleGroup = gravityToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureLyricsActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureLyricsActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params; the root is added by hand when
    // asked, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_sentence_view_feature_lyrics_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureLyricsActionBinding bind(@NonNull View rootView) {
    // The group is looked up by gravity_toggle_group, the same id name the author-position layout
    // uses, and no null check follows the lookup; a root of another type than LinearLayout throws
    // ClassCastException.
    return new AppwidgetSentenceViewFeatureLyricsActionBinding((LinearLayout) rootView,
        (RadioGroup) PinyinHelper.findChildView(R.id.gravity_toggle_group, rootView));
  }
}
