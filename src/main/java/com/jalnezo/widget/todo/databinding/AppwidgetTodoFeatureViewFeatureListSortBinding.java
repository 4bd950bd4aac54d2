/*
 * Inflating or binding yields a LinearLayout root plus the sort_btn view; the one-argument inflate
 * passes a null parent and no attach, so the root gets no parent layout params.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.raccoon.dialogwidget.R;
import unnamed.BindingRoot;

/** Typed references to the views of appwidget_todo_feature_view_feature_list_sort. */
public final class AppwidgetTodoFeatureViewFeatureListSortBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final View sortBtn;

  private AppwidgetTodoFeatureViewFeatureListSortBinding(@NonNull View rootView) {
    // The cast requires a LinearLayout root, and findViewById returns null when the layout has no
    // sort_btn.
    this.rootView = (LinearLayout) rootView;
    this.sortBtn = rootView.findViewById(R.id.sort_btn);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoFeatureViewFeatureListSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoFeatureViewFeatureListSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the binding comes out the same either way; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_todo_feature_view_feature_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoFeatureViewFeatureListSortBinding bind(@NonNull View rootView) {
    return new AppwidgetTodoFeatureViewFeatureListSortBinding(rootView);
  }
}
