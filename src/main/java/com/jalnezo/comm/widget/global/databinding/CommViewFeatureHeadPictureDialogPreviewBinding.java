/*
 * Wraps the inflated head-picture preview layout, a FrameLayout root holding one ImageView, and
 * keeps that view as a field. Both inflate overloads build the view tree and hand it to bind. bind
 * can also be used on a view that is already inflated; it looks up the child by id and throws if
 * the child is absent.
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

public final class CommViewFeatureHeadPictureDialogPreviewBinding implements BindingRoot {
  /**
   * Returned by getRoot. bind casts the incoming view to FrameLayout, so the layout's top element
   * must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public static CommViewFeatureHeadPictureDialogPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureHeadPictureDialogPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachment switched off, so the inflater can take layout params
    // from it. Attaching is then done by hand, which means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.comm_view_feature_head_picture_dialog_preview, parent, false);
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

  private CommViewFeatureHeadPictureDialogPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @NonNull
  public static CommViewFeatureHeadPictureDialogPreviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (img == null) {
        break missingId;
      }

      return new CommViewFeatureHeadPictureDialogPreviewBinding((FrameLayout) rootView, img);
    }
    // getResourceName gives the full "package:id/name" form, so the message names the exact view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
