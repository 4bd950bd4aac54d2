/*
 * Binds the head picture row: a LinearLayout root with a title TextView, a RecyclerView, a
 * FrameLayout named more and an inner LinearLayout named wrap. inflate builds
 * comm_view_feature_head_picture and delegates to bind. bind resolves the four children and either
 * constructs the binding or throws for the first one missing. The RecyclerView is only referenced;
 * its adapter and layout manager are left to callers.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommViewFeatureHeadPictureBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout more;

  @NonNull
  public final TextView normalFeatureTitleTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout wrap;

  private CommViewFeatureHeadPictureBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout more, @NonNull TextView normalFeatureTitleTv,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout wrap) {
    this.rootView = rootView;
    this.more = more;
    this.normalFeatureTitleTv = normalFeatureTitleTv;
    this.recyclerView = recyclerView;
    this.wrap = wrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureHeadPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureHeadPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so root is the new view rather than the parent, then
    // added with addView when asked; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.comm_view_feature_head_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureHeadPictureBinding bind(@NonNull View rootView) {
    // Lookups go more, normal_feature_title_tv, recycler_view, wrap. id keeps the current one, so
    // a layout lacking recycler_view fails on the third lookup and names it, leaving wrap
    // unchecked.
    int id;
    missingId: {
      id = R.id.more;
      FrameLayout more = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (more == null) {
        break missingId;
      }

      id = R.id.normal_feature_title_tv;
      TextView normalFeatureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (normalFeatureTitleTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The cast needs the view under recycler_view to be a RecyclerView or a subclass, or it
      // throws ClassCastException.
      RecyclerView recyclerView = (RecyclerView) PinyinHelper.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.wrap;
      LinearLayout wrap = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wrap == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout for this cast, apart from the inner wrap
      // LinearLayout.
      return new CommViewFeatureHeadPictureBinding((LinearLayout) rootView, more,
          normalFeatureTitleTv, recyclerView, wrap);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
