/*
 * Binds the appwidget_interesting_term_child_cursor layout, whose FrameLayout root holds one
 * required TextView. inflate builds the tree and passes its root to bind, which checks for that
 * text view and wraps both views in a new instance.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetInterestingTermChildCursorBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cmdCursorTv;

  @NonNull
  public final FrameLayout parentLayout;

  /**
   * Private; only bind calls it, after its null check.
   */
  private AppwidgetInterestingTermChildCursorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cmdCursorTv, @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.cmdCursorTv = cmdCursorTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingTermChildCursorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingTermChildCursorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root rather than parent; addView
    // attaches it afterwards, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.appwidget_interesting_term_child_cursor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingTermChildCursorBinding bind(@NonNull View rootView) {
    // There is only one child to find, so the missing-id case is handled inline instead of through
    // a labeled block.
    int id = R.id.cmd_cursor_tv;
    TextView cmdCursorTv = (TextView) PinyinHelper.findChildView(id, rootView);
    if (cmdCursorTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // parentLayout is the root itself, so rootView and parentLayout are the same FrameLayout; a
    // root of any other type throws ClassCastException here.
    FrameLayout parentLayout = (FrameLayout) rootView;

    return new AppwidgetInterestingTermChildCursorBinding((FrameLayout) rootView, cmdCursorTv,
        parentLayout);
  }
}
