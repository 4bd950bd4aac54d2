/*
 * Wraps the inflated layout comm_scale_0p9_layout in a typed holder whose single exposed view is
 * its root FrameLayout. Both inflate overloads end in bind. bind casts the root and keeps that one
 * instance as rootView and as commScaleLayout, without child lookups.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class CommScale0p9LayoutBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout commScaleLayout;

  @NonNull
  public static CommScale0p9LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommScale0p9LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only lends layout params. Adding to it is done
    // below and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.comm_scale_0p9_layout, parent, false);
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

  private CommScale0p9LayoutBinding(@NonNull FrameLayout rootView1,
      @NonNull FrameLayout commScaleLayout) {
    this.rootView = rootView1;
    this.commScaleLayout = commScaleLayout;
  }

  @NonNull
  public static CommScale0p9LayoutBinding bind(@NonNull View rootView) {
    // A null root fails with the parameter name. A root of another type fails with
    // ClassCastException at the FrameLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout commScaleLayout = (FrameLayout) rootView;

    return new CommScale0p9LayoutBinding((FrameLayout) rootView, commScaleLayout);
  }
}
