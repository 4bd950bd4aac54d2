/*
 * Binds the edit screen layout: a LinearLayout root with a toolbar and two RecyclerViews, one for
 * all items and one for the chosen items. inflate creates the layout and passes it to bind. bind
 * looks up each child by id and throws, naming the first one missing.
 */
package com.jalnezo.widget.quick.start.databinding;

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

public final class AppwidgetQuickStartActivityEditBinding implements BindingRoot {
  @NonNull private final LinearLayout rootView;
  @NonNull
  public final RecyclerView quickAllRecyclerView;
  @NonNull
  public final RecyclerView quickUseRecyclerView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public static AppwidgetQuickStartActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }
  @NonNull
  public static AppwidgetQuickStartActivityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when attachToParent is set. In that case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.appwidget_quick_start_activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  private AppwidgetQuickStartActivityEditBinding(@NonNull LinearLayout rootView,
                                                 @NonNull RecyclerView quickAllRecyclerView,
                                                 @NonNull RecyclerView quickUseRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.quickAllRecyclerView = quickAllRecyclerView;
    this.quickUseRecyclerView = quickUseRecyclerView;
    this.toolbar = toolbar;
  }
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static AppwidgetQuickStartActivityEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves the id of the view that was not found.
    missingId:
    {
      id = R.id.quick_all_recycler_view;
      RecyclerView quickAllRecyclerView = (RecyclerView) PinyinHelper.findViewByIdRecursive(id, rootView);
      if (quickAllRecyclerView == null) {
        break missingId;
      }

      id = R.id.quick_use_recycler_view;
      RecyclerView quickUseRecyclerView = (RecyclerView) PinyinHelper.findViewByIdRecursive(id, rootView);
      if (quickUseRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) PinyinHelper.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppwidgetQuickStartActivityEditBinding((LinearLayout) rootView, quickAllRecyclerView,
              quickUseRecyclerView, toolbar);
    }
    // Resolves the id's resource name for the exception message. No binding is returned once any
    // required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
