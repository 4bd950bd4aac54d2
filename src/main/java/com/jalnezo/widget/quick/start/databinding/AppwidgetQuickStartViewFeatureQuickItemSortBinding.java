/*
 * Binds a small settings row with a LinearLayout root that holds a title TextView and an item-sort
 * FrameLayout. The inflate overloads build the tree from the layout resource and pass it to bind.
 * bind looks up the title and then the FrameLayout, searching from the root. It returns a filled
 * binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetQuickStartViewFeatureQuickItemSortBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  /**
   * Only typed as a FrameLayout container; the binding holds nothing inside it.
   */
  @NonNull
  public final FrameLayout itemSortLayout;

  private AppwidgetQuickStartViewFeatureQuickItemSortBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull FrameLayout itemSortLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.itemSortLayout = itemSortLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartViewFeatureQuickItemSortBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartViewFeatureQuickItemSortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is done afterwards by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_quick_start_view_feature_quick_item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetQuickStartViewFeatureQuickItemSortBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the error path. id is set before each lookup, so after a break
    // it holds the first missing ID, the title before the sort layout.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.item_sort_layout;
      FrameLayout itemSortLayout = (FrameLayout) PinyinHelper.findViewByIdRecursive(R.id.item_sort_layout, rootView);
      if (itemSortLayout == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a root that is not a LinearLayout gives a
      // ClassCastException rather than the missing-view error.
      return new AppwidgetQuickStartViewFeatureQuickItemSortBinding((LinearLayout) rootView,
          featureTitleTv, itemSortLayout);
    }
    // getResourceName converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
