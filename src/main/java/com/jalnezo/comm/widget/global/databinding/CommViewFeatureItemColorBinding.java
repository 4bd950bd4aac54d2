/*
 * Binds the item colour layout: a FrameLayout root holding two ImageViews, bg and fg, stored as
 * public final fields. inflate builds the view tree and passes its root to bind. bind looks up bg,
 * then fg, and creates the holder only when both exist; otherwise it throws a NullPointerException
 * naming the id that failed.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class CommViewFeatureItemColorBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both ImageViews are required. bind never returns a holder with either field null.
   */
  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView fg;

  @NonNull
  public static CommViewFeatureItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the value returned here is always the layout's
    // own root.
    View root = inflater.inflate(R.layout.comm_view_feature_item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private CommViewFeatureItemColorBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
      @NonNull ImageView fg) {
    this.rootView = rootView;
    this.bg = bg;
    this.fg = fg;
  }

  @NonNull
  public static CommViewFeatureItemColorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (bg == null) {
        break missingId;
      }

      // Looked up only after bg resolved. If both are absent, the message names bg because that
      // miss is hit first.
      id = R.id.fg;
      ImageView fg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (fg == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout. Otherwise a
      // ClassCastException is thrown here rather than the missing-view error.
      return new CommViewFeatureItemColorBinding((FrameLayout) rootView, bg, fg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
