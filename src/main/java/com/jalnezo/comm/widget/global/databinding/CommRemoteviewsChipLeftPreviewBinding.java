/*
 * Binds the comm_remoteviews_chip_left_preview layout, a FrameLayout root holding a background
 * image, a text view and a head image. inflate builds the tree and bind looks up three child ids
 * in order, throwing with the first one not found.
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

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class CommRemoteviewsChipLeftPreviewBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chipBgImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView headImg;

  /**
   * Unlike the other chip bindings, this one has no parentLayout or inner layout fields, since
   * only three child lookups are made.
   */
  private CommRemoteviewsChipLeftPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView chipBgImg, @NonNull TextView contentTv, @NonNull ImageView headImg) {
    this.rootView = rootView;
    this.chipBgImg = chipBgImg;
    this.contentTv = contentTv;
    this.headImg = headImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommRemoteviewsChipLeftPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommRemoteviewsChipLeftPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root; the optional add follows and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.comm_remoteviews_chip_left_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommRemoteviewsChipLeftPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id records each attempted lookup, so a break leaves it pointing at the first missing view.
    missingId: {
      id = R.id.chip_bg_img;
      ImageView chipBgImg = (ImageView) PinyinHelper.findChildView(R.id.chip_bg_img, rootView);
      if (chipBgImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = (TextView) PinyinHelper.findChildView(R.id.content_tv, rootView);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = (ImageView) PinyinHelper.findChildView(R.id.head_img, rootView);
      if (headImg == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all three lookups succeed, so a missing child is
      // reported before a wrong root type would raise ClassCastException.
      return new CommRemoteviewsChipLeftPreviewBinding((FrameLayout) rootView, chipBgImg,
          contentTv, headImg);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
