/*
 * Binds the dropdown selector row: a LinearLayout root containing an arrow ImageView, a title
 * TextView and a TextView for the selected value. inflate turns
 * comm_view_feature_dropdown_selector into views and hands the root to bind. bind looks up the
 * three children, throws if any is absent, and otherwise builds the binding via the private
 * constructor. The binding only holds references; it sets no text or listeners.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommViewFeatureDropdownSelectorBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropdownArrow;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView selectedValueTv;

  private CommViewFeatureDropdownSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dropdownArrow, @NonNull TextView featureTitleTv,
      @NonNull TextView selectedValueTv) {
    this.rootView = rootView;
    this.dropdownArrow = dropdownArrow;
    this.featureTitleTv = featureTitleTv;
    this.selectedValueTv = selectedValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureDropdownSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureDropdownSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout params here. Attachment happens
    // through addView so that root remains the inflated view.
    View root = inflater.inflate(R.layout.comm_view_feature_dropdown_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureDropdownSelectorBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; after a break it still holds the failing one. For
    // example, a layout without dropdown_arrow fails on the first lookup and the other two are
    // never tried.
    int id;
    missingId: {
      id = R.id.dropdown_arrow;
      ImageView dropdownArrow = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (dropdownArrow == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.selected_value_tv;
      TextView selectedValueTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (selectedValueTv == null) {
        break missingId;
      }

      // Only this return leaves the labelled block normally; every failed lookup skips it and goes
      // to the throw.
      return new CommViewFeatureDropdownSelectorBinding((LinearLayout) rootView, dropdownArrow,
          featureTitleTv, selectedValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
