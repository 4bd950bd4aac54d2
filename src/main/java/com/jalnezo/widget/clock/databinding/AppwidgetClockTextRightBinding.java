/*
 * Binds the views of the appwidget_clock_text_right layout to typed final fields. inflate creates
 * the tree and forwards its root to bind. bind searches six children by ID, takes the root as
 * parentLayout, and returns an instance only after each lookup has succeeded. A missing child
 * makes bind throw a NullPointerException that names it, so a returned binding has every field
 * set.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetClockTextRightBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView chatBubbleTail;

  @NonNull
  public final TextClock chatContent;

  @NonNull
  public final ImageView chatImg;

  /**
   * The root itself, cast to RelativeLayout, so this field and getRoot share one object.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Only bind creates instances, and it passes views that have passed their null checks.
   */
  private AppwidgetClockTextRightBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImg, @NonNull ImageView chatBubbleTail,
      @NonNull TextClock chatContent, @NonNull ImageView chatImg,
      @NonNull RelativeLayout parentLayout, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.chatBubbleTail = chatBubbleTail;
    this.chatContent = chatContent;
    this.chatImg = chatImg;
    this.parentLayout = parentLayout;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so the layout root comes back and can be bound.
    // A true attachToParent is handled by addView below.
    View root = inflater.inflate(R.layout.appwidget_clock_text_right, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockTextRightBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The labeled block runs the lookups in order. id is set before each one, so a break leaves it
    // holding the ID that was not found. For example, if wgt_top_layout is missing, id equals
    // R.id.wgt_top_layout on exit, even though parentLayout was already assigned.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = (ImageView) PinyinHelper.findChildView(R.id.bg_img, rootView);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.chat_bubble_tail;
      ImageView chatBubbleTail = (ImageView) PinyinHelper.findChildView(R.id.chat_bubble_tail, rootView);
      if (chatBubbleTail == null) {
        break missingId;
      }

      id = R.id.chat_content;
      TextClock chatContent = (TextClock) PinyinHelper.findChildView(R.id.chat_content, rootView);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.chat_img;
      ImageView chatImg = (ImageView) PinyinHelper.findChildView(R.id.chat_img, rootView);
      if (chatImg == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before the last two
      // lookups.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findChildView(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findChildView(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetClockTextRightBinding((RelativeLayout) rootView, bgImg, chatBubbleTail,
          chatContent, chatImg, parentLayout, wgtTopLayout, wgtViewLayout);
    }
    // Reached only by a break, it turns the stored numeric ID into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
