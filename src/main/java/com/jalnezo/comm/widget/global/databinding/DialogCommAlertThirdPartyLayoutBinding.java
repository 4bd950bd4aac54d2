/*
 * Binds the single-image alert layout, pairing its LinearLayout root with the bind_wx_img
 * ImageView. Inflating or binding an existing root both go through bind, which fails with a
 * NullPointerException naming the id when the image is absent.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class DialogCommAlertThirdPartyLayoutBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bindWxImg;

  private DialogCommAlertThirdPartyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bindWxImg) {
    this.rootView = rootView;
    this.bindWxImg = bindWxImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommAlertThirdPartyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommAlertThirdPartyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root rather than the
    // parent. The optional attach follows and assumes parent is non-null.
    View root = inflater.inflate(R.layout.dialog_comm_alert_third_party_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommAlertThirdPartyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the constructor and fall through to the error
    // path with id still set.
    missingId: {
      id = R.id.bind_wx_img;
      ImageView bindWxImg = PinyinHelper.findViewById(R.id.bind_wx_img, rootView);
      if (bindWxImg == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new DialogCommAlertThirdPartyLayoutBinding((LinearLayout) rootView, bindWxImg);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
