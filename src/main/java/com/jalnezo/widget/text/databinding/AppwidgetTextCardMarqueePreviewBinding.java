/*
 * Binds the smaller appwidget_text_card_marquee_preview layout, which has only a background image
 * and one text view under a RelativeLayout root. inflate creates the view tree and optionally
 * attaches it, then delegates to bind. bind resolves the two children by id and fails with a
 * NullPointerException naming the first one it cannot find.
 */
package com.jalnezo.widget.text.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTextCardMarqueePreviewBinding implements BindingRoot {
  private final RelativeLayout rootView;

  public final ImageView bgImg;

  public final TextView contentTv;

  public final RelativeLayout parentLayout;

  private AppwidgetTextCardMarqueePreviewBinding(RelativeLayout rootView,
      ImageView bgImg, TextView contentTv,
      RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.contentTv = contentTv;
    this.parentLayout = parentLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTextCardMarqueePreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent fails at addView.
   */
  public static AppwidgetTextCardMarqueePreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_text_card_marquee_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTextCardMarqueePreviewBinding bind(View rootView) {
    int id;
    // bg_img is checked before content_tv, so when both are missing, the error names bg_img.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (contentTv == null) {
        break missingId;
      }

      // The same root object fills both rootView and parentLayout, so the two fields always refer
      // to one view.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new AppwidgetTextCardMarqueePreviewBinding((RelativeLayout) rootView, bgImg, contentTv,
          parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
