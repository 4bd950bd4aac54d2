/*
 * Binds the sort option layout, which holds two RadioGroups: one chooses ascending or descending
 * order and one chooses the sort field, create time or count. bind looks up the four buttons and
 * both groups by id and builds the binding only if all six are found. Otherwise it throws with the
 * name of the first missing id. ListTimeSortFeature drives these groups by checking buttons
 * through their ids and by attaching change listeners.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetTimeViewFeatureSortBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton asc;

  @NonNull
  public final RadioButton count;

  @NonNull
  public final RadioButton createTime;

  @NonNull
  public final RadioButton desc;

  /**
   * Holds the create_time and count choice; ListTimeSortFeature checks one of them by id.
   */
  @NonNull
  public final RadioGroup fieldToggleGroup;

  /**
   * Holds the asc and desc choice; ListTimeSortFeature checks it by R.id.asc or R.id.desc.
   */
  @NonNull
  public final RadioGroup sortToggleGroup;

  private AppwidgetTimeViewFeatureSortBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton asc, @NonNull RadioButton count, @NonNull RadioButton createTime,
      @NonNull RadioButton desc, @NonNull RadioGroup fieldToggleGroup,
      @NonNull RadioGroup sortToggleGroup) {
    this.rootView = rootView;
    this.asc = asc;
    this.count = count;
    this.createTime = createTime;
    this.desc = desc;
    this.fieldToggleGroup = fieldToggleGroup;
    this.sortToggleGroup = sortToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeViewFeatureSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeViewFeatureSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.appwidget_time_view_feature_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeViewFeatureSortBinding bind(@NonNull View rootView) {
    // Set before each lookup so the message after the labeled block names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.asc;
      RadioButton asc = (RadioButton) PinyinHelper.findViewById(R.id.asc, rootView);
      if (asc == null) {
        break missingId;
      }

      id = R.id.count;
      RadioButton count = (RadioButton) PinyinHelper.findViewById(R.id.count, rootView);
      if (count == null) {
        break missingId;
      }

      id = R.id.create_time;
      RadioButton createTime = (RadioButton) PinyinHelper.findViewById(R.id.create_time, rootView);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.desc;
      RadioButton desc = (RadioButton) PinyinHelper.findViewById(R.id.desc, rootView);
      if (desc == null) {
        break missingId;
      }

      id = R.id.field_toggle_group;
      RadioGroup fieldToggleGroup = (RadioGroup) PinyinHelper.findViewById(R.id.field_toggle_group, rootView);
      if (fieldToggleGroup == null) {
        break missingId;
      }

      id = R.id.sort_toggle_group;
      RadioGroup sortToggleGroup = (RadioGroup) PinyinHelper.findViewById(R.id.sort_toggle_group, rootView);
      if (sortToggleGroup == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast to LinearLayout, so another
      // root type throws ClassCastException.
      return new AppwidgetTimeViewFeatureSortBinding((LinearLayout) rootView, asc, count,
          createTime, desc, fieldToggleGroup, sortToggleGroup);
    }
    // A missing view is reported as an unchecked NullPointerException rather than a null return,
    // so callers never see a half-filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
