/*
 * Holds typed references to the preview variant of the count tool block: the background image, the
 * count and title texts, and the root again as parentLayout. It has no container layouts, so bind
 * needs only three lookups and builds the object only when all three succeed.
 */
package com.jalnezo.widget.count.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetCountToolBlockPreviewBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blockBgImg;

  @NonNull
  public final TextView countNumTv;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView titleTv;

  private AppwidgetCountToolBlockPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blockBgImg, @NonNull TextView countNumTv,
      @NonNull RelativeLayout parentLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.blockBgImg = blockBgImg;
    this.countNumTv = countNumTv;
    this.parentLayout = parentLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCountToolBlockPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCountToolBlockPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent, if any, only supplies layout parameters; addView
    // does the attaching, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.appwidget_count_tool_block_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCountToolBlockPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run background, count, title, and id holds the one just tried, so for a layout
    // lacking both count and title the message names the count view.
    missingId: {
      id = R.id.block_bg_img;
      ImageView blockBgImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (blockBgImg == null) {
        break missingId;
      }

      id = R.id.count_num_tv;
      TextView countNumTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (countNumTv == null) {
        break missingId;
      }

      // The root doubles as parentLayout without a lookup, and the cast throws ClassCastException
      // if the inflated root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (titleTv == null) {
        break missingId;
      }

      return new AppwidgetCountToolBlockPreviewBinding((RelativeLayout) rootView, blockBgImg,
          countNumTv, parentLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
