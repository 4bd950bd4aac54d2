/*
 * Binds the check-in widget layout, a RelativeLayout root holding one ListView. The inflate
 * overloads lead into bind, which hands the root to the constructor for the lookup.
 */
package com.jalnezo.widget.check.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.raccoon.dialogwidget.R;
import unnamed.BindingRoot;

/** Typed references to the views of appwidget_check_in. */
public final class AppwidgetCheckInBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final ListView checkInList;

  private AppwidgetCheckInBinding(@NonNull View rootView) {
    this.rootView = (RelativeLayout) rootView;
    // findViewById searches the root and its descendants; no check follows, so bind does not throw
    // for an absent list.
    this.checkInList = rootView.findViewById(R.id.check_in_list);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_check_in, parent, false);
    // parent is touched only when attachToParent is true, and then it must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCheckInBinding bind(@NonNull View rootView) {
    return new AppwidgetCheckInBinding(rootView);
  }
}
