/*
 * Binds the activity_login layout, whose root is a LinearLayout, to five typed child references.
 * inflate creates the tree and bind finds each child by id, throwing a NullPointerException that
 * names the first id it cannot find.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivityLoginBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is a child found under R.id.root, not the layout root. The layout root stays
   * private in rootView and is what getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topWrap;

  @NonNull
  public final TextView welcomeTv;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout root,
      @NonNull TextView tipTv, @NonNull Toolbar toolbar, @NonNull LinearLayout topWrap,
      @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.root = root;
    this.tipTv = tipTv;
    this.toolbar = toolbar;
    this.topWrap = topWrap;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the LinearLayout root itself.
    // Attaching, when requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // If welcome_tv is the only id absent, the four earlier lookups succeed, the break leaves id
    // at R.id.welcome_tv, and the message names that entry.
    missingId: {
      id = R.id.root;
      FrameLayout root = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (root == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar is cast to the androidx Toolbar, so an android.widget.Toolbar placed under that id
      // would fail here with a ClassCastException.
      Toolbar toolbar = (Toolbar) PinyinHelper.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_wrap;
      LinearLayout topWrap = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (topWrap == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      TextView welcomeTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (welcomeTv == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, root, tipTv, toolbar, topWrap,
          welcomeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
