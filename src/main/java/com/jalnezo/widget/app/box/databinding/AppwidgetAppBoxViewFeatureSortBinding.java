/*
 * Binds a layout with a LinearLayout root that contains a FrameLayout and a title text view.
 * inflate creates the tree and optionally attaches it to a parent before passing the root to bind.
 * bind resolves both children by id and returns a binding only when both exist; otherwise it
 * throws with the missing id's resource name.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetAppBoxViewFeatureSortBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout appSortLayout;

  @NonNull
  public final TextView featureTitleTv;

  private AppwidgetAppBoxViewFeatureSortBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appSortLayout, @NonNull TextView featureTitleTv) {
    this.rootView = rootView;
    this.appSortLayout = appSortLayout;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attachment is false here; addView attaches
    // afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_app_box_view_feature_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // app_sort_layout is checked before feature_title_tv, so a layout missing both reports
    // app_sort_layout.
    missingId: {
      id = R.id.app_sort_layout;
      FrameLayout appSortLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (appSortLayout == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order, with the frame layout before the title; the
      // cast fails with ClassCastException if the root is another view type.
      return new AppwidgetAppBoxViewFeatureSortBinding((LinearLayout) rootView, appSortLayout,
          featureTitleTv);
    }
    // The message carries the full resource name of the id, for example
    // package:id/feature_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
