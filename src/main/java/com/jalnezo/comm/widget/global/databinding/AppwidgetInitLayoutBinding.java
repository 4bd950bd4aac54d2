/*
 * Binds a layout with a RelativeLayout root that holds a FrameLayout and an inner RelativeLayout.
 * Bind takes the root itself as parentLayout, then requires the two children by id. It throws a
 * NullPointerException naming the first one that is absent. The one-argument inflate delegates to
 * the three-argument one, which inflates the layout and then calls bind.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetInitLayoutBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final RelativeLayout parentLayout;

  @Nullable
  public final FrameLayout wgtTopLayout;

  @Nullable
  public final RelativeLayout wgtViewLayout;

  private AppwidgetInitLayoutBinding(@NonNull RelativeLayout rootView,
      @Nullable RelativeLayout parentLayout, @Nullable FrameLayout wgtTopLayout,
      @Nullable RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInitLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // parentLayout is assigned from the root without a lookup, so it cannot fail the
      // missing-view check. The cast still throws ClassCastException if the root is not a
      // RelativeLayout, before any id is checked.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetInitLayoutBinding((RelativeLayout) rootView, parentLayout, wgtTopLayout,
          wgtViewLayout);
    }
    // The root cast above never sets id, so a break here can only follow one of the two lookups.
    // If wgt_top_layout is missing, id is R.id.wgt_top_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AppwidgetInitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and attach false, so the three-argument overload below
    // never calls addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by the explicit addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_init_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
