/*
 * Binds the activity_custom_scheme layout, keeping typed references to four required children: a
 * RecyclerView, a SideBar, a Toolbar and a LinearLayout wrapper. The root itself is a
 * LinearLayout. Callers go through inflate, which builds the tree and calls bind; bind resolves
 * the children one by one and throws with the resource name of the first that is absent.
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

public final class ActivityCustomSchemeBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout wrapInputAppid;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private ActivityCustomSchemeBinding(@NonNull LinearLayout rootView,
                                      @NonNull RecyclerView recyclerView, @NonNull SideBar sideBar,
                                      @NonNull Toolbar toolbar, @NonNull LinearLayout wrapInputAppid) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.toolbar = toolbar;
    this.wrapInputAppid = wrapInputAppid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomSchemeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_custom_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomSchemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup that returns null sets id and leaves the block, so later children are not
      // looked up and the error names at most one of the four.
      RecyclerView recyclerView = (RecyclerView) PinyinHelper.requireView(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        id = R.id.recycler_view;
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
      LinearLayout wrapInputAppid = (LinearLayout) PinyinHelper.requireView(R.id.wrap_input_appid, rootView);
      if (wrapInputAppid == null) {
        id = R.id.wrap_input_appid;
        break missingId;
      }
      // The root cast requires a LinearLayout root, or it throws ClassCastException.
      return new ActivityCustomSchemeBinding((LinearLayout) rootView, recyclerView, sideBar, toolbar,
          wrapInputAppid);
    }
    // Only reachable via break, and every break sets id first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
