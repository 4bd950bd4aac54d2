/*
 * Binds the view_custom_indicator layout, a LinearLayout root containing one TextView with ID
 * isb_progress. The inflate overloads produce the view tree and optionally attach it to a parent.
 * bind checks that the TextView exists before building the binding and throws NullPointerException
 * with the resource name otherwise.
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

public final class ViewCustomIndicatorBinding implements unnamed.BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView isbProgress;

  private ViewCustomIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView isbProgress) {
    this.rootView = rootView;
    this.isbProgress = isbProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root; a parent, when given, only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.view_custom_indicator, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomIndicatorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.isb_progress;
      TextView isbProgress = (TextView) PinyinHelper.findViewById(id, rootView);
      if (isbProgress == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes ClassCastException here.
      return new ViewCustomIndicatorBinding((LinearLayout) rootView, isbProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
