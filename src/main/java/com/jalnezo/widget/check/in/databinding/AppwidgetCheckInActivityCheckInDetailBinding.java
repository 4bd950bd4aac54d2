/*
 * Binds the check-in detail screen, a LinearLayout root with a toolbar and a GridView. Both
 * inflate overloads inflate detached and pass the root to bind, which only calls the constructor.
 */
package com.jalnezo.widget.check.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import com.example.raccoon.dialogwidget.R;
import unnamed.BindingRoot;

/** Typed references to the views of appwidget_check_in_activity_check_in_detail. */
public final class AppwidgetCheckInActivityCheckInDetailBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final GridView calendarList;

  private AppwidgetCheckInActivityCheckInDetailBinding(@NonNull View rootView) {
    // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
    // ClassCastException.
    this.rootView = (LinearLayout) rootView;
    // Children are looked up with plain findViewById and no presence check, so bind never throws
    // for a missing id.
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.calendarList = rootView.findViewById(R.id.calendar_list);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCheckInActivityCheckInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCheckInActivityCheckInDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_check_in_activity_check_in_detail, parent, false);
    // Attaching is done by hand after inflating, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCheckInActivityCheckInDetailBinding bind(@NonNull View rootView) {
    return new AppwidgetCheckInActivityCheckInDetailBinding(rootView);
  }
}
