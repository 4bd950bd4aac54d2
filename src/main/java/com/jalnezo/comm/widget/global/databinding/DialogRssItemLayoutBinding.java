/*
 * Binds the dialog_rss_item_layout layout: a RelativeLayout root with an ImageView and two
 * TextViews. The inflate overloads inflate, optionally attach to the given parent, and then call
 * bind. bind looks up del_btn, num_tv and title_tv in that order and stops at the first one
 * missing. It reports that id in a NullPointerException, so a maintainer learns which view the
 * layout lacks.
 */
package com.jalnezo.comm.widget.global.databinding;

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

public final class DialogRssItemLayoutBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delBtn;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public static DialogRssItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRssItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params even when not attached; it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rss_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private DialogRssItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delBtn,
      @NonNull TextView numTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.delBtn = delBtn;
    this.numTv = numTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogRssItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the failed child; e.g. a
    // missing num_tv leaves id as R.id.num_tv, and title_tv is never searched.
    missingId: {
      id = R.id.del_btn;
      ImageView delBtn = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (titleTv == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root must be a RelativeLayout for this
      // cast to succeed.
      return new DialogRssItemLayoutBinding((RelativeLayout) rootView, delBtn, numTv, titleTv);
    }
    // Only a break reaches this point, and getResourceName turns the stored id into its name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
