/*
 * Gives typed access to the head-size setting layout: a LinearLayout root holding a ControlSeekbar
 * and a title TextView. The one-argument inflate forwards to the three-argument form, which
 * inflates and then calls bind. bind resolves the seekbar first and the title second, and builds
 * the holder only when both are present.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class CommViewFeatureHeadSizeBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the project's own ControlSeekbar type. bind casts the found view to it, so the element
   * with this id must be that class.
   */
  @NonNull
  public final ControlSeekbar commHeadSizeSeekbar;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public static CommViewFeatureHeadSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureHeadSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_head_size, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so callers that pass attachToParent true must also supply a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private CommViewFeatureHeadSizeBinding(@NonNull LinearLayout rootView,
      @NonNull ControlSeekbar commHeadSizeSeekbar, @NonNull TextView featureTitleTv) {
    this.rootView = rootView;
    this.commHeadSizeSeekbar = commHeadSizeSeekbar;
    this.featureTitleTv = featureTitleTv;
  }

  @NonNull
  public static CommViewFeatureHeadSizeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.commHeadSizeSeekbar;
      ControlSeekbar commHeadSizeSeekbar = (ControlSeekbar) PinyinHelper.findChildViewById(id, rootView);
      if (commHeadSizeSeekbar == null) {
        break missingId;
      }

      // Checked second. If commHeadSizeSeekbar is also absent, the message names the seekbar,
      // because the first miss wins.
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. This cast must match the layout's top element, or a
      // ClassCastException is thrown here.
      return new CommViewFeatureHeadSizeBinding((LinearLayout) rootView, commHeadSizeSeekbar,
          featureTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
