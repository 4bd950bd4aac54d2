/*
 * Binds the font weight chooser: a LinearLayout root with a title TextView and a RadioGroup
 * holding a bold and a default RadioButton. Both inflate overloads build
 * comm_view_feature_font_bold and delegate to bind, the single path to the private constructor.
 * bind checks each child in turn and turns the first absent one into a NullPointerException
 * carrying its resource name, so a returned binding never has a null field.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommViewFeatureFontBoldBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton boldRb;

  @NonNull
  public final RadioButton defRb;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RadioGroup fontTypeToggleGroup;

  private CommViewFeatureFontBoldBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton boldRb, @NonNull RadioButton defRb, @NonNull TextView featureTitleTv,
      @NonNull RadioGroup fontTypeToggleGroup) {
    this.rootView = rootView;
    this.boldRb = boldRb;
    this.defRb = defRb;
    this.featureTitleTv = featureTitleTv;
    this.fontTypeToggleGroup = fontTypeToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureFontBoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureFontBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same tree as attaching
    // directly, but keeps root as the layout's top view rather than the parent the inflater would
    // return. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_view_feature_font_bold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureFontBoldBinding bind(@NonNull View rootView) {
    // Four lookups run in the order bold_rb, def_rb, feature_title_tv, font_type_toggle_group. id
    // is reassigned before each, so the throw names the one that failed; for example, def_rb if
    // only that button is missing.
    int id;
    missingId: {
      id = R.id.bold_rb;
      RadioButton boldRb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (boldRb == null) {
        break missingId;
      }

      id = R.id.def_rb;
      RadioButton defRb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (defRb == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.font_type_toggle_group;
      RadioGroup fontTypeToggleGroup = (RadioGroup) PinyinHelper.findChildViewById(id, rootView);
      if (fontTypeToggleGroup == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's top view is not a LinearLayout.
      return new CommViewFeatureFontBoldBinding((LinearLayout) rootView, boldRb, defRb,
          featureTitleTv, fontTypeToggleGroup);
    }
    // Reached only via a break, with id set to the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
