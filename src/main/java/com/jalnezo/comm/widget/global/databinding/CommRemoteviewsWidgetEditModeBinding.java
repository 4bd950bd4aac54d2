/*
 * Binds comm_remoteviews_widget_edit_mode, a RelativeLayout root with three ImageView children
 * choose_btn, close_btn and edit_btn, to a typed holder. Both inflate overloads end in bind. bind
 * looks the children up in that order and stops at the first missing one, throwing with its
 * resource name. The holder is built only when all three are found, with the root stored as both
 * rootView and wgtEditModeLayout.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommRemoteviewsWidgetEditModeBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chooseBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final RelativeLayout wgtEditModeLayout;

  @NonNull
  public static CommRemoteviewsWidgetEditModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommRemoteviewsWidgetEditModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params since attachToRoot is false. The addView below runs
    // only when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.comm_remoteviews_widget_edit_mode, parent, false);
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

  private CommRemoteviewsWidgetEditModeBinding(@NonNull RelativeLayout rootView1,
      @NonNull ImageView chooseBtn, @NonNull ImageView closeBtn, @NonNull ImageView editBtn,
      @NonNull RelativeLayout wgtEditModeLayout) {
    this.rootView = rootView1;
    this.chooseBtn = chooseBtn;
    this.closeBtn = closeBtn;
    this.editBtn = editBtn;
    this.wgtEditModeLayout = wgtEditModeLayout;
  }

  @NonNull
  public static CommRemoteviewsWidgetEditModeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it names the missing view. With
    // choose_btn present and close_btn absent, the message carries the name of R.id.close_btn, and
    // edit_btn is never looked up.
    MissingId: {
      id = R.id.choose_btn;
      ImageView chooseBtn = (ImageView) PinyinHelper.findChildView(R.id.choose_btn, rootView);
      if (chooseBtn == null) {
        break MissingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = (ImageView) PinyinHelper.findChildView(R.id.close_btn, rootView);
      if (closeBtn == null) {
        break MissingId;
      }

      id = R.id.edit_btn;
      ImageView editBtn = (ImageView) PinyinHelper.findChildView(R.id.edit_btn, rootView);
      if (editBtn == null) {
        break MissingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout wgtEditModeLayout = (RelativeLayout) rootView;

      return new CommRemoteviewsWidgetEditModeBinding((RelativeLayout) rootView, chooseBtn, closeBtn, editBtn, wgtEditModeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID"+ (": " + missingId));
  }
}
