/*
 * Gives typed access to the views of the appwidget_sentence_card layout. It holds left, center and
 * right variants of an author TextView and a content TextView, plus frame, image and layout views.
 * inflate builds the tree and hands it to bind, which fetches ten children by id in a fixed order
 * and casts the root to RelativeLayout. bind then returns a binding or throws naming the first id
 * it could not find. Callers read the public final fields directly; nothing here chooses between
 * the left, center and right variants.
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

public final class AppwidgetSentenceCardBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorCenterTv;

  @NonNull
  public final TextView authorLeftTv;

  @NonNull
  public final TextView authorRightTv;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final TextView contentCenterTv;

  @NonNull
  public final TextView contentLeftTv;

  @NonNull
  public final TextView contentRightTv;

  /**
   * Same object as the root; bind fills it with a cast, not a lookup.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetSentenceCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authorCenterTv, @NonNull TextView authorLeftTv,
      @NonNull TextView authorRightTv, @NonNull FrameLayout bgLayout,
      @NonNull TextView contentCenterTv, @NonNull TextView contentLeftTv,
      @NonNull TextView contentRightTv, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView square, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.authorCenterTv = authorCenterTv;
    this.authorLeftTv = authorLeftTv;
    this.authorRightTv = authorRightTv;
    this.bgLayout = bgLayout;
    this.contentCenterTv = contentCenterTv;
    this.contentLeftTv = contentLeftTv;
    this.contentRightTv = contentRightTv;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  /**
   * Returns the root RelativeLayout, also reachable as parentLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the root then gets no layout params from
   * a parent.
   */
  @NonNull
  public static AppwidgetSentenceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater only borrows parent for
    // layout params and addView below does the attach. With attachToParent true, a null parent
    // fails with NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_sentence_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSentenceCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Before each lookup, id is set to the view being sought, so after a break it names that view.
    // For example, if author_left_tv is missing, id is R.id.author_left_tv and no later lookup
    // runs.
    missingId: {
      id = R.id.author_center_tv;
      TextView authorCenterTv = PinyinHelper.findViewByIdRecursive(R.id.author_center_tv, rootView);
      if (authorCenterTv == null) {
        break missingId;
      }

      id = R.id.author_left_tv;
      TextView authorLeftTv = PinyinHelper.findViewByIdRecursive(R.id.author_left_tv, rootView);
      if (authorLeftTv == null) {
        break missingId;
      }

      id = R.id.author_right_tv;
      TextView authorRightTv = PinyinHelper.findViewByIdRecursive(R.id.author_right_tv, rootView);
      if (authorRightTv == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = PinyinHelper.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.content_center_tv;
      TextView contentCenterTv = PinyinHelper.findViewByIdRecursive(R.id.content_center_tv, rootView);
      if (contentCenterTv == null) {
        break missingId;
      }

      id = R.id.content_left_tv;
      TextView contentLeftTv = PinyinHelper.findViewByIdRecursive(R.id.content_left_tv, rootView);
      if (contentLeftTv == null) {
        break missingId;
      }

      id = R.id.content_right_tv;
      TextView contentRightTv = PinyinHelper.findViewByIdRecursive(R.id.content_right_tv, rootView);
      if (contentRightTv == null) {
        break missingId;
      }

      // The cast happens after seven successful lookups, so a root of another type fails here with
      // ClassCastException rather than with the missing-id error.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = PinyinHelper.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = PinyinHelper.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = PinyinHelper.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as parentLayout, so the binding's root
      // and parentLayout are one view.
      return new AppwidgetSentenceCardBinding((RelativeLayout) rootView, authorCenterTv,
          authorLeftTv, authorRightTv, bgLayout, contentCenterTv, contentLeftTv, contentRightTv,
          parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // Reached only through a break; getResourceName returns the full name, <package>:id/<entry>,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
