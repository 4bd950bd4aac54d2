/*
 * Binds the appwidget_sentence_lyrics_feature_category layout under a LinearLayout root: a
 * featureTitleTv TextView, a lyricsLayout RelativeLayout and a subtitle TextView. Both inflate
 * overloads end in bind, which looks the three children up by ID in a fixed order. bind returns a
 * complete binding only when all three are found, and otherwise throws, naming the first absent
 * ID.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetSentenceLyricsFeatureCategoryBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RelativeLayout lyricsLayout;

  @NonNull
  public final TextView subtitle;

  private AppwidgetSentenceLyricsFeatureCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull RelativeLayout lyricsLayout,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.lyricsLayout = lyricsLayout;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceLyricsFeatureCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceLyricsFeatureCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout parameters. Attaching is a separate step that
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_feature_category, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSentenceLyricsFeatureCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is feature_title_tv, lyrics_layout, subtitle. For example, if the first two are
    // found and subtitle is not, id equals R.id.subtitle when the block is exited.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildView(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.lyrics_layout;
      // lyrics_layout is cast to RelativeLayout here, while the plain feature binding casts the
      // same ID to FrameLayout. A layout edit that changes this view's type causes a
      // ClassCastException, not the missing-view error.
      RelativeLayout lyricsLayout = (RelativeLayout) PinyinHelper.findChildView(R.id.lyrics_layout, rootView);
      if (lyricsLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) PinyinHelper.findChildView(R.id.subtitle, rootView);
      if (subtitle == null) {
        break missingId;
      }

      return new AppwidgetSentenceLyricsFeatureCategoryBinding((LinearLayout) rootView,
          featureTitleTv, lyricsLayout, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
