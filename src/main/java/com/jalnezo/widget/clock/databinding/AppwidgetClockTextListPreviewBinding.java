/*
 * Binds the views of the appwidget_clock_text_list_preview layout. inflate produces the tree from
 * the resource and passes its root to bind. bind looks up four children by ID, reuses the root as
 * parentLayout, and constructs the binding only if all four were found. The first missing child
 * raises a NullPointerException with that ID's resource name, so a returned binding has every
 * field set.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetClockTextListPreviewBinding implements BindingRoot {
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
   * The root view itself, not a separate child: bind assigns the same RelativeLayout that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * Kept private so that only bind, after its null checks, can create an instance.
   */
  private AppwidgetClockTextListPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImg, @NonNull ImageView chatBubbleTail,
      @NonNull TextClock chatContent, @NonNull ImageView chatImg,
      @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.chatBubbleTail = chatBubbleTail;
    this.chatContent = chatContent;
    this.chatImg = chatImg;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockTextListPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockTextListPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root and not the
    // parent. A given parent still shapes the layout params.
    View root = inflater.inflate(R.layout.appwidget_clock_text_list_preview, parent, false);
    // Needs a non-null parent when true; a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockTextListPreviewBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each lookup first stores its ID in id, and a null result breaks to the error code after the
    // block. For example, if bg_img itself is missing, the block exits at once with id equal to
    // R.id.bg_img.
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

      // Cast only after all four lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new AppwidgetClockTextListPreviewBinding((RelativeLayout) rootView, bgImg,
          chatBubbleTail, chatContent, chatImg, parentLayout);
    }
    // getResourceName expands the stored ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
