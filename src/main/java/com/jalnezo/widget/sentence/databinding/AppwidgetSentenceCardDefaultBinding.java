/*
 * Gives typed access to the appwidget_sentence_card_default layout, which needs only three
 * children: authorRightTv, bgImg and contentCenterTv. inflate builds the tree and calls bind. bind
 * finds the three by id in order and casts the root to RelativeLayout, then returns a binding or
 * throws with the name of the first absent id.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetSentenceCardDefaultBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorRightTv;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView contentCenterTv;

  /**
   * The root itself, cast in bind rather than looked up.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  private AppwidgetSentenceCardDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authorRightTv, @NonNull ImageView bgImg,
      @NonNull TextView contentCenterTv, @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.authorRightTv = authorRightTv;
    this.bgImg = bgImg;
    this.contentCenterTv = contentCenterTv;
    this.parentLayout = parentLayout;
  }

  /**
   * Returns the root, identical to parentLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceCardDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceCardDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_sentence_card_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSentenceCardDefaultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id always holds the view being sought. If bg_img is absent, the block exits with id ==
    // R.id.bg_img and content_center_tv is never looked up.
    missingId: {
      id = R.id.author_right_tv;
      TextView authorRightTv = PinyinHelper.findViewByIdRecursive(R.id.author_right_tv, rootView);
      if (authorRightTv == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = PinyinHelper.findViewByIdRecursive(R.id.bg_img, rootView);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.content_center_tv;
      TextView contentCenterTv = PinyinHelper.findViewByIdRecursive(R.id.content_center_tv, rootView);
      if (contentCenterTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // lookups succeed.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new AppwidgetSentenceCardDefaultBinding((RelativeLayout) rootView, authorRightTv, bgImg,
          contentCenterTv, parentLayout);
    }
    // Reached only through a break; the full resource name, <package>:id/<entry>, goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
