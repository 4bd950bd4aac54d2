/*
 * Binds a screen layout whose LinearLayout root holds a RecyclerView, a Chip, a FrameLayout and a
 * Toolbar. Bind looks up the four children one after another, stops at the first one not found and
 * throws with that id's resource name. Only when all four are present does it build the binding.
 * Both inflate overloads create the tree and finish by calling bind, so a binding from either path
 * has passed the same checks.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.chip.Chip;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivitySortMultipleAppLayoutBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final RecyclerView appListView;

  @Nullable
  public final Chip featureTitleTv;

  @Nullable
  public final FrameLayout statusLayout;

  @Nullable
  public final Toolbar toolbar;

  private ActivitySortMultipleAppLayoutBinding(@NonNull LinearLayout rootView,
      @Nullable RecyclerView appListView, @Nullable Chip featureTitleTv,
      @Nullable FrameLayout statusLayout, @Nullable Toolbar toolbar) {
    this.rootView = rootView;
    this.appListView = appListView;
    this.featureTitleTv = featureTitleTv;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortMultipleAppLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets each failed check jump to the shared error code below, with id
    // recording which lookup failed. The return inside means execution leaves the block normally
    // only on failure. For example, if the chip is absent, id equals R.id.feature_title_tv when
    // the break fires, and the frame layout and toolbar are never looked up.
    missingId: {
      id = R.id.app_list_view;
      RecyclerView appListView = (RecyclerView) PinyinHelper.findChildViewById(id, rootView);
      if (appListView == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      // The cast assumes the view with this id is a Chip; a different view type throws
      // ClassCastException instead of the missing-view exception.
      Chip featureTitleTv = (Chip) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.status_layout;
      FrameLayout statusLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) PinyinHelper.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySortMultipleAppLayoutBinding((LinearLayout) rootView, appListView,
          featureTitleTv, statusLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivitySortMultipleAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false gives the root fitting layout params; the
    // addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sort_multiple_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortMultipleAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached.
    return inflate(inflater, null, false);
  }
}
