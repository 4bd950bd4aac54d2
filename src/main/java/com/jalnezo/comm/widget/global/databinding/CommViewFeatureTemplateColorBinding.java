/*
 * Binds the comm_view_feature_template_color layout to typed final fields: three LinearLayout
 * chips, a ColorListPickerView, a ControlSeekbar and four TextViews. inflate produces the view
 * tree, and bind collects the nine required children one by one. bind stops at the first lookup
 * that returns null and throws a NullPointerException that names it. Only a complete set of views
 * yields an instance, so callers can use every field without null checks.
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
import com.jalnezo.comm.widget.global.view.ColorListPickerView;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class CommViewFeatureTemplateColorBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allTpChip;

  @NonNull
  public final TextView alphaTitleNormal;

  @NonNull
  public final TextView alphaTitleVip;

  @NonNull
  public final LinearLayout colorLibChip;

  @NonNull
  public final ColorListPickerView colorPicker;

  @NonNull
  public final TextView colorTitleNormal;

  @NonNull
  public final ControlSeekbar commTemplateColorAlphaSeekBar;

  @NonNull
  public final LinearLayout paletteChip;

  @NonNull
  public final TextView resetTv;

  private CommViewFeatureTemplateColorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allTpChip, @NonNull TextView alphaTitleNormal,
      @NonNull TextView alphaTitleVip, @NonNull LinearLayout colorLibChip,
      @NonNull ColorListPickerView colorPicker, @NonNull TextView colorTitleNormal,
      @NonNull ControlSeekbar commTemplateColorAlphaSeekBar, @NonNull LinearLayout paletteChip,
      @NonNull TextView resetTv) {
    this.rootView = rootView;
    this.allTpChip = allTpChip;
    this.alphaTitleNormal = alphaTitleNormal;
    this.alphaTitleVip = alphaTitleVip;
    this.colorLibChip = colorLibChip;
    this.colorPicker = colorPicker;
    this.colorTitleNormal = colorTitleNormal;
    this.commTemplateColorAlphaSeekBar = commTemplateColorAlphaSeekBar;
    this.paletteChip = paletteChip;
    this.resetTv = resetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureTemplateColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent; the result is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureTemplateColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. When attachToParent is true, the root is added through
    // addView afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.comm_view_feature_template_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureTemplateColorBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The nine lookups run in the order the fields are declared. For example, if the first four
    // views exist but color_picker is null, the remaining four ids are not looked up and the
    // message names color_picker.
    missingId: {
      id = R.id.all_tp_chip;
      LinearLayout allTpChip = PinyinHelper.findViewById(R.id.all_tp_chip, rootView);
      if (allTpChip == null) {
        break missingId;
      }

      id = R.id.alpha_title_normal;
      TextView alphaTitleNormal = PinyinHelper.findViewById(R.id.alpha_title_normal, rootView);
      if (alphaTitleNormal == null) {
        break missingId;
      }

      id = R.id.alpha_title_vip;
      TextView alphaTitleVip = PinyinHelper.findViewById(R.id.alpha_title_vip, rootView);
      if (alphaTitleVip == null) {
        break missingId;
      }

      id = R.id.color_lib_chip;
      LinearLayout colorLibChip = PinyinHelper.findViewById(R.id.color_lib_chip, rootView);
      if (colorLibChip == null) {
        break missingId;
      }

      id = R.id.color_picker;
      ColorListPickerView colorPicker = PinyinHelper.findViewById(R.id.color_picker, rootView);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.color_title_normal;
      TextView colorTitleNormal = PinyinHelper.findViewById(R.id.color_title_normal, rootView);
      if (colorTitleNormal == null) {
        break missingId;
      }

      id = R.id.comm_template_color_alpha_seek_bar;
      ControlSeekbar commTemplateColorAlphaSeekBar = PinyinHelper.findViewById(R.id.comm_template_color_alpha_seek_bar, rootView);
      if (commTemplateColorAlphaSeekBar == null) {
        break missingId;
      }

      id = R.id.palette_chip;
      LinearLayout paletteChip = PinyinHelper.findViewById(R.id.palette_chip, rootView);
      if (paletteChip == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = PinyinHelper.findViewById(R.id.reset_tv, rootView);
      if (resetTv == null) {
        break missingId;
      }

      // The nine views are passed in the constructor's parameter order, which matches the field
      // declarations. Swapping two arguments of the same type, such as two of the TextViews, would
      // still compile but would bind the wrong views.
      return new CommViewFeatureTemplateColorBinding((LinearLayout) rootView, allTpChip,
          alphaTitleNormal, alphaTitleVip, colorLibChip, colorPicker, colorTitleNormal,
          commTemplateColorAlphaSeekBar, paletteChip, resetTv);
    }
    // getResourceName turns the failing id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
