/*
 * Binds comm_dialog_color_picker: a LinearLayout root holding a color code EditText, a
 * ColorPickerView, a RelativeLayout, a plain View and a tips TextView. inflate creates the tree,
 * and bind looks up all five children by id through PinyinHelper.findChildViewById, so a returned
 * binding has every field set. If any child is absent, bind ends in a NullPointerException naming
 * it.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import net.margaritov.preference.colorpicker.ColorPickerView;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommDialogColorPickerBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText colorCodeEt;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final RelativeLayout colorShowBox;

  /**
   * Typed as a plain View because bind stores the lookup result without a cast, so any view class
   * with that id is accepted.
   */
  @NonNull
  public final View colorShowView;

  @NonNull
  public final TextView tips;

  private CommDialogColorPickerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText colorCodeEt, @NonNull ColorPickerView colorPicker,
      @NonNull RelativeLayout colorShowBox, @NonNull View colorShowView, @NonNull TextView tips) {
    this.rootView = rootView;
    this.colorCodeEt = colorCodeEt;
    this.colorPicker = colorPicker;
    this.colorShowBox = colorShowBox;
    this.colorShowView = colorShowView;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommDialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommDialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the LinearLayout root as the return value that bind casts; parent
    // still provides layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.comm_dialog_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommDialogColorPickerBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order color_code_et, color_picker, color_show_box, color_show_view, tips;
    // if, say, color_show_box is absent, id equals R.id.color_show_box when the break lands below,
    // and the last two views are never looked up.
    missingId: {
      id = R.id.color_code_et;
      EditText colorCodeEt = (EditText) PinyinHelper.findChildViewById(id, rootView);
      if (colorCodeEt == null) {
        break missingId;
      }

      id = R.id.color_picker;
      ColorPickerView colorPicker = (ColorPickerView) PinyinHelper.findChildViewById(id, rootView);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.color_show_box;
      RelativeLayout colorShowBox = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (colorShowBox == null) {
        break missingId;
      }

      id = R.id.color_show_view;
      // Without a cast, this step can fail only on a null result, not on a wrong view type.
      View colorShowView = PinyinHelper.findChildViewById(id, rootView);
      if (colorShowView == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (tips == null) {
        break missingId;
      }

      return new CommDialogColorPickerBinding((LinearLayout) rootView, colorCodeEt, colorPicker,
          colorShowBox, colorShowView, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
