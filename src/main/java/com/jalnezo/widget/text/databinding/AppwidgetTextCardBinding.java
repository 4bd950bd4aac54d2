/*
 * Holds typed references to the views of the appwidget_text_card layout so callers can reach them
 * without repeated lookups. The inflate overloads build the layout from its resource, optionally
 * add it to a parent, and hand the root to bind. bind looks up each required child by id and
 * builds the holder only when every lookup succeeds. The root serves both as the getRoot result
 * and as parentLayout, so the layout's top element must be a RelativeLayout.
 */
package com.jalnezo.widget.text.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTextCardBinding implements BindingRoot {
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  public final TextView contentTv;

  public final TextView contentTvLeft;

  public final TextView contentTvRight;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetTextCardBinding(RelativeLayout rootView, FrameLayout bgLayout,
      TextView contentTv, TextView contentTvLeft, TextView contentTvRight,
      RelativeLayout parentLayout, ImageView square,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.contentTv = contentTv;
    this.contentTvLeft = contentTvLeft;
    this.contentTvRight = contentTvRight;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTextCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  public static AppwidgetTextCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater size the root from the parent's
    // layout params. The manual addView below then attaches it exactly once.
    View root = inflater.inflate(R.layout.appwidget_text_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTextCardBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was missing,
    // which skips the return and reaches the error path.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.content_tv_left;
      TextView contentTvLeft = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (contentTvLeft == null) {
        break missingId;
      }

      id = R.id.content_tv_right;
      TextView contentTvRight = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (contentTvRight == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is the parent layout. A root that is not
      // a RelativeLayout fails with ClassCastException rather than the missing-view error.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetTextCardBinding((RelativeLayout) rootView, bgLayout, contentTv,
          contentTvLeft, contentTvRight, parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if content_tv
    // is absent, id equals R.id.content_tv at the break, and the message names content_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
