/*
 * Holds typed references to the views of the bottom chip layout of the count tool: a background
 * image, a content text, up, down and head image buttons, and two container layouts, with the root
 * exposed again as parentLayout. Both inflate methods funnel into bind, which checks every
 * required child in order and builds the object only when all are present.
 */
package com.jalnezo.widget.count.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetCountToolChipBottomBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chipBgImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageButton downBtn;

  @NonNull
  public final ImageButton headImg;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageButton upBtn;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetCountToolChipBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chipBgImg, @NonNull TextView contentTv, @NonNull ImageButton downBtn,
      @NonNull ImageButton headImg, @NonNull RelativeLayout parentLayout,
      @NonNull ImageButton upBtn, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.chipBgImg = chipBgImg;
    this.contentTv = contentTv;
    this.downBtn = downBtn;
    this.headImg = headImg;
    this.parentLayout = parentLayout;
    this.upBtn = upBtn;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCountToolChipBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCountToolChipBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, when given, only supplies layout parameters; attaching
    // is done by addView, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.appwidget_count_tool_chip_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCountToolChipBottomBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the labeled break leaves it on the first view not
    // found; with both down_btn and up_btn missing, the error names down_btn, which is checked
    // first.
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

      // Taken from the root instead of looked up, so it never triggers a missing-id error, though
      // a root that is not a RelativeLayout throws ClassCastException on the cast.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.up_btn;
      ImageButton upBtn = (ImageButton) PinyinHelper.findChildViewById(id, rootView);
      if (upBtn == null) {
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

      return new AppwidgetCountToolChipBottomBinding((RelativeLayout) rootView, chipBgImg, contentTv,
          downBtn, headImg, parentLayout, upBtn, wgtTopLayout, wgtViewLayout);
    }
    // The numeric id is turned into its resource name for the message, and the error surfaces as
    // NullPointerException instead of a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
