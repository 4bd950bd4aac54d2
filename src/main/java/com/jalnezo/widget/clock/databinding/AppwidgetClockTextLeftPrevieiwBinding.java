/*
 * Binds the views of the appwidget_clock_text_left_previeiw layout, whose root is a FrameLayout.
 * inflate creates the tree and hands its root to bind. bind finds four children by ID, with
 * chat_content typed as FixTextClock, and builds an instance only if none of them is missing. A
 * missing child makes bind throw a NullPointerException that names the absent resource.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.dalsatec.core.widget.FixTextClock;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetClockTextLeftPrevieiwBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView chatBubbleTail;

  /**
   * Typed as FixTextClock, so the view with ID chat_content in this layout must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final FixTextClock chatContent;

  @NonNull
  public final ImageView chatImg;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private AppwidgetClockTextLeftPrevieiwBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bgImg, @NonNull ImageView chatBubbleTail,
      @NonNull FixTextClock chatContent, @NonNull ImageView chatImg) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.chatBubbleTail = chatBubbleTail;
    this.chatContent = chatContent;
    this.chatImg = chatImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockTextLeftPrevieiwBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockTextLeftPrevieiwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root, which bind
    // expects. Attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.appwidget_clock_text_left_previeiw, parent, false);
    // When true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockTextLeftPrevieiwBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // id records the ID being searched before each lookup. A null result breaks out, and the code
    // after the block reports that ID. For example, if chat_img is the only absent view, id is
    // R.id.chat_img on exit.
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
      FixTextClock chatContent = (FixTextClock) PinyinHelper.findChildView(R.id.chat_content, rootView);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.chat_img;
      ImageView chatImg = (ImageView) PinyinHelper.findChildView(R.id.chat_img, rootView);
      if (chatImg == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException. Unlike the other
      // clock layouts, no parentLayout field is taken from the root here.
      return new AppwidgetClockTextLeftPrevieiwBinding((FrameLayout) rootView, bgImg, chatBubbleTail,
          chatContent, chatImg);
    }
    // Converts the numeric ID left in id into its package:type/entry resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
