/*
 * Wraps the detail layout, a LinearLayout root holding a RecyclerView and a top view, so callers
 * get typed, non-null references instead of repeated id lookups. Either inflate overload builds
 * the view tree and hands it to bind. bind resolves each required child by id and constructs the
 * holder only when all of them are present. A missing child ends in a NullPointerException naming
 * that id.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetAppBoxTailGridDetailBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topLayout;

  private AppwidgetAppBoxTailGridDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View topLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetAppBoxTailGridDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetAppBoxTailGridDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching happens on the next line, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.appwidget_app_box_tail_grid_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetAppBoxTailGridDetailBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break out of this block leaves exactly the missing child's
    // id for the error message.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) PinyinHelper.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = PinyinHelper.findChildViewById(id, rootView);
      if (topLayout == null) {
        break missingId;
      }

      return new AppwidgetAppBoxTailGridDetailBinding((LinearLayout) rootView, recyclerView,
          topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
