/*
 * Gives typed references to the six required child views of the hot word manage item layout plus
 * its LinearLayout root. The inflate overloads build that tree and pass its root to bind. bind
 * looks up each child by id in a fixed order, throws naming the first missing one, and otherwise
 * calls the private constructor. No public field refers to the root; it is reached only through
 * getRoot.
 */
package com.jalnezo.widget.interesting.databinding;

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

public final class AppwidgetInterestingFragmentHotWordManageItemLayoutBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView explanationTv;

  @NonNull
  public final TextView pinyinTv;

  @NonNull
  public final ImageView showImg;

  @NonNull
  public final TextView wordTv;

  @NonNull
  public final TextView wordsexTv;

  @NonNull
  public final TextView wordtypeTv;

  private AppwidgetInterestingFragmentHotWordManageItemLayoutBinding(
      @NonNull LinearLayout rootView, @NonNull TextView explanationTv, @NonNull TextView pinyinTv,
      @NonNull ImageView showImg, @NonNull TextView wordTv, @NonNull TextView wordsexTv,
      @NonNull TextView wordtypeTv) {
    this.rootView = rootView;
    this.explanationTv = explanationTv;
    this.pinyinTv = pinyinTv;
    this.showImg = showImg;
    this.wordTv = wordTv;
    this.wordsexTv = wordsexTv;
    this.wordtypeTv = wordtypeTv;
  }

  /**
   * Returns the same root view that was passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent: the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static AppwidgetInterestingFragmentHotWordManageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingFragmentHotWordManageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value this layout's root for bind; the parent only shapes
    // layout params, and attaching afterwards requires it to be non-null.
    View root = inflater.inflate(R.layout.appwidget_interesting_fragment_hot_word_manage_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingFragmentHotWordManageItemLayoutBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any null result breaks to the throw below with id naming that view; the return is reached
    // only when all six were found.
    missingId: {
      id = R.id.explanation_tv;
      TextView explanationTv = PinyinHelper.findViewByIdRecursive(R.id.explanation_tv, rootView);
      if (explanationTv == null) {
        break missingId;
      }

      id = R.id.pinyin_tv;
      TextView pinyinTv = PinyinHelper.findViewByIdRecursive(R.id.pinyin_tv, rootView);
      if (pinyinTv == null) {
        break missingId;
      }

      id = R.id.show_img;
      ImageView showImg = PinyinHelper.findViewByIdRecursive(R.id.show_img, rootView);
      if (showImg == null) {
        break missingId;
      }

      id = R.id.word_tv;
      TextView wordTv = PinyinHelper.findViewByIdRecursive(R.id.word_tv, rootView);
      if (wordTv == null) {
        break missingId;
      }

      id = R.id.wordsex_tv;
      TextView wordsexTv = PinyinHelper.findViewByIdRecursive(R.id.wordsex_tv, rootView);
      if (wordsexTv == null) {
        break missingId;
      }

      id = R.id.wordtype_tv;
      TextView wordtypeTv = PinyinHelper.findViewByIdRecursive(R.id.wordtype_tv, rootView);
      if (wordtypeTv == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout yields ClassCastException
      // only once every child was found.
      return new AppwidgetInterestingFragmentHotWordManageItemLayoutBinding((LinearLayout) rootView,
          explanationTv, pinyinTv, showImg, wordTv, wordsexTv, wordtypeTv);
    }
    // Example: if wordsex_tv is absent, the four earlier checks pass, id holds R.id.wordsex_tv,
    // and wordtype_tv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
