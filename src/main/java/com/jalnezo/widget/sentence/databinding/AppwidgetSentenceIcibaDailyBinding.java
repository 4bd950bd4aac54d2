/*
 * Holds typed references to the views of the appwidget_sentence_iciba_daily layout, a
 * RelativeLayout root with a background frame, two text views, a volume button with its icon and
 * two wrapper layouts. Inflation always goes through bind, which checks seven child ids in
 * declaration order and stops at the first one that is absent. When every view is found, it builds
 * a single final holder whose fields never change afterwards. The root is also exposed as
 * parentLayout, so that field and getRoot return the same view.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

/**
 * Every public field is final and set once in the private constructor, so instances can only come
 * from bind or the inflate overloads.
 */
public final class AppwidgetSentenceIcibaDailyBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final TextView captionTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final FrameLayout volumeBtn;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetSentenceIcibaDailyBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull TextView captionTv, @NonNull TextView contentTv,
      @NonNull RelativeLayout parentLayout, @NonNull FrameLayout volumeBtn,
      @NonNull ImageView volumeIcon, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.captionTv = captionTv;
    this.contentTv = contentTv;
    this.parentLayout = parentLayout;
    this.volumeBtn = volumeBtn;
    this.volumeIcon = volumeIcon;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceIcibaDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceIcibaDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater never attaches the root; attachToParent is
    // applied separately, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_sentence_iciba_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSentenceIcibaDailyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Breaking out of this labeled block skips the return and reaches the error path, with id left
    // on the view whose lookup yielded null.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findView(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.caption_tv;
      TextView captionTv = (TextView) PinyinHelper.findView(R.id.caption_tv, rootView);
      if (captionTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = (TextView) PinyinHelper.findView(R.id.content_tv, rootView);
      if (contentTv == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it needs no id check; if the layout's root
      // is not a RelativeLayout, this cast throws before any later view is checked.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.volume_btn;
      FrameLayout volumeBtn = (FrameLayout) PinyinHelper.findView(R.id.volume_btn, rootView);
      if (volumeBtn == null) {
        break missingId;
      }

      id = R.id.volume_icon;
      ImageView volumeIcon = (ImageView) PinyinHelper.findView(R.id.volume_icon, rootView);
      if (volumeIcon == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findView(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findView(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, so rootView and
      // parentLayout end up as the same object.
      return new AppwidgetSentenceIcibaDailyBinding((RelativeLayout) rootView, bgLayout, captionTv,
          contentTv, parentLayout, volumeBtn, volumeIcon, wgtTopLayout, wgtViewLayout);
    }
    // Resolving the id to its resource name gives a readable message; for example, a missing
    // volume_icon yields a message ending in id/volume_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
