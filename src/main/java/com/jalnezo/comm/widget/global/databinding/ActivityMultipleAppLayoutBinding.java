/*
 * Binds the activity_multiple_app_layout layout, keeping typed references to a RecyclerView, a
 * SideBar, a FrameLayout and a Toolbar inside a LinearLayout root. All four are required. inflate
 * builds the tree and defers to bind, which looks the children up by ID in that order, stops at
 * the first missing one and throws a NullPointerException with its resource name.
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

import com.allenliu.sidebar.SideBar;
import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ActivityMultipleAppLayoutBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appListView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final FrameLayout statusLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind with all four children already found.
   */
  private ActivityMultipleAppLayoutBinding(@NonNull LinearLayout rootView,
                                           @NonNull RecyclerView appListView, @NonNull SideBar sideBar,
                                           @NonNull FrameLayout statusLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appListView = appListView;
    this.sideBar = sideBar;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attaching later lets its layout params apply; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_multiple_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleAppLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      // If the status layout is missing, id is R.id.status_layout and the toolbar lookup never
      // runs.
      FrameLayout statusLayout = (FrameLayout) PinyinHelper.requireView(R.id.status_layout, rootView);
      if (statusLayout == null) {
        id = R.id.status_layout;
        break missingId;
      }
      Toolbar toolbar = (Toolbar) PinyinHelper.requireView(R.id.toolbar, rootView);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMultipleAppLayoutBinding((LinearLayout) rootView, appListView, sideBar,
          statusLayout, toolbar);
    }
    // Only reached by a break, each of which sets id first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
