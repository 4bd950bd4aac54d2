/*
 * Holds the views of one inflated layout: a LinearLayout root with a RecyclerView, a SideBar and a
 * LinearLayout wrapper. Both inflate methods build the view tree and pass it to bind. Bind finds
 * each child by id and throws if one is absent. Otherwise it calls the private constructor, so
 * every instance holds all three children. Callers reach the tree through getRoot and the public
 * final fields, which never change after construction.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.allenliu.sidebar.SideBar;
import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivityQuickStartFragmentWechatMiniAppBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final RecyclerView recyclerView;

  @Nullable
  public final SideBar sideBar;

  @Nullable
  public final LinearLayout wrapInputAppid;

  private ActivityQuickStartFragmentWechatMiniAppBinding(@NonNull LinearLayout rootView,
      @Nullable RecyclerView recyclerView, @Nullable SideBar sideBar,
      @Nullable LinearLayout wrapInputAppid) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.wrapInputAppid = wrapInputAppid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must itself be a LinearLayout, because the constructor call casts it and any other
   * type throws ClassCastException. Lookups run in field order, so with both the list and the side
   * bar missing, the exception names only the recycler view's id.
   */
  @NonNull
  public static ActivityQuickStartFragmentWechatMiniAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) PinyinHelper.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBar sideBar = (SideBar) PinyinHelper.findChildViewById(id, rootView);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.wrap_input_appid;
      LinearLayout wrapInputAppid = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wrapInputAppid == null) {
        break missingId;
      }

      return new ActivityQuickStartFragmentWechatMiniAppBinding((LinearLayout) rootView,
          recyclerView, sideBar, wrapInputAppid);
    }
    // This line is reached only through a break, so id still holds the resource id of the failed
    // lookup; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityQuickStartFragmentWechatMiniAppBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it, but attachToRoot
    // stays false and attaching is done by addView only when asked. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_quick_start_fragment_wechat_mini_app, parent, 
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickStartFragmentWechatMiniAppBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }
}
