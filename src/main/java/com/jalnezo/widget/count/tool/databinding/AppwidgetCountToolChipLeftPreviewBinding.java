/*
 * Gives typed access to a FrameLayout-rooted counter chip preview layout and its five required
 * children: a background ImageView, a content TextView and three ImageButtons. The inflate
 * overloads inflate R.layout.appwidget_count_tool_chip_left_preview and pass the root to bind.
 * bind resolves the five views one by one and builds the binding only after all five are found,
 * otherwise it throws naming the first one missing. The public fields are then non-null for the
 * caller to update the count text and wire the buttons.
 */
package com.jalnezo.widget.count.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * Binding for the chip counter preview: the chip with its head, count and up and down buttons.
 */
public final class AppwidgetCountToolChipLeftPreviewBinding implements BindingRoot {
  /**
   * The root itself, a FrameLayout, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chipBgImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageButton downBtn;

  /**
   * Declared as an ImageButton, so the view under head_img must be an ImageButton for bind's cast
   * to succeed.
   */
  @NonNull
  public final ImageButton headImg;

  @NonNull
  public final ImageButton upBtn;

  /**
   * Private; only bind calls it, after all five lookups have returned non-null.
   */
  private AppwidgetCountToolChipLeftPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView chipBgImg, @NonNull TextView contentTv, @NonNull ImageButton downBtn, @NonNull ImageButton headImg, @NonNull ImageButton upBtn) {
    this.rootView = rootView;
    this.chipBgImg = chipBgImg;
    this.contentTv = contentTv;
    this.downBtn = downBtn;
    this.headImg = headImg;
    this.upBtn = upBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCountToolChipLeftPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCountToolChipLeftPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed without attaching so LayoutInflater can create LayoutParams for the
    // root, and the call returns the root instead of the parent.
    View root = inflater.inflate(R.layout.appwidget_count_tool_chip_left_preview, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCountToolChipLeftPreviewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that failed.
    int id;
    // Checks run in the order chip_bg_img, content_tv, down_btn, head_img, up_btn; with down_btn
    // and up_btn both absent, down_btn is reported.
    missingId: {
      id = R.id.chip_bg_img;
      ImageView chipBgImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (chipBgImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.down_btn;
      ImageButton downBtn = (ImageButton) PinyinHelper.findChildViewById(id, rootView);
      if (downBtn == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageButton headImg = (ImageButton) PinyinHelper.findChildViewById(id, rootView);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.up_btn;
      ImageButton upBtn = (ImageButton) PinyinHelper.findChildViewById(id, rootView);
      if (upBtn == null) {
        break missingId;
      }

      // Reached only when all five views were found; rootView must be a FrameLayout or this cast
      // throws ClassCastException.
      return new AppwidgetCountToolChipLeftPreviewBinding((FrameLayout) rootView, chipBgImg, contentTv, downBtn, headImg, upBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with a message ending in a name of the form
    // "package:id/down_btn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
