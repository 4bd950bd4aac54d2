/*
 * Binds the view_discover_widget_viewer tree to typed fields: a placeholder LinearLayout, a
 * FrameLayout preview wrapper and a CardView preview wrapper under a RelativeLayout root. The
 * static inflate overloads build the tree and delegate to bind, which resolves the three children
 * by id in declaration order. A binding exists only once all three are found, so its non-null
 * fields can be used without checks.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ViewDiscoverWidgetViewerBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final FrameLayout wrapWidgetPreview;

  @NonNull
  public final CardView wrapWidgetPreview2x1;

  private ViewDiscoverWidgetViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout placeholder, @NonNull FrameLayout wrapWidgetPreview,
      @NonNull CardView wrapWidgetPreview2x1) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.wrapWidgetPreview = wrapWidgetPreview;
    this.wrapWidgetPreview2x1 = wrapWidgetPreview2x1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoverWidgetViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoverWidgetViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflated root is returned rather than the parent. The
    // explicit addView then attaches it only on request, and it throws if parent is null.
    View root = inflater.inflate(R.layout.view_discover_widget_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoverWidgetViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.placeholder;
      LinearLayout placeholder = PinyinHelper.findChildViewById(id, rootView);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.wrap_widget_preview;
      FrameLayout wrapWidgetPreview = PinyinHelper.findChildViewById(id, rootView);
      if (wrapWidgetPreview == null) {
        break missingId;
      }

      id = R.id.wrap_widget_preview_2x1;
      CardView wrapWidgetPreview2x1 = PinyinHelper.findChildViewById(id, rootView);
      if (wrapWidgetPreview2x1 == null) {
        break missingId;
      }

      return new ViewDiscoverWidgetViewerBinding((RelativeLayout) rootView, placeholder,
          wrapWidgetPreview, wrapWidgetPreview2x1);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // the view's resource name rather than a number. It throws Resources.NotFoundException if the
    // id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
