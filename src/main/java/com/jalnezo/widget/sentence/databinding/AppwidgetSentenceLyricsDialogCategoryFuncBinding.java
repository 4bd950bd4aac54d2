/*
 * Binds the appwidget_sentence_lyrics_dialog_category_func layout, which has delete and modify
 * FrameLayouts inside a FrameLayout root. The inflate overloads feed bind, which finds both
 * children by ID, or throws naming the first missing one. The root itself is exposed twice, as
 * getRoot() and as parentLayout.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetSentenceLyricsDialogCategoryFuncBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout delete;

  @NonNull
  public final FrameLayout modify;

  @NonNull
  public final FrameLayout parentLayout;

  private AppwidgetSentenceLyricsDialogCategoryFuncBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout delete, @NonNull FrameLayout modify,
      @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.delete = delete;
    this.modify = modify;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceLyricsDialogCategoryFuncBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceLyricsDialogCategoryFuncBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters. The manual addView
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_dialog_category_func, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSentenceLyricsDialogCategoryFuncBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when the block is left early it names the failing view.
    // delete is checked before modify, so delete is reported if both are missing.
    missingId: {
      id = R.id.delete;
      FrameLayout delete = (FrameLayout) PinyinHelper.findChildView(R.id.delete, rootView);
      if (delete == null) {
        break missingId;
      }

      id = R.id.modify;
      FrameLayout modify = (FrameLayout) PinyinHelper.findChildView(R.id.modify, rootView);
      if (modify == null) {
        break missingId;
      }

      // parentLayout needs no lookup: it is the root cast to FrameLayout, so it is the same object
      // that getRoot() returns.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new AppwidgetSentenceLyricsDialogCategoryFuncBinding((FrameLayout) rootView, delete,
          modify, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
