/*
 * Binds the item_pick_shortcut_layout layout: a FrameLayout root holding two ImageViews, a
 * FrameLayout and a title TextView. The one-argument inflate delegates to the three-argument one
 * with no parent; that overload inflates, attaches on request and calls bind. bind resolves
 * app_icon_img, click_layout, shortcut_icon_img and title_tv in that order and stops at the first
 * that is absent. As a result, a returned binding has all four views.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ItemPickShortcutLayoutBinding implements unnamed.BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appIconImg;

  @NonNull
  public final FrameLayout clickLayout;

  @NonNull
  public final ImageView shortcutIconImg;

  @NonNull
  public final TextView titleTv;

  private ItemPickShortcutLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appIconImg, @NonNull FrameLayout clickLayout,
      @NonNull ImageView shortcutIconImg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.appIconImg = appIconImg;
    this.clickLayout = clickLayout;
    this.shortcutIconImg = shortcutIconImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickShortcutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickShortcutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false, so inflate returns
    // the layout root, which bind then expects to be a FrameLayout.
    View root = inflater.inflate(R.layout.item_pick_shortcut_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickShortcutLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.app_icon_img;
      ImageView appIconImg = (ImageView) PinyinHelper.findViewById(id, rootView);
      if (appIconImg == null) {
        break missingId;
      }

      id = R.id.click_layout;
      FrameLayout clickLayout = (FrameLayout) PinyinHelper.findViewById(id, rootView);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.shortcut_icon_img;
      ImageView shortcutIconImg = (ImageView) PinyinHelper.findViewById(id, rootView);
      if (shortcutIconImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) PinyinHelper.findViewById(id, rootView);
      if (titleTv == null) {
        break missingId;
      }

      // All four lookups have succeeded; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new ItemPickShortcutLayoutBinding((FrameLayout) rootView, appIconImg, clickLayout,
          shortcutIconImg, titleTv);
    }
    // For example, when only title_tv is absent, the last assignment left id as R.id.title_tv, and
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
