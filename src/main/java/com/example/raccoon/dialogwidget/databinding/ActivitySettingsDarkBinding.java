/*
 * Gives typed, non-null access to the views of the activity_settings_dark layout: a LinearLayout
 * root plus sixteen children, including two ColorListPickerView instances, a ControlSeekbar, and
 * several image, text and LinearLayout views. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated root to bind. Both paths end in bind, which
 * looks up each child by id. It builds an instance only when all sixteen are found and otherwise
 * throws, naming the first missing id.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivitySettingsDarkBinding implements BindingRoot {
  /**
   * Root of the inflated tree, exposed only through getRoot; it is the same object bind received,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null after construction, because the only constructor is
   * private and bind calls it only after each lookup has returned a view.
   */
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout bgColorLibChip;

  @NonNull
  public final LinearLayout bgColorPaletteChip;

  @NonNull
  public final ColorListPickerView bgColorPicker;

  @NonNull
  public final TextView bgColorResetTv;

  @NonNull
  public final ControlSeekbar commBgAlphaSeekBar;

  @NonNull
  public final ImageView exampleWidgetBg;

  @NonNull
  public final TextView exampleWidgetText1;

  @NonNull
  public final TextView exampleWidgetText2;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final LinearLayout fontColorLib;

  @NonNull
  public final LinearLayout fontColorPalette;

  @NonNull
  public final ColorListPickerView fontColorPicker;

  @NonNull
  public final TextView fontColorResetTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so bind is the sole way to create an instance; it checks nothing itself and relies on
   * bind having verified all sixteen children.
   */
  private ActivitySettingsDarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull LinearLayout bgColorLibChip, @NonNull LinearLayout bgColorPaletteChip,
      @NonNull ColorListPickerView bgColorPicker, @NonNull TextView bgColorResetTv,
      @NonNull ControlSeekbar commBgAlphaSeekBar, @NonNull ImageView exampleWidgetBg,
      @NonNull TextView exampleWidgetText1, @NonNull TextView exampleWidgetText2,
      @NonNull TextView featureTitleTv, @NonNull LinearLayout fontColorLib,
      @NonNull LinearLayout fontColorPalette, @NonNull ColorListPickerView fontColorPicker,
      @NonNull TextView fontColorResetTv, @NonNull TextView titleTv, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bgColorLibChip = bgColorLibChip;
    this.bgColorPaletteChip = bgColorPaletteChip;
    this.bgColorPicker = bgColorPicker;
    this.bgColorResetTv = bgColorResetTv;
    this.commBgAlphaSeekBar = commBgAlphaSeekBar;
    this.exampleWidgetBg = exampleWidgetBg;
    this.exampleWidgetText1 = exampleWidgetText1;
    this.exampleWidgetText2 = exampleWidgetText2;
    this.featureTitleTv = featureTitleTv;
    this.fontColorLib = fontColorLib;
    this.fontColorPalette = fontColorPalette;
    this.fontColorPicker = fontColorPicker;
    this.fontColorResetTv = fontColorResetTv;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent by forwarding null and false, so the root gets no parent-derived
   * layout params and stays detached.
   */
  @NonNull
  public static ActivitySettingsDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since parent.addView is then called on it.
   */
  @NonNull
  public static ActivitySettingsDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's own root rather than the parent, which bind needs
    // in order to search children and cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_settings_dark, parent, false);
    // Attaching happens here, after inflation, so the returned view stays the layout root; a
    // missing child is therefore reported only after the root was already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order and fails on the first absent one; a root lacking both
   * back_img and top_layout reports back_img. A non-LinearLayout root passes every lookup, then
   * fails with ClassCastException at construction.
   */
  @NonNull
  public static ActivitySettingsDarkBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and falls to the error path, with id still holding the id whose
    // lookup returned null.
    missingId: {
      // id is set before each lookup so the error path knows which view failed; keep this pairing
      // when adding or reordering views.
      id = R.id.back_img;
      ImageView backImg = PinyinHelper.findViewById(R.id.back_img, rootView);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bg_color_lib_chip;
      LinearLayout bgColorLibChip = PinyinHelper.findViewById(R.id.bg_color_lib_chip, rootView);
      if (bgColorLibChip == null) {
        break missingId;
      }

      id = R.id.bg_color_palette_chip;
      LinearLayout bgColorPaletteChip = PinyinHelper.findViewById(R.id.bg_color_palette_chip, rootView);
      if (bgColorPaletteChip == null) {
        break missingId;
      }

      id = R.id.bg_color_picker;
      ColorListPickerView bgColorPicker = PinyinHelper.findViewById(R.id.bg_color_picker, rootView);
      if (bgColorPicker == null) {
        break missingId;
      }

      id = R.id.bg_color_reset_tv;
      TextView bgColorResetTv = PinyinHelper.findViewById(R.id.bg_color_reset_tv, rootView);
      if (bgColorResetTv == null) {
        break missingId;
      }

      id = R.id.comm_bg_alpha_seek_bar;
      ControlSeekbar commBgAlphaSeekBar = PinyinHelper.findViewById(R.id.comm_bg_alpha_seek_bar, rootView);
      if (commBgAlphaSeekBar == null) {
        break missingId;
      }

      id = R.id.example_widget_bg;
      ImageView exampleWidgetBg = PinyinHelper.findViewById(R.id.example_widget_bg, rootView);
      if (exampleWidgetBg == null) {
        break missingId;
      }

      id = R.id.example_widget_text1;
      TextView exampleWidgetText1 = PinyinHelper.findViewById(R.id.example_widget_text1, rootView);
      if (exampleWidgetText1 == null) {
        break missingId;
      }

      id = R.id.example_widget_text2;
      TextView exampleWidgetText2 = PinyinHelper.findViewById(R.id.example_widget_text2, rootView);
      if (exampleWidgetText2 == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = PinyinHelper.findViewById(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.font_color_lib;
      LinearLayout fontColorLib = PinyinHelper.findViewById(R.id.font_color_lib, rootView);
      if (fontColorLib == null) {
        break missingId;
      }

      id = R.id.font_color_palette;
      LinearLayout fontColorPalette = PinyinHelper.findViewById(R.id.font_color_palette, rootView);
      if (fontColorPalette == null) {
        break missingId;
      }

      id = R.id.font_color_picker;
      ColorListPickerView fontColorPicker = PinyinHelper.findViewById(R.id.font_color_picker, rootView);
      if (fontColorPicker == null) {
        break missingId;
      }

      id = R.id.font_color_reset_tv;
      TextView fontColorResetTv = PinyinHelper.findViewById(R.id.font_color_reset_tv, rootView);
      if (fontColorResetTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = PinyinHelper.findViewById(R.id.title_tv, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = PinyinHelper.findViewById(R.id.top_layout, rootView);
      if (topLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters: several share a type, so swapping
      // two LinearLayouts or TextViews would still compile but bind the wrong views.
      return new ActivitySettingsDarkBinding((LinearLayout) rootView, backImg, bgColorLibChip,
          bgColorPaletteChip, bgColorPicker, bgColorResetTv, commBgAlphaSeekBar, exampleWidgetBg,
          exampleWidgetText1, exampleWidgetText2, featureTitleTv, fontColorLib, fontColorPalette,
          fontColorPicker, fontColorResetTv, titleTv, topLayout);
    }
    // getResourceName gives the package:type/entry form, such as one ending in :id/back_img; an id
    // unknown to the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
