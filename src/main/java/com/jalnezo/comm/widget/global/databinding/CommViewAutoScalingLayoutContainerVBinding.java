/*
 * Wraps the LinearLayout inflated from comm_view_auto_scaling_layout_container_v in a typed
 * object: inflate builds the view tree and hands it to bind, which checks and casts the root.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class CommViewAutoScalingLayoutContainerVBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewRoot;

  @NonNull
  public static CommViewAutoScalingLayoutContainerVBinding inflate(
      @NonNull LayoutInflater inflater) {
    @SuppressWarnings("unchecked")
    CommViewAutoScalingLayoutContainerVBinding viewBinding = inflate(inflater, null, false);
    return viewBinding;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CommViewAutoScalingLayoutContainerVBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters, and attaching happens below; a
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.comm_view_auto_scaling_layout_container_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private CommViewAutoScalingLayoutContainerVBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.viewRoot = viewRoot;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CommViewAutoScalingLayoutContainerVBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout viewRoot = (LinearLayout) rootView;

    return new CommViewAutoScalingLayoutContainerVBinding((LinearLayout) rootView, viewRoot);
  }
}
