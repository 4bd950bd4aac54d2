/*
 * Binds the Alipay mini-app list screen, whose LinearLayout root holds a RecyclerView, a SideBar
 * and a LinearLayout with id wrap_input_appid. bind fetches the three children by id and returns
 * them together, or throws naming the first absent one.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.allenliu.sidebar.SideBar;
import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivityQuickStartFragmentAlipayMiniAppBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final SideBar sideBar;

  public final LinearLayout wrapInputAppid;

  private ActivityQuickStartFragmentAlipayMiniAppBinding(LinearLayout rootView,
      RecyclerView recyclerView, SideBar sideBar,
      LinearLayout wrapInputAppid) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.wrapInputAppid = wrapInputAppid;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityQuickStartFragmentAlipayMiniAppBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityQuickStartFragmentAlipayMiniAppBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is deferred so bind receives the layout
    // root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_quick_start_fragment_alipay_mini_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityQuickStartFragmentAlipayMiniAppBinding bind(View rootView) {
    int id;
    // Lookups go recycler_view, side_bar, wrap_input_appid; a null result jumps past the return
    // with id still naming the view that was not found.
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

      // The root is cast to LinearLayout only here, after all three lookups have succeeded.
      return new ActivityQuickStartFragmentAlipayMiniAppBinding((LinearLayout) rootView,
          recyclerView, sideBar, wrapInputAppid);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
