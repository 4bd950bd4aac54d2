/*
 * Binds the chronometer's icon-colour panel: a LinearLayout root, three LinearLayout chips, a
 * ColorListPickerView and two TextViews. inflate(inflater) delegates to the three-argument
 * inflate, which inflates detached, adds the root to parent on request and calls bind. bind looks
 * up the six children in a fixed order. It builds the binding only when all six are present and
 * otherwise throws, naming the first missing id.
 */
package com.jalnezo.widget.chronometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * The six child fields are set only by the private constructor, which only bind calls, and bind
 * calls it only after every lookup returned a view.
 */
public final class AppwidgetChronometerViewFeatureIconColorBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allTpChip;

  @NonNull
  public final LinearLayout colorLibChip;

  @NonNull
  public final ColorListPickerView colorPicker;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final LinearLayout paletteChip;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public static AppwidgetChronometerViewFeatureIconColorBinding inflate(@NonNull LayoutInflater inflater) {
    @SuppressWarnings("unchecked")
    AppwidgetChronometerViewFeatureIconColorBinding viewBinding = inflate(inflater, null, false);
    return viewBinding;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AppwidgetChronometerViewFeatureIconColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_chronometer_view_feature_icon_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private AppwidgetChronometerViewFeatureIconColorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allTpChip, @NonNull LinearLayout colorLibChip,
      @NonNull ColorListPickerView colorPicker, @NonNull TextView featureTitleTv,
      @NonNull LinearLayout paletteChip, @NonNull TextView resetTv) {
    this.rootView = rootView;
    this.allTpChip = allTpChip;
    this.colorLibChip = colorLibChip;
    this.colorPicker = colorPicker;
    this.featureTitleTv = featureTitleTv;
    this.paletteChip = paletteChip;
    this.resetTv = resetTv;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AppwidgetChronometerViewFeatureIconColorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup yields null the break carries that id to the
    // message below; when all six are found, the return leaves the block and the throw is never
    // reached.
    missingId: {
      id = R.id.all_tp_chip;
      // Each result is cast before its null check, so a view of the wrong class fails with
      // ClassCastException rather than with the missing-view error.
      LinearLayout allTpChip = (LinearLayout) PinyinHelper.findChildView(id, rootView);
      if (allTpChip == null) {
        break missingId;
      }

      id = R.id.color_lib_chip;
      LinearLayout colorLibChip = (LinearLayout) PinyinHelper.findChildView(id, rootView);
      if (colorLibChip == null) {
        break missingId;
      }

      id = R.id.color_picker;
      ColorListPickerView colorPicker = (ColorListPickerView) PinyinHelper.findChildView(id, rootView);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.palette_chip;
      LinearLayout paletteChip = (LinearLayout) PinyinHelper.findChildView(id, rootView);
      if (paletteChip == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (resetTv == null) {
        break missingId;
      }

      // The root is passed as rootView after a LinearLayout cast, so a root of another type throws
      // here, after all lookups have succeeded.
      return new AppwidgetChronometerViewFeatureIconColorBinding((LinearLayout) rootView, allTpChip, colorLibChip,
          colorPicker, featureTitleTv, paletteChip, resetTv);
    }
    // getResourceName gives the package-qualified name; for example, if only the reset label is
    // absent, the message carries the entry for R.id.reset_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
