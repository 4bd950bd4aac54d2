/*
 * Binds one preview item for a widget in the discover list: a click button, name, image, viewer,
 * card wrapper and two marker views. inflate builds the tree and passes its root to bind, which
 * can also bind a root the caller created. bind requires all eight children and throws with the
 * resource name of the first one it cannot find, so fields of a returned binding are never null.
 * The root is cast to RelativeLayout and returned by getRoot.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.DiscoverWidgetViewer;
import com.google.android.material.card.MaterialCardView;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class FragmentMainDiscoverItemNewWidgetPreviewBinding implements BindingRoot {
  /**
   * bind casts the root to RelativeLayout, so a root of another type fails with
   * ClassCastException.
   */
  private final RelativeLayout rootView;

  public final Button clickLayout;

  public final TextView miniSdkUnsupport;

  public final ImageView newMark;

  public final ImageView shape;

  public final ImageView widgetImg;

  public final TextView widgetName;

  public final DiscoverWidgetViewer widgetViewer;

  public final MaterialCardView widgetWrapWrap;

  /**
   * Private; only bind constructs instances, after its null checks pass.
   */
  private FragmentMainDiscoverItemNewWidgetPreviewBinding(RelativeLayout rootView,
      Button clickLayout, TextView miniSdkUnsupport, ImageView newMark,
      ImageView shape, ImageView widgetImg, TextView widgetName,
      DiscoverWidgetViewer widgetViewer, MaterialCardView widgetWrapWrap) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.miniSdkUnsupport = miniSdkUnsupport;
    this.newMark = newMark;
    this.shape = shape;
    this.widgetImg = widgetImg;
    this.widgetName = widgetName;
    this.widgetViewer = widgetViewer;
    this.widgetWrapWrap = widgetWrapWrap;
  }

  /**
   * Returns the root passed to bind, detached from any parent after the one-argument inflate.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentMainDiscoverItemNewWidgetPreviewBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it.
   */
  public static FragmentMainDiscoverItemNewWidgetPreviewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached because an attaching inflate returns the parent, not the item root that
    // bind must search.
    View root = inflater.inflate(R.layout.fragment_main_discover_item_new_widget_preview, parent, false);
    // Attach happens afterwards, leaving the root passed to bind unchanged.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMainDiscoverItemNewWidgetPreviewBinding bind(View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // Breaking out of this block skips the constructor and goes to the exception.
    missingId: {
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

      id = R.id.shape;
      ImageView shape = (ImageView) PinyinHelper.findChildView(id, rootView);
      if (shape == null) {
        break missingId;
      }

      id = R.id.widget_img;
      ImageView widgetImg = (ImageView) PinyinHelper.findChildView(id, rootView);
      if (widgetImg == null) {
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

      id = R.id.widget_wrap_wrap;
      MaterialCardView widgetWrapWrap = (MaterialCardView) PinyinHelper.findChildView(id, rootView);
      if (widgetWrapWrap == null) {
        break missingId;
      }

      // All eight lookups returned views, so the binding is complete.
      return new FragmentMainDiscoverItemNewWidgetPreviewBinding((RelativeLayout) rootView,
          clickLayout, miniSdkUnsupport, newMark, shape, widgetImg, widgetName, widgetViewer,
          widgetWrapWrap);
    }
    // Example: if widget_viewer is the first child not found, id equals R.id.widget_viewer and the
    // exception message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
