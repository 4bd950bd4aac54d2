/*
 * Wraps the inflated layout comm_remoteviews_marquee_text in a typed holder whose root is a
 * TextView. Both inflate overloads end in bind. bind casts the root once and stores the same
 * instance as both rootView and marqueeTv, so it does no child lookups and has no missing-view
 * path.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class CommRemoteviewsMarqueeTextBinding implements BindingRoot {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView marqueeTv;

  @NonNull
  public static CommRemoteviewsMarqueeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommRemoteviewsMarqueeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can take layout params from it
    // without adding the view. When attachToParent is true, the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.comm_remoteviews_marquee_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  private CommRemoteviewsMarqueeTextBinding(@NonNull TextView rootView1,
      @NonNull TextView marqueeTv) {
    this.rootView = rootView1;
    this.marqueeTv = marqueeTv;
  }

  @NonNull
  public static CommRemoteviewsMarqueeTextBinding bind(@NonNull View rootView) {
    // Null is rejected by parameter name. A root that is not a TextView fails instead with
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView marqueeTv = (TextView) rootView;

    return new CommRemoteviewsMarqueeTextBinding((TextView) rootView, marqueeTv);
  }
}
