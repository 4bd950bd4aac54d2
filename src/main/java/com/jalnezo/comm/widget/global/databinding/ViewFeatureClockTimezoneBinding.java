/*
 * Binds the view_feature_clock_timezone layout: a LinearLayout root with a content TextView, a
 * title TextView, a reset control that is a TextView and a set control that is a LinearLayout.
 * Callers get a binding either from inflate, which inflates the layout, optionally attaches it and
 * calls bind, or from bind on an existing root. bind resolves the four children in declaration
 * order and returns only when all exist. Otherwise it throws NullPointerException naming the first
 * missing ID.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ViewFeatureClockTimezoneBinding implements unnamed.BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView resetTimezoneBtn;

  /**
   * Typed as LinearLayout, unlike resetTimezoneBtn; the cast at lookup must match the layout's
   * view type or ClassCastException follows.
   */
  @NonNull
  public final LinearLayout setTimezoneBtn;

  private ViewFeatureClockTimezoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView featureTitleTv,
      @NonNull TextView resetTimezoneBtn, @NonNull LinearLayout setTimezoneBtn) {
    this.rootView = rootView;
    this.content = content;
    this.featureTitleTv = featureTitleTv;
    this.resetTimezoneBtn = resetTimezoneBtn;
    this.setTimezoneBtn = setTimezoneBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeatureClockTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeatureClockTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_feature_clock_timezone, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeatureClockTimezoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = (TextView) PinyinHelper.findViewById(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.reset_timezone_btn;
      TextView resetTimezoneBtn = (TextView) PinyinHelper.findViewById(id, rootView);
      if (resetTimezoneBtn == null) {
        break missingId;
      }

      id = R.id.set_timezone_btn;
      LinearLayout setTimezoneBtn = (LinearLayout) PinyinHelper.findViewById(id, rootView);
      if (setTimezoneBtn == null) {
        break missingId;
      }

      // All four children were found; the root must be a LinearLayout for this cast to succeed.
      return new ViewFeatureClockTimezoneBinding((LinearLayout) rootView, content, featureTitleTv,
          resetTimezoneBtn, setTimezoneBtn);
    }
    // For example, if content, feature_title_tv and reset_timezone_btn are found but
    // set_timezone_btn is not, id is R.id.set_timezone_btn and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
