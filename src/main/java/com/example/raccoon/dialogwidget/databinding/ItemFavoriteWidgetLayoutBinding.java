/*
 * Binds the six required child views of the item_favorite_widget_layout to final fields. The
 * inflate methods inflate the layout detached, optionally add it to the parent, and pass its root
 * to bind. bind looks each id up in order and returns a binding only when all are found; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.AddedWidgetViewer;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ItemFavoriteWidgetLayoutBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clickLayout;

  @NonNull
  public final TextView installTv;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView widgetName;

  @NonNull
  public final AddedWidgetViewer widgetViewer;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ItemFavoriteWidgetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button clickLayout, @NonNull TextView installTv, @NonNull ImageView shape,
      @NonNull RelativeLayout titleLayout, @NonNull TextView widgetName,
      @NonNull AddedWidgetViewer widgetViewer) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.installTv = installTv;
    this.shape = shape;
    this.titleLayout = titleLayout;
    this.widgetName = widgetName;
    this.widgetViewer = widgetViewer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, as in the other inflate method, so root is the layout's own root. A true
    // attachToParent still needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_favorite_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteWidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view under click_layout must be a Button or a subclass of it for this cast to pass.
      id = R.id.click_layout;
      Button clickLayout = (Button) PinyinHelper.findChildViewById(id, rootView);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.install_tv;
      TextView installTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (installTv == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (shape == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.widget_name;
      TextView widgetName = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (widgetName == null) {
        break missingId;
      }

      id = R.id.widget_viewer;
      // The cast requires the view under widget_viewer to be an AddedWidgetViewer or a subclass of
      // it.
      AddedWidgetViewer widgetViewer = (AddedWidgetViewer) PinyinHelper.findChildViewById(id, rootView);
      if (widgetViewer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a root of that type.
      return new ItemFavoriteWidgetLayoutBinding((LinearLayout) rootView, clickLayout, installTv,
          shape, titleLayout, widgetName, widgetViewer);
    }
    // Reached only by a break, with id still holding the failing id. For example, if shape is
    // missing, the message ends in package:id/shape.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
