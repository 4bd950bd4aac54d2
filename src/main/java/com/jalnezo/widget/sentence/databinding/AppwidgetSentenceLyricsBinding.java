/*
 * Wraps the views of the appwidget_sentence_lyrics layout in one object, with a typed, non-null
 * field for each required child. Callers either inflate the layout through an inflate overload or
 * pass an already-inflated root to bind. Both paths end in bind, which looks up each child by ID,
 * casts it and throws rather than return a partly filled binding. The root view doubles as
 * parentLayout, so both getRoot() and that field reach the same RelativeLayout.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetSentenceLyricsBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView quotation;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetSentenceLyricsBinding(@NonNull RelativeLayout rootView, @NonNull TextView author,
      @NonNull FrameLayout bgLayout, @NonNull TextView content,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView quotation,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.author = author;
    this.bgLayout = bgLayout;
    this.content = content;
    this.parentLayout = parentLayout;
    this.quotation = quotation;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching is done by hand
    // below, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_sentence_lyrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSentenceLyricsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error path. id always holds the ID
    // just tried, so the message names the first missing view in lookup order: author, bg_layout,
    // content, quotation, wgt_top_layout, wgt_view_layout.
    missingId: {
      id = R.id.author;
      TextView author = (TextView) PinyinHelper.findChildView(R.id.author, rootView);
      if (author == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findChildView(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) PinyinHelper.findChildView(R.id.content, rootView);
      if (content == null) {
        break missingId;
      }

      // No lookup is done for parentLayout because the root itself must be a RelativeLayout. A
      // root of any other type fails this cast with a ClassCastException, not the missing-view
      // error.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.quotation;
      ImageView quotation = (ImageView) PinyinHelper.findChildView(R.id.quotation, rootView);
      if (quotation == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findChildView(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findChildView(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetSentenceLyricsBinding((RelativeLayout) rootView, author, bgLayout,
          content, parentLayout, quotation, wgtTopLayout, wgtViewLayout);
    }
    // For example, if author is found but bg_layout is not, id still equals R.id.bg_layout, so
    // that resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
