/*
 * Gives typed access to the new version dialog: a close image, content text, OK button and version
 * text, under a LinearLayout root. Both inflate overloads end in bind, as does binding an existing
 * root. Lookups run close_btn, content_tv, ok_btn, version_tv, and the first one that is missing
 * aborts binding with a NullPointerException naming its id.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class DialogFindNewVersionBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as an ImageView rather than a Button, so any click handling is set on an image view.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView versionTv;

  private DialogFindNewVersionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView contentTv, @NonNull Button okBtn,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentTv = contentTv;
    this.okBtn = okBtn;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root. Attaching is done by hand
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_find_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindNewVersionBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = PinyinHelper.findViewById(R.id.close_btn, rootView);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = PinyinHelper.findViewById(R.id.content_tv, rootView);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = PinyinHelper.findViewById(R.id.ok_btn, rootView);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = PinyinHelper.findViewById(R.id.version_tv, rootView);
      if (versionTv == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; the root must be a LinearLayout for
      // the cast.
      return new DialogFindNewVersionBinding((LinearLayout) rootView, closeBtn, contentTv, okBtn,
          versionTv);
    }
    // For example, if close_btn and content_tv are found but ok_btn is not, id is R.id.ok_btn,
    // version_tv is never looked up, and the message names ok_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
