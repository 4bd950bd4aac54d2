/*
 * Gives typed access to the three views of one clipboard list row: a content frame, a status icon
 * and a title. inflate builds appwidget_clipboard_list_item and passes the root to bind. bind
 * looks each child up by id and either returns a holder with all three set or throws a
 * NullPointerException naming the first id whose lookup gave null.
 */
package com.jalnezo.widget.clipboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetClipboardListItemBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final FrameLayout clipboardContentLayout;

  public final ImageView clipboardItemStatusIcon;

  public final TextView clipboardItemTitle;

  private AppwidgetClipboardListItemBinding(LinearLayout rootView,
      FrameLayout clipboardContentLayout, ImageView clipboardItemStatusIcon,
      TextView clipboardItemTitle) {
    this.rootView = rootView;
    this.clipboardContentLayout = clipboardContentLayout;
    this.clipboardItemStatusIcon = clipboardItemStatusIcon;
    this.clipboardItemTitle = clipboardItemTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClipboardListItemBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the returned row is detached.
    return inflate(inflater, null, false);
  }

  public static AppwidgetClipboardListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the row root itself. The optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_clipboard_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClipboardListItemBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup so the error after the block names the view that failed.
    // Lookups run in the order content layout, status icon, title.
    missingId: {
      id = R.id.clipboard_content_layout;
      FrameLayout clipboardContentLayout = (FrameLayout) PinyinHelper.findRequiredView(R.id.clipboard_content_layout, rootView);
      if (clipboardContentLayout == null) {
        break missingId;
      }

      id = R.id.clipboard_item_status_icon;
      ImageView clipboardItemStatusIcon = (ImageView) PinyinHelper.findRequiredView(R.id.clipboard_item_status_icon, rootView);
      if (clipboardItemStatusIcon == null) {
        break missingId;
      }

      id = R.id.clipboard_item_title;
      TextView clipboardItemTitle = (TextView) PinyinHelper.findRequiredView(R.id.clipboard_item_title, rootView);
      if (clipboardItemTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all lookups succeed, so a root of another
      // type fails only at this point.
      return new AppwidgetClipboardListItemBinding((LinearLayout) rootView, clipboardContentLayout,
          clipboardItemStatusIcon, clipboardItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
