/*
 * Binds the activity_pick_shortcut_layout layout: a LinearLayout root with a required RecyclerView
 * and Toolbar. inflate creates the tree and calls bind, which resolves both children by ID and
 * throws a NullPointerException naming the first that is absent.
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

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ActivityPickShortcutLayoutBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind creates instances, once both children are found.
   */
  private ActivityPickShortcutLayoutBinding(@NonNull LinearLayout rootView,
                                            @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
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
  public static ActivityPickShortcutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickShortcutLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params still apply; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_pick_shortcut_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickShortcutLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The recycler view is looked up first; a null result sets id and skips the toolbar lookup.
      RecyclerView recyclerView = (RecyclerView) PinyinHelper.requireView(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }
      Toolbar toolbar = (Toolbar) PinyinHelper.requireView(R.id.toolbar, rootView);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // The cast requires a LinearLayout root.
      return new ActivityPickShortcutLayoutBinding((LinearLayout) rootView, recyclerView, toolbar);
    }
    // getResourceName turns the numeric ID into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
