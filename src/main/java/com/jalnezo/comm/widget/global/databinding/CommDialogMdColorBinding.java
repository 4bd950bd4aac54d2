/*
 * Binds comm_dialog_md_color: a LinearLayout root with a RecyclerView, a ListView and a Toolbar.
 * bind resolves these three by id and exposes the root twice, through getRoot and as parentLayout.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommDialogMdColorBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView colorGroupRecyclerView;

  @NonNull
  public final ListView colorItemListView;

  /**
   * The same object as rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final Toolbar toolbar;

  private CommDialogMdColorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView colorGroupRecyclerView, @NonNull ListView colorItemListView,
      @NonNull LinearLayout parentLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.colorGroupRecyclerView = colorGroupRecyclerView;
    this.colorItemListView = colorItemListView;
    this.parentLayout = parentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommDialogMdColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommDialogMdColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root, not parent, reaches bind; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.comm_dialog_md_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommDialogMdColorBinding bind(@NonNull View rootView) {
    int id;
    // The order is color_group_recycler_view, color_item_list_view, toolbar; the first null lookup
    // breaks out with id naming that view, and later views are not looked up.
    missingId: {
      id = R.id.color_group_recycler_view;
      RecyclerView colorGroupRecyclerView =
          (RecyclerView) PinyinHelper.findChildViewById(id, rootView);
      if (colorGroupRecyclerView == null) {
        break missingId;
      }

      id = R.id.color_item_list_view;
      ListView colorItemListView = (ListView) PinyinHelper.findChildViewById(id, rootView);
      if (colorItemListView == null) {
        break missingId;
      }

      // Needs no check because it is the root itself, so id is not updated for it.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) PinyinHelper.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      return new CommDialogMdColorBinding((LinearLayout) rootView, colorGroupRecyclerView,
          colorItemListView, parentLayout, toolbar);
    }
    // For example, an absent toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
