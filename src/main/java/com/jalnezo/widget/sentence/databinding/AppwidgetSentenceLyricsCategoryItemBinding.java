/*
 * Binds the count and title text views of the appwidget_sentence_lyrics_category_item layout under
 * a LinearLayout root. Both inflate overloads end in bind, which either returns a binding with
 * every field set or throws, naming the first ID it could not find.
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

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetSentenceLyricsCategoryItemBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView title;

  private AppwidgetSentenceLyricsCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView count, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceLyricsCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceLyricsCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only lends layout parameters. When attachToParent
    // is true, the view is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSentenceLyricsCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. Because count is checked before title, a layout missing
    // both reports count.
    missingId: {
      id = R.id.count;
      TextView count = (TextView) PinyinHelper.findChildView(R.id.count, rootView);
      if (count == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) PinyinHelper.findChildView(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout. Any other root type throws
      // a ClassCastException here instead of the missing-view exception.
      return new AppwidgetSentenceLyricsCategoryItemBinding((LinearLayout) rootView, count, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
