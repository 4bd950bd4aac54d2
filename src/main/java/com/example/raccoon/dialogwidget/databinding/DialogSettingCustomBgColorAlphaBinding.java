/*
 * Binds the dialog_setting_custom_bg_color_alpha layout: a LinearLayout root, an ImageView img and
 * an IndicatorSeekBar seekbar from the com.warkiz widget library. inflate creates the views, and
 * bind looks up img and then seekbar by id, building the holder only when both are found.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.warkiz.widget.IndicatorSeekBar;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class DialogSettingCustomBgColorAlphaBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final IndicatorSeekBar seekbar;

  @NonNull
  public static DialogSettingCustomBgColorAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingCustomBgColorAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment goes through the explicit addView, never through the inflater; a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_setting_custom_bg_color_alpha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogSettingCustomBgColorAlphaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img, @NonNull IndicatorSeekBar seekbar) {
    this.rootView = rootView;
    this.img = img;
    this.seekbar = seekbar;
  }

  @NonNull
  public static DialogSettingCustomBgColorAlphaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, img then seekbar. The first null breaks out with id still naming
    // that view, so a layout missing both reports img.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) PinyinHelper.findViewById(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // The cast requires the view with id seekbar to be an IndicatorSeekBar; any other type
      // throws ClassCastException.
      IndicatorSeekBar seekbar = (IndicatorSeekBar) PinyinHelper.findViewById(id, rootView);
      if (seekbar == null) {
        break missingId;
      }

      return new DialogSettingCustomBgColorAlphaBinding((LinearLayout) rootView, img, seekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
