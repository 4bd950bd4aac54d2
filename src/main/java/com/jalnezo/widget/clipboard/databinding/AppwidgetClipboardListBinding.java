/*
 * Gives typed access to the views of the clipboard list widget layout. Both inflate overloads
 * build the view tree from appwidget_clipboard_list and hand its root to bind. bind looks up each
 * required child by id and packs the results into one holder with final fields. If a lookup yields
 * null, bind ends with a NullPointerException naming that id, so a binding that is returned has
 * every field set. parentLayout is the root view itself rather than a looked-up child.
 */
package com.jalnezo.widget.clipboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetClipboardListBinding implements BindingRoot {
  /**
   * Same object as parentLayout, because bind stores the root in both.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout actionLayout;

  public final ImageButton addBtn;

  public final FrameLayout bgLayout;

  public final FrameLayout dividingLine;

  public final ImageView icon;

  public final ListView list;

  public final RelativeLayout parentLayout;

  public final ImageButton refreshBtn;

  public final ImageView square;

  public final TextView title;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetClipboardListBinding(RelativeLayout rootView,
      RelativeLayout actionLayout, ImageButton addBtn,
      FrameLayout bgLayout, FrameLayout dividingLine, ImageView icon,
      ListView list, RelativeLayout parentLayout,
      ImageButton refreshBtn, ImageView square, TextView title,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.addBtn = addBtn;
    this.bgLayout = bgLayout;
    this.dividingLine = dividingLine;
    this.icon = icon;
    this.list = list;
    this.parentLayout = parentLayout;
    this.refreshBtn = refreshBtn;
    this.square = square;
    this.title = title;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClipboardListBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // parent container.
    return inflate(inflater, null, false);
  }

  public static AppwidgetClipboardListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root rather than the
    // parent, so bind always receives the view whose children it searches. Attaching is then done
    // by hand. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.appwidget_clipboard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClipboardListBinding bind(View rootView) {
    // Each lookup first writes its id here, so when a break leaves the labelled block this still
    // holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.action_layout;
      // The cast runs before the null check, so a view of the wrong type raises ClassCastException
      // rather than the missing-id error.
      RelativeLayout actionLayout = (RelativeLayout) PinyinHelper.findRequiredView(R.id.action_layout, rootView);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.add_btn;
      ImageButton addBtn = (ImageButton) PinyinHelper.findRequiredView(R.id.add_btn, rootView);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findRequiredView(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      FrameLayout dividingLine = (FrameLayout) PinyinHelper.findRequiredView(R.id.dividing_line, rootView);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) PinyinHelper.findRequiredView(R.id.icon, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = (ListView) PinyinHelper.findRequiredView(R.id.list, rootView);
      if (list == null) {
        break missingId;
      }

      // Taken from the root without a lookup; a root that is not a RelativeLayout fails with
      // ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.refresh_btn;
      ImageButton refreshBtn = (ImageButton) PinyinHelper.findRequiredView(R.id.refresh_btn, rootView);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findRequiredView(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) PinyinHelper.findRequiredView(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findRequiredView(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findRequiredView(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetClipboardListBinding((RelativeLayout) rootView, actionLayout, addBtn,
          bgLayout, dividingLine, icon, list, parentLayout, refreshBtn, square, title, wgtTopLayout,
          wgtViewLayout);
    }
    // Reached only through a break, since the block otherwise returns. For example, a null result
    // for add_btn leaves id at R.id.add_btn, and the message ends with that entry's full resource
    // name in the form package:id/add_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
