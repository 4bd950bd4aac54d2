/*
 * Binds the check-in manager screen, whose LinearLayout root holds a toolbar and a RecyclerView.
 * inflate(inflater) delegates with no parent and no attach. The three-argument inflate leaves
 * attaching to an explicit addView and then calls bind, which wraps the view through the
 * constructor.
 */
package com.jalnezo.widget.check.in.databinding;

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

/** Typed references to the views of appwidget_check_in_activity_check_in_manager. */
public final class AppwidgetCheckInActivityCheckInManagerBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final RecyclerView checkInFinishList;

  private AppwidgetCheckInActivityCheckInManagerBinding(@NonNull View rootView) {
    // Child lookups run in the constructor; the root cast throws ClassCastException unless the
    // layout's root is a LinearLayout.
    this.rootView = (LinearLayout) rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    // Uses findViewById with no null check, unlike the labeled-block binders, so an absent id
    // raises nothing here.
    this.checkInFinishList = rootView.findViewById(R.id.check_in_finish_list);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCheckInActivityCheckInManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCheckInActivityCheckInManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_check_in_activity_check_in_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCheckInActivityCheckInManagerBinding bind(@NonNull View rootView) {
    return new AppwidgetCheckInActivityCheckInManagerBinding(rootView);
  }
}
