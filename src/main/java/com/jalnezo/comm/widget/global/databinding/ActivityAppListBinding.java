/*
 * Binds the activity_app_list layout: a LinearLayout root holding a RecyclerView, a SideBar and a
 * Toolbar, all required. inflate creates the tree and defers to bind, which resolves each child by
 * ID and throws a NullPointerException naming the first missing one.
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

import com.allenliu.sidebar.SideBar;
import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ActivityAppListBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appListView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAppListBinding(@NonNull LinearLayout rootView,
                                 @NonNull RecyclerView appListView, @NonNull SideBar sideBar,
                                 @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appListView = appListView;
    this.sideBar = sideBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent supplies layout params; addView attaches afterwards, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null: if the side bar is missing, id
      // holds R.id.side_bar and the toolbar is never looked up.
      RecyclerView appListView = (RecyclerView) PinyinHelper.requireView(R.id.app_list_view, rootView);
      if (appListView == null) {
        id = R.id.app_list_view;
        break missingId;
      }
      SideBar sideBar = (SideBar) PinyinHelper.requireView(R.id.side_bar, rootView);
      if (sideBar == null) {
        id = R.id.side_bar;
        break missingId;
      }
      Toolbar toolbar = (Toolbar) PinyinHelper.requireView(R.id.toolbar, rootView);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAppListBinding((LinearLayout) rootView, appListView, sideBar, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric ID into the resource's full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
