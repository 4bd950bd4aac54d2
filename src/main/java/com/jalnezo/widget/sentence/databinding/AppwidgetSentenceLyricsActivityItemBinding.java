/*
 * Binds the appwidget_sentence_lyrics_activity_item layout, a RelativeLayout root holding a
 * CardView and two text views, into a small immutable holder. inflate creates the tree and then
 * hands it to bind, which checks from, title and wrap_content in that order. Like the other
 * bindings it throws a NullPointerException naming the first absent view. Because bind also
 * accepts an existing root, the same holder can be created for a view that was inflated elsewhere.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetSentenceLyricsActivityItemBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView wrapContent;

  private AppwidgetSentenceLyricsActivityItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView from, @NonNull TextView title, @NonNull CardView wrapContent) {
    this.rootView = rootView;
    this.from = from;
    this.title = title;
    this.wrapContent = wrapContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceLyricsActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so a caller building list rows should pass the parent through
    // the three-argument overload instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceLyricsActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the row's layout attributes be resolved against
    // it; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSentenceLyricsActivityItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // A null lookup breaks to the error path with id on that view, so when several views are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.from;
      TextView from = (TextView) PinyinHelper.findView(R.id.from, rootView);
      if (from == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) PinyinHelper.findView(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.wrap_content;
      CardView wrapContent = (CardView) PinyinHelper.findView(R.id.wrap_content, rootView);
      if (wrapContent == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children were found.
      return new AppwidgetSentenceLyricsActivityItemBinding((RelativeLayout) rootView, from, title,
          wrapContent);
    }
    // getResourceName gives a name of the form package:id/entry, such as one ending in
    // id/wrap_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
