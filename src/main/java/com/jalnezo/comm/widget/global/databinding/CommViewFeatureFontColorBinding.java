/*
 * Binds the font color panel: a LinearLayout root holding two LinearLayout chips, a
 * ColorListPickerView, a reset TextView and a title TextView. inflate builds
 * comm_view_feature_font_color and passes the root to bind. bind resolves the five children one
 * after another and calls the private constructor only when all are present. A missing child
 * becomes a NullPointerException carrying its resource name, and a child of the wrong class
 * becomes a ClassCastException.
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

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommViewFeatureFontColorBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout colorLibChip;

  /**
   * Written with the fully qualified name even though the class is imported; both refer to the
   * same ColorListPickerView type.
   */
  @NonNull
  public final com.jalnezo.comm.widget.global.view.ColorListPickerView colorPicker;

  @NonNull
  public final LinearLayout paletteChip;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final TextView titleTv;

  private CommViewFeatureFontColorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout colorLibChip,
      @NonNull com.jalnezo.comm.widget.global.view.ColorListPickerView colorPicker,
      @NonNull LinearLayout paletteChip, @NonNull TextView resetTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.colorLibChip = colorLibChip;
    this.colorPicker = colorPicker;
    this.paletteChip = paletteChip;
    this.resetTv = resetTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureFontColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureFontColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here with addView instead of by the inflater so that root is the inflated
    // view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.comm_view_feature_font_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureFontColorBinding bind(@NonNull View rootView) {
    // id follows each lookup so that after a break the message names the failing child. For
    // example, if palette_chip is absent, color_lib_chip and color_picker resolve, then the break
    // skips reset_tv and title_tv and the error names palette_chip.
    int id;
    missingId: {
      id = R.id.color_lib_chip;
      LinearLayout colorLibChip = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (colorLibChip == null) {
        break missingId;
      }

      id = R.id.color_picker;
      // The custom view is found the same way as the stock widgets. The cast needs the view with
      // this id to be a ColorListPickerView or a subclass.
      ColorListPickerView colorPicker = (ColorListPickerView) PinyinHelper.findChildViewById(id, rootView);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.palette_chip;
      LinearLayout paletteChip = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (paletteChip == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (titleTv == null) {
        break missingId;
      }

      // All five children exist at this point; only the root cast can still fail.
      return new CommViewFeatureFontColorBinding((LinearLayout) rootView, colorLibChip, colorPicker,
          paletteChip, resetTv, titleTv);
    }
    // getResourceName yields the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
