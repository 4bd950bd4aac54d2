/*
 * Binds a settings panel whose root is a ScrollView holding two Switch controls and a TextView.
 * Bind requires all three by id and throws a NullPointerException naming the first one that is
 * absent. Inflate builds the panel and then calls bind. The flip-clock screen binding also calls
 * this bind on its included view, so a missing child here makes that outer bind fail too.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetClockActivityViewSettingBinding implements BindingRoot {
  @NonNull
  private final ScrollView rootView;

  @Nullable
  public final Switch cbHour24;

  @Nullable
  public final Switch cbShowSecond;

  @Nullable
  public final TextView vipBooleanTitleTv;

  private AppwidgetClockActivityViewSettingBinding(@NonNull ScrollView rootView,
      @Nullable Switch cbHour24, @Nullable Switch cbShowSecond,
      @Nullable TextView vipBooleanTitleTv) {
    this.rootView = rootView;
    this.cbHour24 = cbHour24;
    this.cbShowSecond = cbShowSecond;
    this.vipBooleanTitleTv = vipBooleanTitleTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockActivityViewSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cb_hour24;
      // The cast needs android.widget.Switch or a subclass at this id; any other widget class
      // throws ClassCastException.
      Switch cbHour24 = (Switch) PinyinHelper.findChildViewById(id, rootView);
      if (cbHour24 == null) {
        break missingId;
      }

      id = R.id.cb_show_second;
      Switch cbShowSecond = (Switch) PinyinHelper.findChildViewById(id, rootView);
      if (cbShowSecond == null) {
        break missingId;
      }

      id = R.id.vip_boolean_title_tv;
      TextView vipBooleanTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (vipBooleanTitleTv == null) {
        break missingId;
      }

      // The root must be a ScrollView. When bound through the flip-clock include, the included
      // view itself is what gets cast here.
      return new AppwidgetClockActivityViewSettingBinding((ScrollView) rootView, cbHour24,
          cbShowSecond, vipBooleanTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AppwidgetClockActivityViewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false yields matching layout params; the root is added
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_clock_activity_view_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockActivityViewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
