/*
 * Inflates the chat widget layout and binds its two mirrored message sides, plus the outer top and
 * view frames, into typed public fields. Each side has a bubble image, a bubble tail, content
 * text, a head image, a head container and nickname text. Callers go through inflate, which ends
 * in bind, or call bind on an existing view. bind resolves the ids left side first, then right
 * side, then the frames, and stops at the first one it cannot find.
 */
package com.jalnezo.widget.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetChatBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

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
  public final RelativeLayout parentLayout;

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

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Called only from bind, after every lookup has returned non-null, which is what keeps the
   * non-null annotations on the fields true for any instance.
   */
  private AppwidgetChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftBubbleImg,
      @NonNull ImageView leftBubbleTail, @NonNull TextView leftContent,
      @NonNull ImageView leftHeadImg, @NonNull LinearLayout leftHeadLayout,
      @NonNull TextView leftNickTv, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView rightBubbleImg, @NonNull ImageView rightBubbleTail,
      @NonNull TextView rightContent, @NonNull ImageView rightHeadImg,
      @NonNull LinearLayout rightHeadLayout, @NonNull TextView rightNickTv,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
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
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes from the XML are not turned into params, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view joins it just below, and only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.appwidget_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetChatBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Every lookup breaks out of this block on null, so the statement after the block runs only
    // for a miss and always sees the id that failed.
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

      // No lookup is made for parentLayout; it is the root cast to RelativeLayout. A root of
      // another type throws ClassCastException here, before any of the right-side lookups run.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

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

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly. The four ImageViews and
      // the four TextViews are interchangeable by type, so swapping two would still compile but
      // would bind the wrong view to a field.
      return new AppwidgetChatBinding((RelativeLayout) rootView, leftBubbleImg, leftBubbleTail,
          leftContent, leftHeadImg, leftHeadLayout, leftNickTv, parentLayout, rightBubbleImg,
          rightBubbleTail, rightContent, rightHeadImg, rightHeadLayout, rightNickTv, wgtTopLayout,
          wgtViewLayout);
    }
    // For example, if all six left-side views and right_bubble_img and right_bubble_tail are found
    // but right_content is missing, id holds R.id.right_content. The message then ends with its
    // name in the form package:id/right_content, and the later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
