/*
 * Binds the appwidget_sentence_lyrics_preview layout under a RelativeLayout root: author and
 * content text views plus bgLayout and quotation image views. Each inflate overload ends in bind,
 * which looks the children up by ID and returns a binding only when all are present; otherwise it
 * throws, naming the first absent ID. As in the other bindings, parentLayout is the root itself
 * rather than a separate child.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetSentenceLyricsPreviewBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView bgLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView quotation;

  private AppwidgetSentenceLyricsPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView author, @NonNull ImageView bgLayout, @NonNull TextView content,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView quotation) {
    this.rootView = rootView;
    this.author = author;
    this.bgLayout = bgLayout;
    this.content = content;
    this.parentLayout = parentLayout;
    this.quotation = quotation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceLyricsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceLyricsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only lends layout parameters. Attaching happens
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSentenceLyricsPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is author, bg_layout, content, quotation, and id records the one just tried.
    // For example, if author and bg_layout are found but content is not, the exception names
    // content.
    missingId: {
      id = R.id.author;
      TextView author = (TextView) PinyinHelper.findChildView(R.id.author, rootView);
      if (author == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      // Here bg_layout is cast to ImageView, while the main lyrics binding casts the same ID to
      // FrameLayout. Each cast must follow the view type in its own layout, or it throws a
      // ClassCastException.
      ImageView bgLayout = (ImageView) PinyinHelper.findChildView(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) PinyinHelper.findChildView(R.id.content, rootView);
      if (content == null) {
        break missingId;
      }

      // parentLayout is the root cast to RelativeLayout, so it and getRoot() refer to the same
      // view, and no lookup can fail for it.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.quotation;
      ImageView quotation = (ImageView) PinyinHelper.findChildView(R.id.quotation, rootView);
      if (quotation == null) {
        break missingId;
      }

      return new AppwidgetSentenceLyricsPreviewBinding((RelativeLayout) rootView, author, bgLayout,
          content, parentLayout, quotation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
