/*
 * Holds typed references to the views of the activity_design_view_export layout, so callers can
 * reach them without doing their own id lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind looks up each required child by id in a fixed order, casts it to its
 * declared type and passes all of them, with the root, to the private constructor. It stops at the
 * first child it cannot find and throws a NullPointerException naming that id, so an instance
 * exists only when every field is non-null.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.dalsatec.core.widget.layout.RadiusCardView;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivityDesignViewExportBinding implements BindingRoot {
  /**
   * The root is kept private and exposed only through getRoot, which narrows the return type to
   * RadiusCardView so callers can use it without a cast.
   */
  @NonNull
  private final RadiusCardView rootView;

  /**
   * Each public field below holds the child that bind found under the matching R.id. For example,
   * cbCorner38px comes from R.id.cb_corner_38px, while rbOnDesign and rbOnItem use R.id.rbOnDesign
   * and R.id.rbOnItem unchanged.
   */
  @NonNull
  public final CheckBox cbClearTransparent;

  @NonNull
  public final CheckBox cbCorner38px;

  @NonNull
  public final TextView clearSaveImg;

  @NonNull
  public final ImageView closeExport;

  @NonNull
  public final TextView expandBtn;

  /**
   * exportDiving is typed as a plain View, so bind stores it without a cast and accepts any view
   * class under that id.
   */
  @NonNull
  public final View exportDiving;

  @NonNull
  public final TextView exportSaveImg;

  @NonNull
  public final LinearLayout exportToolbar;

  @NonNull
  public final ScrollView exportWrapDesign;

  @NonNull
  public final RadioGroup groupFileFormat;

  @NonNull
  public final RadioGroup groupViewType;

  @NonNull
  public final TextView height440px;

  @NonNull
  public final TextView height471px;

  @NonNull
  public final TextView height753px;

  @NonNull
  public final RadioButton rbFileFormatJpg;

  @NonNull
  public final RadioButton rbFileFormatPng;

  @NonNull
  public final RadioButton rbOnDesign;

  @NonNull
  public final RadioButton rbOnItem;

  /**
   * The three ControlSeekbar fields are cast from their lookups like the rest. A view of another
   * class under seekbar_dpi, seekbar_height or seekbar_width therefore fails bind with a
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final ControlSeekbar seekbarDpi;

  @NonNull
  public final ControlSeekbar seekbarHeight;

  @NonNull
  public final ControlSeekbar seekbarWidth;

  @NonNull
  public final TextView width1000px;

  @NonNull
  public final TextView width1600px;

  @NonNull
  public final TextView width440px;

  /**
   * Only bind calls this constructor, and only after checking every argument for null; it just
   * stores the references in the final fields, which are never reassigned.
   */
  private ActivityDesignViewExportBinding(@NonNull RadiusCardView rootView,
      @NonNull CheckBox cbClearTransparent, @NonNull CheckBox cbCorner38px,
      @NonNull TextView clearSaveImg, @NonNull ImageView closeExport, @NonNull TextView expandBtn,
      @NonNull View exportDiving, @NonNull TextView exportSaveImg,
      @NonNull LinearLayout exportToolbar, @NonNull ScrollView exportWrapDesign,
      @NonNull RadioGroup groupFileFormat, @NonNull RadioGroup groupViewType,
      @NonNull TextView height440px, @NonNull TextView height471px, @NonNull TextView height753px,
      @NonNull RadioButton rbFileFormatJpg, @NonNull RadioButton rbFileFormatPng,
      @NonNull RadioButton rbOnDesign, @NonNull RadioButton rbOnItem,
      @NonNull ControlSeekbar seekbarDpi, @NonNull ControlSeekbar seekbarHeight,
      @NonNull ControlSeekbar seekbarWidth, @NonNull TextView width1000px,
      @NonNull TextView width1600px, @NonNull TextView width440px) {
    this.rootView = rootView;
    this.cbClearTransparent = cbClearTransparent;
    this.cbCorner38px = cbCorner38px;
    this.clearSaveImg = clearSaveImg;
    this.closeExport = closeExport;
    this.expandBtn = expandBtn;
    this.exportDiving = exportDiving;
    this.exportSaveImg = exportSaveImg;
    this.exportToolbar = exportToolbar;
    this.exportWrapDesign = exportWrapDesign;
    this.groupFileFormat = groupFileFormat;
    this.groupViewType = groupViewType;
    this.height440px = height440px;
    this.height471px = height471px;
    this.height753px = height753px;
    this.rbFileFormatJpg = rbFileFormatJpg;
    this.rbFileFormatPng = rbFileFormatPng;
    this.rbOnDesign = rbOnDesign;
    this.rbOnItem = rbOnItem;
    this.seekbarDpi = seekbarDpi;
    this.seekbarHeight = seekbarHeight;
    this.seekbarWidth = seekbarWidth;
    this.width1000px = width1000px;
    this.width1600px = width1600px;
    this.width440px = width440px;
  }

  /**
   * Returns the same RadiusCardView instance on every call: the one bind cast from its argument.
   */
  @Override
  @NonNull
  public RadiusCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent. The caller must add getRoot() to a hierarchy itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityDesignViewExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesignViewExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout parameters for the root. With true, inflate would return the parent rather than the
    // layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_design_view_export, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; a null parent here ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails in two ways. A missing id ends in the NullPointerException below. A view of the wrong
   * class, including a root that is not a RadiusCardView, ends in a ClassCastException at its
   * cast.
   */
  @NonNull
  public static ActivityDesignViewExportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block lets any null lookup jump past the return straight to the exception code,
    // with id still holding the id that failed. Lookups after the failing one never run.
    missingId: {
      // Lookups run in the order of the fields, so when several ids are absent the message names
      // the earliest one. For example, with both clear_save_img and seekbar_dpi missing, only
      // clear_save_img is reported.
      id = R.id.cb_clear_transparent;
      CheckBox cbClearTransparent = (CheckBox) PinyinHelper.findChildViewById(id, rootView);
      if (cbClearTransparent == null) {
        break missingId;
      }

      id = R.id.cb_corner_38px;
      CheckBox cbCorner38px = (CheckBox) PinyinHelper.findChildViewById(id, rootView);
      if (cbCorner38px == null) {
        break missingId;
      }

      id = R.id.clear_save_img;
      TextView clearSaveImg = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (clearSaveImg == null) {
        break missingId;
      }

      id = R.id.close_export;
      ImageView closeExport = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (closeExport == null) {
        break missingId;
      }

      id = R.id.expand_btn;
      TextView expandBtn = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.export_diving;
      View exportDiving = PinyinHelper.findChildViewById(id, rootView);
      if (exportDiving == null) {
        break missingId;
      }

      id = R.id.export_save_img;
      TextView exportSaveImg = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (exportSaveImg == null) {
        break missingId;
      }

      id = R.id.export_toolbar;
      LinearLayout exportToolbar = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (exportToolbar == null) {
        break missingId;
      }

      id = R.id.export_wrap_design;
      ScrollView exportWrapDesign = (ScrollView) PinyinHelper.findChildViewById(id, rootView);
      if (exportWrapDesign == null) {
        break missingId;
      }

      id = R.id.group_file_format;
      RadioGroup groupFileFormat = (RadioGroup) PinyinHelper.findChildViewById(id, rootView);
      if (groupFileFormat == null) {
        break missingId;
      }

      id = R.id.group_view_type;
      RadioGroup groupViewType = (RadioGroup) PinyinHelper.findChildViewById(id, rootView);
      if (groupViewType == null) {
        break missingId;
      }

      id = R.id.height_440px;
      TextView height440px = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (height440px == null) {
        break missingId;
      }

      id = R.id.height_471px;
      TextView height471px = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (height471px == null) {
        break missingId;
      }

      id = R.id.height_753px;
      TextView height753px = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (height753px == null) {
        break missingId;
      }

      id = R.id.rb_file_format_jpg;
      RadioButton rbFileFormatJpg = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (rbFileFormatJpg == null) {
        break missingId;
      }

      id = R.id.rb_file_format_png;
      RadioButton rbFileFormatPng = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (rbFileFormatPng == null) {
        break missingId;
      }

      id = R.id.rbOnDesign;
      RadioButton rbOnDesign = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (rbOnDesign == null) {
        break missingId;
      }

      id = R.id.rbOnItem;
      RadioButton rbOnItem = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (rbOnItem == null) {
        break missingId;
      }

      id = R.id.seekbar_dpi;
      ControlSeekbar seekbarDpi = (ControlSeekbar) PinyinHelper.findChildViewById(id, rootView);
      if (seekbarDpi == null) {
        break missingId;
      }

      id = R.id.seekbar_height;
      ControlSeekbar seekbarHeight = (ControlSeekbar) PinyinHelper.findChildViewById(id, rootView);
      if (seekbarHeight == null) {
        break missingId;
      }

      id = R.id.seekbar_width;
      ControlSeekbar seekbarWidth = (ControlSeekbar) PinyinHelper.findChildViewById(id, rootView);
      if (seekbarWidth == null) {
        break missingId;
      }

      id = R.id.width_1000px;
      TextView width1000px = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (width1000px == null) {
        break missingId;
      }

      id = R.id.width_1600px;
      TextView width1600px = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (width1600px == null) {
        break missingId;
      }

      id = R.id.width_440px;
      TextView width440px = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (width440px == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null. The root is cast here, after the
      // children, so a wrong root class is reported only once every child was found.
      return new ActivityDesignViewExportBinding((RadiusCardView) rootView, cbClearTransparent,
          cbCorner38px, clearSaveImg, closeExport, expandBtn, exportDiving, exportSaveImg,
          exportToolbar, exportWrapDesign, groupFileFormat, groupViewType, height440px, height471px,
          height753px, rbFileFormatJpg, rbFileFormatPng, rbOnDesign, rbOnItem, seekbarDpi,
          seekbarHeight, seekbarWidth, width1000px, width1600px, width440px);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry. A
    // missing cb_corner_38px is therefore reported by its entry name rather than as a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind; callers either get a
    // complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
