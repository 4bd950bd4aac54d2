/*
 * Binds a list screen: a LinearLayout root with a RecyclerView and a Toolbar. Either inflate
 * overload builds the tree and passes it to bind. Bind requires both children by id and throws a
 * NullPointerException naming the first one that is absent. The returned binding exposes the two
 * children as final fields and the root through getRoot.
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

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivityTimezoneListBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final RecyclerView recyclerView;

  @Nullable
  public final Toolbar toolbar;

  private ActivityTimezoneListBinding(@NonNull LinearLayout rootView,
      @Nullable RecyclerView recyclerView, @Nullable Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimezoneListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) PinyinHelper.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The toolbar is checked second, so if both children are absent the message names only the
      // recycler view's id.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) PinyinHelper.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTimezoneListBinding((LinearLayout) rootView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityTimezoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater does not attach the root. The explicit addView below
    // does that only on request, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_timezone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimezoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
