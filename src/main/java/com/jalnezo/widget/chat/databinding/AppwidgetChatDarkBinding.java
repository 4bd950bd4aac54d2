/*
 * Inflates the dark chat layout and binds the left and right message views, each with a bubble
 * image, a tail, content text, a head image, a head container and a nickname, into typed public
 * fields. Unlike the chat layout with outer frames, it has a LinearLayout root and only these
 * twelve child views. inflate delegates to bind, which either fills every field through the
 * private constructor or throws, naming the first id it could not find.
 */
package com.jalnezo.widget.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetChatDarkBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftBubbleImg;

  @NonNull
  public final ImageView leftBubbleTail;

  @NonNull
  public final TextView leftContent;

  @NonNull
  public final ImageView leftHeadImg;

  @NonNull
  public final LinearLayout leftHeadLayout;

  @NonNull
  public final TextView leftNickTv;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView rightBubbleImg;

  @NonNull
  public final ImageView rightBubbleTail;

  @NonNull
  public final TextView rightContent;

  @NonNull
  public final ImageView rightHeadImg;

  @NonNull
  public final LinearLayout rightHeadLayout;

  @NonNull
  public final TextView rightNickTv;

  /**
   * Reached only from bind once all twelve lookups have succeeded, so no field of a built instance
   * is null.
   */
  private AppwidgetChatDarkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftBubbleImg, @NonNull ImageView leftBubbleTail,
      @NonNull TextView leftContent, @NonNull ImageView leftHeadImg,
      @NonNull LinearLayout leftHeadLayout, @NonNull TextView leftNickTv,
      @NonNull LinearLayout parentLayout, @NonNull ImageView rightBubbleImg,
      @NonNull ImageView rightBubbleTail, @NonNull TextView rightContent,
      @NonNull ImageView rightHeadImg, @NonNull LinearLayout rightHeadLayout,
      @NonNull TextView rightNickTv) {
    this.rootView = rootView;
    this.leftBubbleImg = leftBubbleImg;
    this.leftBubbleTail = leftBubbleTail;
    this.leftContent = leftContent;
    this.leftHeadImg = leftHeadImg;
    this.leftHeadLayout = leftHeadLayout;
    this.leftNickTv = leftNickTv;
    this.parentLayout = parentLayout;
    this.rightBubbleImg = rightBubbleImg;
    this.rightBubbleTail = rightBubbleTail;
    this.rightContent = rightContent;
    this.rightHeadImg = rightHeadImg;
    this.rightHeadLayout = rightHeadLayout;
    this.rightNickTv = rightNickTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetChatDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetChatDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, because attachToRoot is false.
    // Attachment is done separately below when attachToParent is true, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.appwidget_chat_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetChatDarkBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // A null from any lookup breaks to the throw after this block. Only a complete set of views
    // reaches the return inside it.
    missingId: {
      id = R.id.left_bubble_img;
      ImageView leftBubbleImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (leftBubbleImg == null) {
        break missingId;
      }

      id = R.id.left_bubble_tail;
      ImageView leftBubbleTail = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (leftBubbleTail == null) {
        break missingId;
      }

      id = R.id.left_content;
      TextView leftContent = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (leftContent == null) {
        break missingId;
      }

      id = R.id.left_head_img;
      ImageView leftHeadImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (leftHeadImg == null) {
        break missingId;
      }

      id = R.id.left_head_layout;
      LinearLayout leftHeadLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (leftHeadLayout == null) {
        break missingId;
      }

      id = R.id.left_nick_tv;
      TextView leftNickTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (leftNickTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, because both this cast and the one in the constructor
      // call depend on it. A different root type throws ClassCastException here, after the
      // left-side lookups have already passed.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.right_bubble_img;
      ImageView rightBubbleImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (rightBubbleImg == null) {
        break missingId;
      }

      id = R.id.right_bubble_tail;
      ImageView rightBubbleTail = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (rightBubbleTail == null) {
        break missingId;
      }

      id = R.id.right_content;
      TextView rightContent = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.right_head_img;
      ImageView rightHeadImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (rightHeadImg == null) {
        break missingId;
      }

      id = R.id.right_head_layout;
      LinearLayout rightHeadLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (rightHeadLayout == null) {
        break missingId;
      }

      id = R.id.right_nick_tv;
      TextView rightNickTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (rightNickTv == null) {
        break missingId;
      }

      // The argument order must mirror the parameter list exactly. Same-typed neighbours such as
      // leftBubbleImg and leftBubbleTail would still compile if swapped, but the fields would
      // point at the wrong views.
      return new AppwidgetChatDarkBinding((LinearLayout) rootView, leftBubbleImg, leftBubbleTail,
          leftContent, leftHeadImg, leftHeadLayout, leftNickTv, parentLayout, rightBubbleImg,
          rightBubbleTail, rightContent, rightHeadImg, rightHeadLayout, rightNickTv);
    }
    // For example, if every left-side view is present but right_bubble_img is not, id is
    // R.id.right_bubble_img when the block is left. The exception names that resource, and the
    // remaining right-side lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
