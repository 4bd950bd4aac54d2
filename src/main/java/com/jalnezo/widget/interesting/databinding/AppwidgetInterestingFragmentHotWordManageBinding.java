/*
 * Gives typed references to the four required views of the hot word manage layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind checks the views in a
 * fixed order and either throws naming the first missing id or hands all of them to the private
 * constructor.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetInterestingFragmentHotWordManageBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailInfoTv;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private AppwidgetInterestingFragmentHotWordManageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailInfoTv, @NonNull TextView emptyView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailInfoTv = detailInfoTv;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingFragmentHotWordManageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingFragmentHotWordManageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, as bind requires, while a
    // non-null parent still supplies its layout params; attaching when the flag is true needs that
    // parent to be non-null.
    View root = inflater.inflate(R.layout.appwidget_interesting_fragment_hot_word_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingFragmentHotWordManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null breaks out to the throw below, so later views are not looked up at all.
    missingId: {
      id = R.id.detail_info_tv;
      TextView detailInfoTv = PinyinHelper.findViewByIdRecursive(R.id.detail_info_tv, rootView);
      if (detailInfoTv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = PinyinHelper.findViewByIdRecursive(R.id.empty_view, rootView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = PinyinHelper.findViewByIdRecursive(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = PinyinHelper.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // This cast runs only after all four lookups pass, so a root that is not a LinearLayout but
      // has every view present fails with ClassCastException, not the missing-view message.
      return new AppwidgetInterestingFragmentHotWordManageBinding((LinearLayout) rootView,
          detailInfoTv, emptyView, recyclerView, toolbar);
    }
    // For example, if only toolbar is missing, three checks pass, id stays R.id.toolbar and the
    // message names it as package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
