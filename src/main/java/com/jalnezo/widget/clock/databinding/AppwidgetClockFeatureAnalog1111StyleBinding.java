/*
 * Gives typed access to a LinearLayout-rooted style feature layout holding a title TextView and a
 * RadioGroup. Both inflate methods inflate R.layout.appwidget_clock_feature_analog_1111_style and
 * defer to bind. bind resolves the two children by id in a fixed order and constructs the binding
 * only if both exist, otherwise it throws. Instances therefore carry non-null views, read through
 * the public fields and getRoot.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

/**
 * Binding for the 1111 and 2222 clocks' style feature: its title and the show/hide choice.
 */
public final class AppwidgetClockFeatureAnalog1111StyleBinding implements BindingRoot {
  /**
   * The inflated or bound root itself; getRoot returns it without copying.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RadioGroup clockStyle1111;

  /**
   * Private; every instance comes from bind after its null checks.
   */
  private AppwidgetClockFeatureAnalog1111StyleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull RadioGroup clockStyle1111) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.clockStyle1111 = clockStyle1111;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockFeatureAnalog1111StyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view is left unattached and without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockFeatureAnalog1111StyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // LayoutParams while still returning the root itself.
    View root = inflater.inflate(R.layout.appwidget_clock_feature_analog_1111_style, parent, false);
    // Requires a non-null parent, because addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockFeatureAnalog1111StyleBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Checks run title first, so if both children are absent the title's id is the one reported.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildView(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.clock_style_1111;
      // A view with this id that is not a RadioGroup makes the cast throw ClassCastException
      // rather than report it missing.
      RadioGroup clockStyle1111 = (RadioGroup) PinyinHelper.findChildView(R.id.clock_style_1111, rootView);
      if (clockStyle1111 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new AppwidgetClockFeatureAnalog1111StyleBinding((LinearLayout) rootView,
          featureTitleTv, clockStyle1111);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message ends with the resource name, for example
    // "package:id/clock_style_1111".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
