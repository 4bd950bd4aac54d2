/*
 * Binds the appwidget_sentence_lyrics_feature layout under a LinearLayout root: a featureTitleTv
 * TextView and a lyricsLayout FrameLayout. Each inflate overload builds the view tree and then
 * calls bind. bind either returns a binding with both fields non-null or throws, naming the first
 * required ID it could not find.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetSentenceLyricsFeatureBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final FrameLayout lyricsLayout;

  private AppwidgetSentenceLyricsFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull FrameLayout lyricsLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.lyricsLayout = lyricsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceLyricsFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceLyricsFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only lends layout parameters. When attachToParent
    // is true, the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSentenceLyricsFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run feature_title_tv then lyrics_layout, and id holds whichever was tried last. If
    // only lyrics_layout is missing, the message names lyrics_layout.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildView(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.lyrics_layout;
      // This layout's lyrics_layout must be a FrameLayout. The feature-category layout uses the
      // same ID for a RelativeLayout, so each binding's cast must match its own layout.
      FrameLayout lyricsLayout = (FrameLayout) PinyinHelper.findChildView(R.id.lyrics_layout, rootView);
      if (lyricsLayout == null) {
        break missingId;
      }

      return new AppwidgetSentenceLyricsFeatureBinding((LinearLayout) rootView, featureTitleTv,
          lyricsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
