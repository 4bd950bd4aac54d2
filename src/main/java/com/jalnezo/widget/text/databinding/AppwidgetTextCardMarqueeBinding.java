/*
 * Binds the appwidget_text_card_marquee layout to typed fields. The view set is the same as the
 * text card's, except that the three text views are replaced by a single marqueeLayout container.
 * Inflation, attachment and lookup follow the same sequence: inflate without attaching, add to the
 * parent on request, then bind. bind stops at the first child that is not found and throws a
 * NullPointerException naming that child's resource.
 */
package com.jalnezo.widget.text.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTextCardMarqueeBinding implements BindingRoot {
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  public final LinearLayout marqueeLayout;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetTextCardMarqueeBinding(RelativeLayout rootView,
      FrameLayout bgLayout, LinearLayout marqueeLayout,
      RelativeLayout parentLayout, ImageView square,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.marqueeLayout = marqueeLayout;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTextCardMarqueeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, since addView is invoked on it
   * without a check.
   */
  public static AppwidgetTextCardMarqueeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_text_card_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTextCardMarqueeBinding bind(View rootView) {
    int id;
    // The checks run in field order. The first missing view ends the block, and only the id from
    // that check is reported, even if later views are also absent.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.marquee_layout;
      LinearLayout marqueeLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (marqueeLayout == null) {
        break missingId;
      }

      // The root is reused as parentLayout, and the cast requires the inflated top element to be a
      // RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (square == null) {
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

      return new AppwidgetTextCardMarqueeBinding((RelativeLayout) rootView, bgLayout, marqueeLayout,
          parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // The id left over from the failed check is resolved to its resource name so the exception
    // identifies the exact view. For example, a layout without square produces a message naming
    // square.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
