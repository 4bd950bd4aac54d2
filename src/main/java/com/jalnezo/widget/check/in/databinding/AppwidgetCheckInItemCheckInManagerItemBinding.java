/*
 * Binds one row of the check-in manager list, a LinearLayout root with four text views (title, day
 * count, create and finish time) and three image views (finished, delete, analytics). The inflate
 * overloads inflate without attaching, add the root to parent on request and end in bind. The
 * constructor does all seven lookups.
 */
package com.jalnezo.widget.check.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.raccoon.dialogwidget.R;
import unnamed.BindingRoot;

/** Typed references to the views of appwidget_check_in_item_check_in_manager_item. */
public final class AppwidgetCheckInItemCheckInManagerItemBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView checkInTitle;
  @NonNull
  public final TextView checkInCountDay;
  @NonNull
  public final TextView checkInCreateTime;
  @NonNull
  public final TextView checkInFinishTime;
  @NonNull
  public final ImageView finishedImg;
  @NonNull
  public final ImageView deleteImg;
  @NonNull
  public final ImageView analyticsImg;

  private AppwidgetCheckInItemCheckInManagerItemBinding(@NonNull View rootView) {
    // The root is cast first, so a layout whose root is not a LinearLayout fails before any child
    // lookup runs.
    this.rootView = (LinearLayout) rootView;
    // Each field is assigned straight from findViewById with no check, so a missing id does not
    // stop binding and no exception names it.
    this.checkInTitle = rootView.findViewById(R.id.check_in_title);
    this.checkInCountDay = rootView.findViewById(R.id.check_in_count_day);
    this.checkInCreateTime = rootView.findViewById(R.id.check_in_create_time);
    this.checkInFinishTime = rootView.findViewById(R.id.check_in_finish_time);
    this.finishedImg = rootView.findViewById(R.id.finished_img);
    this.deleteImg = rootView.findViewById(R.id.delete_img);
    this.analyticsImg = rootView.findViewById(R.id.analytics_img);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCheckInItemCheckInManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCheckInItemCheckInManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_check_in_item_check_in_manager_item, parent, false);
    // Inflation passes false for attaching, so the only attaching is this addView, which needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCheckInItemCheckInManagerItemBinding bind(@NonNull View rootView) {
    return new AppwidgetCheckInItemCheckInManagerItemBinding(rootView);
  }
}
