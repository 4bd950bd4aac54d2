/*
 * Binds the appwidget_sentence_lyrics_activity_app layout, a LinearLayout root with an image, a
 * RecyclerView, a Toolbar and an empty-state RelativeLayout, into typed fields. Callers either
 * inflate fresh or call bind on an existing root. AppwidgetSentenceLyricsActivityBinding uses the
 * latter to bind the included view with id app. bind checks the four ids in a fixed order and
 * throws on the first one whose lookup yields null.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

/**
 * Instances are immutable after construction, and the only way to create one is through the static
 * bind path.
 */
public final class AppwidgetSentenceLyricsActivityAppBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RecyclerView lyricsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout wrapEmpty;

  private AppwidgetSentenceLyricsActivityAppBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img, @NonNull RecyclerView lyricsRecyclerView, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout wrapEmpty) {
    this.rootView = rootView;
    this.img = img;
    this.lyricsRecyclerView = lyricsRecyclerView;
    this.toolbar = toolbar;
    this.wrapEmpty = wrapEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceLyricsActivityAppBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate with no attaching, leaving the caller to place getRoot into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceLyricsActivityAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_activity_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSentenceLyricsActivityAppBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // A null result breaks to the error path below, with id still set to that view; only the first
    // absent view in the order img, lyrics_recycler_view, toolbar, wrap_empty is reported.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) PinyinHelper.findView(R.id.img, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.lyrics_recycler_view;
      RecyclerView lyricsRecyclerView = (RecyclerView) PinyinHelper.findView(R.id.lyrics_recycler_view, rootView);
      if (lyricsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast assumes the view is the appcompat Toolbar; a view of another class under this id
      // throws a ClassCastException rather than the missing-view message.
      Toolbar toolbar = (Toolbar) PinyinHelper.findView(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wrap_empty;
      RelativeLayout wrapEmpty = (RelativeLayout) PinyinHelper.findView(R.id.wrap_empty, rootView);
      if (wrapEmpty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type fails only after all four
      // children were found.
      return new AppwidgetSentenceLyricsActivityAppBinding((LinearLayout) rootView, img, lyricsRecyclerView, toolbar, wrapEmpty);
    }
    // The numeric id becomes a name such as package:id/wrap_empty, which is placed at the end of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
