/*
 * Builds a typed holder for the eight child views of the discover preview item layout, whose root
 * is a RelativeLayout. Callers either inflate the layout through one of the two inflate overloads
 * or pass an already inflated root to bind. Both paths end in bind, which looks up every child by
 * id before the private constructor runs. A binding is therefore created only when all eight views
 * were found, so its non-null fields can be read without checks.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.DiscoverWidgetViewer;
import com.google.android.material.card.MaterialCardView;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class FragmentMainDiscoverItemPreviewBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Button clickLayout;

  @NonNull
  public final TextView miniSdkUnsupport;

  @NonNull
  public final ImageView newMark;

  @NonNull
  public final ImageView previewImg;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final TextView widgetName;

  @NonNull
  public final DiscoverWidgetViewer widgetViewer;

  private FragmentMainDiscoverItemPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull Button clickLayout,
      @NonNull TextView miniSdkUnsupport, @NonNull ImageView newMark, @NonNull ImageView previewImg,
      @NonNull ImageView shape, @NonNull TextView widgetName,
      @NonNull DiscoverWidgetViewer widgetViewer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clickLayout = clickLayout;
    this.miniSdkUnsupport = miniSdkUnsupport;
    this.newMark = newMark;
    this.previewImg = previewImg;
    this.shape = shape;
    this.widgetName = widgetName;
    this.widgetViewer = widgetViewer;
  }

  /**
   * Returns the RelativeLayout that bind received, which is the inflated layout itself rather than
   * any of the child fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDiscoverItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate layout params from, and the
    // returned root is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDiscoverItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout's own root and not the parent,
    // which is what bind needs to cast. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_main_discover_item_preview, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDiscoverItemPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order shown, and the first null ends the block with id still holding that
    // view's id. For example, if preview_img is absent, card_view, click_layout,
    // mini_sdk_unsupport and new_mark succeed, and id is left at R.id.preview_img.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = (MaterialCardView) PinyinHelper.findChildView(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.click_layout;
      Button clickLayout = (Button) PinyinHelper.findChildView(id, rootView);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.mini_sdk_unsupport;
      TextView miniSdkUnsupport = (TextView) PinyinHelper.findChildView(id, rootView);
      if (miniSdkUnsupport == null) {
        break missingId;
      }

      id = R.id.new_mark;
      ImageView newMark = (ImageView) PinyinHelper.findChildView(id, rootView);
      if (newMark == null) {
        break missingId;
      }

      id = R.id.preview_img;
      ImageView previewImg = (ImageView) PinyinHelper.findChildView(id, rootView);
      if (previewImg == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = (ImageView) PinyinHelper.findChildView(id, rootView);
      if (shape == null) {
        break missingId;
      }

      id = R.id.widget_name;
      TextView widgetName = (TextView) PinyinHelper.findChildView(id, rootView);
      if (widgetName == null) {
        break missingId;
      }

      id = R.id.widget_viewer;
      DiscoverWidgetViewer widgetViewer = (DiscoverWidgetViewer) PinyinHelper.findChildView(id, rootView);
      if (widgetViewer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // RelativeLayout, even when all eight children were found.
      return new FragmentMainDiscoverItemPreviewBinding((RelativeLayout) rootView, cardView,
          clickLayout, miniSdkUnsupport, newMark, previewImg, shape, widgetName, widgetViewer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message, for example one ending in id/preview_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
