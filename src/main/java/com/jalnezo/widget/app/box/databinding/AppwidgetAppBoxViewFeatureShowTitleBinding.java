/*
 * Binds a layout whose LinearLayout root holds a title text view and a Switch. inflate builds the
 * view tree, optionally adds it to a parent, and hands the root to bind. bind looks up both
 * children by id and either returns a binding or throws, naming the id it could not find.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetAppBoxViewFeatureShowTitleBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView normalBooleanTitleTv;

  @NonNull
  public final Switch showAppTitleCb;

  /**
   * Only bind calls this, after both lookups succeeded, so both public fields are non-null from
   * the start.
   */
  private AppwidgetAppBoxViewFeatureShowTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView normalBooleanTitleTv, @NonNull Switch showAppTitleCb) {
    this.rootView = rootView;
    this.normalBooleanTitleTv = normalBooleanTitleTv;
    this.showAppTitleCb = showAppTitleCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureShowTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureShowTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater fit the layout params to that parent without
    // attaching; addView then does the attaching, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.appwidget_app_box_view_feature_show_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureShowTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The title is looked up before the switch, so when both are absent the message names
    // normal_boolean_title_tv.
    missingId: {
      id = R.id.normal_boolean_title_tv;
      TextView normalBooleanTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (normalBooleanTitleTv == null) {
        break missingId;
      }

      id = R.id.show_app_title_cb;
      Switch showAppTitleCb = (Switch) PinyinHelper.findChildViewById(id, rootView);
      if (showAppTitleCb == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after both
      // children were found.
      return new AppwidgetAppBoxViewFeatureShowTitleBinding((LinearLayout) rootView,
          normalBooleanTitleTv, showAppTitleCb);
    }
    // Turns the failing id into its full resource name for the error text; an id unknown to these
    // resources makes this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
