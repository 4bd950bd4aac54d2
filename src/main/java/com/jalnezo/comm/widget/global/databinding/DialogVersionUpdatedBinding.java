/*
 * Binds the dialog_version_updated layout: a LinearLayout root holding two TextViews and a Button.
 * The inflate overloads produce the root and pass it to bind, optionally after adding it to a
 * parent. bind searches content_tv, ok_btn and version_tv in turn. It builds the instance only if
 * none is null, and otherwise throws naming the missing id.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class DialogVersionUpdatedBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public static DialogVersionUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without attaching
    // it, and the addView below then does the attach.
    View root = inflater.inflate(R.layout.dialog_version_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogVersionUpdatedBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull Button okBtn, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.okBtn = okBtn;
    this.versionTv = versionTv;
  }

  @NonNull
  public static DialogVersionUpdatedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first missing child with id still set to it; e.g. if
    // ok_btn is absent, the message names R.id.ok_btn and version_tv is never checked.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = (Button) PinyinHelper.findChildViewById(id, rootView);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (versionTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and ok_btn must be a Button, or the casts throw
      // ClassCastException.
      return new DialogVersionUpdatedBinding((LinearLayout) rootView, contentTv, okBtn, versionTv);
    }
    // Reached only through a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
