/*
 * Binds the loading dialog layout, exposing its progress image and progress text under a
 * FrameLayout root. The inflate overloads and direct binding all pass through bind. Binding checks
 * the image first and then the text, and throws a NullPointerException naming whichever is missing
 * first.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class DialogCommLoadingBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView progressImg;

  @NonNull
  public final TextView progressText;

  private DialogCommLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView progressImg,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progressImg = progressImg;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's root; the manual
    // addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_comm_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommLoadingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress for use in the error message.
    int id;
    missingId: {
      id = R.id.progress_img;
      ImageView progressImg = PinyinHelper.findViewById(R.id.progress_img, rootView);
      if (progressImg == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = PinyinHelper.findViewById(R.id.progress_text, rootView);
      if (progressText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a mismatched root type fails with ClassCastException
      // rather than the missing-id error.
      return new DialogCommLoadingBinding((FrameLayout) rootView, progressImg, progressText);
    }
    // If progress_img is present but progress_text is not, id is R.id.progress_text and its
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
