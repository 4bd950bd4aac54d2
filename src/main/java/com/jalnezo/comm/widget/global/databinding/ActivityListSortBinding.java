/*
 * Binds the activity_list_sort layout: a LinearLayout root with a Chip, a RecyclerView and a
 * Toolbar, all required. inflate builds the view tree and hands it to bind, which looks up each
 * child by ID and throws a NullPointerException naming the first one not found.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.chip.Chip;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ActivityListSortBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip featureTitleTv;

  @NonNull
  public final RecyclerView sortRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only path in, and it calls this only once all three children are
   * non-null.
   */
  private ActivityListSortBinding(@NonNull LinearLayout rootView,
                                  @NonNull Chip featureTitleTv, @NonNull RecyclerView sortRecyclerView,
                                  @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.sortRecyclerView = sortRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListSortBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent still supplies layout params; addView attaches afterwards,
    // and calling with attachToParent true and a null parent fails there.
    View root = inflater.inflate(R.layout.activity_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The chip is checked first; if it is missing, id is R.id.feature_title_tv and the other two
      // lookups are skipped.
      Chip featureTitleTv = (Chip) PinyinHelper.requireView(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }
      RecyclerView sortRecyclerView = (RecyclerView) PinyinHelper.requireView(R.id.sort_recycler_view, rootView);
      if (sortRecyclerView == null) {
        id = R.id.sort_recycler_view;
        break missingId;
      }
      Toolbar toolbar = (Toolbar) PinyinHelper.requireView(R.id.toolbar, rootView);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      return new ActivityListSortBinding((LinearLayout) rootView, featureTitleTv, sortRecyclerView,
          toolbar);
    }
    // getResourceName turns the numeric ID into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
