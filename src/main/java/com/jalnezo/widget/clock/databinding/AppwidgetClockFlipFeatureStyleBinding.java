/*
 * Gives typed access to a LinearLayout-rooted flip clock style layout holding a title TextView and
 * a CheckBox. Both inflate methods inflate R.layout.appwidget_clock_flip_feature_style and call
 * bind on the result. bind looks up the title and then the check box, building the binding only if
 * neither is null and otherwise throwing with the missing view's name. Every instance therefore
 * holds non-null, correctly typed views.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

/**
 * Binding for the flip clock style feature panel: its title and the seconds-mode check box.
 */
public final class AppwidgetClockFlipFeatureStyleBinding implements BindingRoot {
  /**
   * The root view handed to bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final CheckBox cbFlipClockStyle;

  /**
   * Private, so an instance exists only after bind has found both views.
   */
  private AppwidgetClockFlipFeatureStyleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull CheckBox cbFlipClockStyle) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.cbFlipClockStyle = cbFlipClockStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockFlipFeatureStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the view unattached with no parent, so no parent LayoutParams are applied to its
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockFlipFeatureStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the root rather than the parent, and the parent
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.appwidget_clock_flip_feature_style, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockFlipFeatureStyleBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Lookups run title then check box; the first null breaks out with id holding that view's id.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildView(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.cb_flip_clock_style;
      // If the view with this id is not a CheckBox, the cast throws ClassCastException instead of
      // the missing-view error.
      CheckBox cbFlipClockStyle = (CheckBox) PinyinHelper.findChildView(R.id.cb_flip_clock_style, rootView);
      if (cbFlipClockStyle == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout, else ClassCastException.
      return new AppwidgetClockFlipFeatureStyleBinding((LinearLayout) rootView,
          featureTitleTv, cbFlipClockStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; for a missing check box the message ends in
    // "package:id/cb_flip_clock_style".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
