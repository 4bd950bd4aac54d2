/*
 * Wraps the comm_remoteviews_h_status_view layout, whose FrameLayout root also serves as
 * commStatusLayout, together with a status image and a status text. inflate builds the tree and
 * hands the root to bind. bind checks two child ids in order and throws with the first one absent.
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

public final class CommRemoteviewsHStatusViewBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout commStatusLayout;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView statusTv;

  private CommRemoteviewsHStatusViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout commStatusLayout, @NonNull ImageView statusImg,
      @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.commStatusLayout = commStatusLayout;
    this.statusImg = statusImg;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommRemoteviewsHStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommRemoteviewsHStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attach is false, and the add is done separately, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.comm_remoteviews_h_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommRemoteviewsHStatusViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when both children exist. commStatusLayout and getRoot are
      // therefore the same object.
      FrameLayout commStatusLayout = (FrameLayout) rootView;

      id = R.id.status_img;
      ImageView statusImg = (ImageView) PinyinHelper.findChildView(R.id.status_img, rootView);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = (TextView) PinyinHelper.findChildView(R.id.status_tv, rootView);
      if (statusTv == null) {
        break missingId;
      }

      return new CommRemoteviewsHStatusViewBinding((FrameLayout) rootView, commStatusLayout,
          statusImg, statusTv);
    }
    // Turns the remembered id, status_img or status_tv, into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
