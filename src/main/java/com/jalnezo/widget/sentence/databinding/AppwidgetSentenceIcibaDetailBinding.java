/*
 * Wraps the appwidget_sentence_iciba_detail layout, a LinearLayout root holding four image views,
 * in a holder with one final field per view. inflate builds the tree, optionally adds it to a
 * parent, and then defers to bind. bind looks up close, copy, poster and share in that order and
 * fails on the first that is absent.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetSentenceIcibaDetailBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ImageView copyImg;

  @NonNull
  public final ImageView posterImg;

  @NonNull
  public final ImageView shareImg;

  private AppwidgetSentenceIcibaDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImg, @NonNull ImageView copyImg, @NonNull ImageView posterImg,
      @NonNull ImageView shareImg) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.copyImg = copyImg;
    this.posterImg = posterImg;
    this.shareImg = shareImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceIcibaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attaching is used, so layout params on the root element are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceIcibaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true, the parent
    // must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.appwidget_sentence_iciba_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSentenceIcibaDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Each step assigns id before its lookup, so a break out of this block always leaves id on the
    // first image view that came back null.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = (ImageView) PinyinHelper.findView(R.id.close_img, rootView);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.copy_img;
      ImageView copyImg = (ImageView) PinyinHelper.findView(R.id.copy_img, rootView);
      if (copyImg == null) {
        break missingId;
      }

      id = R.id.poster_img;
      ImageView posterImg = (ImageView) PinyinHelper.findView(R.id.poster_img, rootView);
      if (posterImg == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = (ImageView) PinyinHelper.findView(R.id.share_img, rootView);
      if (shareImg == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws a
      // ClassCastException here after all four children were found.
      return new AppwidgetSentenceIcibaDetailBinding((LinearLayout) rootView, closeImg, copyImg,
          posterImg, shareImg);
    }
    // getResourceName yields a package:id/entry name; a missing share_img, for example, produces a
    // message ending in id/share_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
