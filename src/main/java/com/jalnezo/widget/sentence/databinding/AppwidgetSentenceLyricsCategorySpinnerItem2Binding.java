/*
 * Binds the appwidget_sentence_lyrics_category_spinner_item2 layout, which has an ImageView named
 * allow and a title TextView under a LinearLayout root. Inflation and binding share one path: each
 * inflate overload builds the view tree and then calls bind. bind either returns a binding whose
 * two fields are both non-null or throws, naming the missing ID.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetSentenceLyricsCategorySpinnerItem2Binding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView allow;

  @NonNull
  public final TextView title;

  private AppwidgetSentenceLyricsCategorySpinnerItem2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView allow, @NonNull TextView title) {
    this.rootView = rootView;
    this.allow = allow;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceLyricsCategorySpinnerItem2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceLyricsCategorySpinnerItem2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added to the parent afterwards,
    // so a true flag with a null parent cannot be attached.
    View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_category_spinner_item2, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSentenceLyricsCategorySpinnerItem2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order allow, then title. id keeps the last ID tried, so the exception
    // names the first one absent; if both are missing, it reports allow.
    missingId: {
      id = R.id.allow;
      ImageView allow = (ImageView) PinyinHelper.findChildView(R.id.allow, rootView);
      if (allow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) PinyinHelper.findChildView(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      return new AppwidgetSentenceLyricsCategorySpinnerItem2Binding((LinearLayout) rootView, allow,
          title);
    }
    // The resource name, rather than the raw integer ID, is what appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
