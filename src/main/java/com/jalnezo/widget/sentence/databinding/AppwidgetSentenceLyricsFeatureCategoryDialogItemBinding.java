/*
 * Binds the count and title text views of the
 * appwidget_sentence_lyrics_feature_category_dialog_item layout under a LinearLayout root. Each
 * inflate overload inflates the layout and then calls bind. bind either returns a binding with
 * both fields non-null or throws, naming the first required ID it could not find.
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

public final class AppwidgetSentenceLyricsFeatureCategoryDialogItemBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView title;

  private AppwidgetSentenceLyricsFeatureCategoryDialogItemBinding(@NonNull LinearLayout rootView,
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
  public static AppwidgetSentenceLyricsFeatureCategoryDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceLyricsFeatureCategoryDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching is done by hand afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_feature_category_dialog_item,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSentenceLyricsFeatureCategoryDialogItemBinding bind(
      @NonNull View rootView) {
    int id;
    // id is set before each lookup so the error message names the failing view. count is tried
    // before title, so when both are missing, count is reported.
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

      // The root must be a LinearLayout for this cast; a root of another type throws a
      // ClassCastException instead of the missing-view exception.
      return new AppwidgetSentenceLyricsFeatureCategoryDialogItemBinding((LinearLayout) rootView,
          count, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
