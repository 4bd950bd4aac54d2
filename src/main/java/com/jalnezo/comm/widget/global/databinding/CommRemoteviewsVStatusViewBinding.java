/*
 * Binds comm_remoteviews_v_status_view, a FrameLayout root holding an ImageView status_img and a
 * TextView status_tv, to a typed holder. Both inflate overloads end in bind. bind casts the root,
 * looks up both children in order, and either returns a holder with all four references or throws,
 * naming the first child it could not find. The root is stored both as rootView and as
 * commStatusLayout.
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

public final class CommRemoteviewsVStatusViewBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout commStatusLayout;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public static CommRemoteviewsVStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommRemoteviewsVStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params. Adding to the parent is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.comm_remoteviews_v_status_view, parent, false);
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

  private CommRemoteviewsVStatusViewBinding(@NonNull FrameLayout rootView1,
      @NonNull FrameLayout commStatusLayout, @NonNull ImageView statusImg,
      @NonNull TextView statusTv) {
    this.rootView = rootView1;
    this.commStatusLayout = commStatusLayout;
    this.statusImg = statusImg;
    this.statusTv = statusTv;
  }

  @NonNull
  public static CommRemoteviewsVStatusViewBinding bind(@NonNull View rootView) {
    int id;
    FrameLayout commStatusLayout = (FrameLayout) rootView;
    // id is set before each lookup, so a break out of this block leaves it holding the id of the
    // lookup that failed. For example, if status_img is found but status_tv is not, id is
    // R.id.status_tv.
    MissingId: {
      id = R.id.status_img;
      ImageView statusImg = (ImageView) PinyinHelper.findChildView(R.id.status_img, rootView);
      // A null result from PinyinHelper.findChildView counts as a missing required view.
      if (statusImg == null) {
        break MissingId;
      }

      id = R.id.status_tv;
      TextView statusTv = (TextView) PinyinHelper.findChildView(R.id.status_tv, rootView);
      if (statusTv == null) {
        break MissingId;
      }

      return new CommRemoteviewsVStatusViewBinding((FrameLayout) rootView, commStatusLayout,
          statusImg, statusTv);
    }
    // getResourceName turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID"+ (": " + missingId));
  }
}
