/*
 * Binds the third-party-login layout, resolving eight children once and exposing them as final
 * fields. Inflation always runs through bind, which checks each child in a fixed order and throws
 * for the first one absent, so a returned instance has no null fields. Three of the ids it looks
 * up, pri_agree_cb, read_pri_login_tv and third_party_layout, carry the same names as in the
 * phone-login binding, letting code that works on those controls use either binding.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class FragmentLoginThirdpartyBinding implements BindingRoot {
  /**
   * Kept private and returned by getRoot; bind requires the root to be a FrameLayout and fails
   * with ClassCastException otherwise.
   */
  private final FrameLayout rootView;

  public final FrameLayout googleLoginLayout;

  public final FrameLayout huaweiLoginLayout;

  public final ImageView phoneLoginImg;

  public final CheckBox priAgreeCb;

  public final TextView readPriLoginTv;

  public final LinearLayout thirdPartyLayout;

  public final LinearLayout wxLoginLayout;

  public final LinearLayout wxScanLoginLayout;

  /**
   * Only bind calls this, after confirming that none of the arguments is null.
   */
  private FragmentLoginThirdpartyBinding(FrameLayout rootView,
      FrameLayout googleLoginLayout, FrameLayout huaweiLoginLayout,
      ImageView phoneLoginImg, CheckBox priAgreeCb,
      TextView readPriLoginTv, LinearLayout thirdPartyLayout,
      LinearLayout wxLoginLayout, LinearLayout wxScanLoginLayout) {
    this.rootView = rootView;
    this.googleLoginLayout = googleLoginLayout;
    this.huaweiLoginLayout = huaweiLoginLayout;
    this.phoneLoginImg = phoneLoginImg;
    this.priAgreeCb = priAgreeCb;
    this.readPriLoginTv = readPriLoginTv;
    this.thirdPartyLayout = thirdPartyLayout;
    this.wxLoginLayout = wxLoginLayout;
    this.wxScanLoginLayout = wxScanLoginLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentLoginThirdpartyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  public static FragmentLoginThirdpartyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root rather than the parent; the
    // parent is still passed so the root's layout params match it.
    View root = inflater.inflate(R.layout.fragment_login_thirdparty, parent, false);
    // Adds the root afterwards, so attaching never changes which view bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginThirdpartyBinding bind(View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor, landing on the
    // exception below.
    missingId: {
      id = R.id.google_login_layout;
      FrameLayout googleLoginLayout = (FrameLayout) PinyinHelper.findChildView(id, rootView);
      if (googleLoginLayout == null) {
        break missingId;
      }

      id = R.id.huawei_login_layout;
      FrameLayout huaweiLoginLayout = (FrameLayout) PinyinHelper.findChildView(id, rootView);
      if (huaweiLoginLayout == null) {
        break missingId;
      }

      id = R.id.phone_login_img;
      ImageView phoneLoginImg = (ImageView) PinyinHelper.findChildView(id, rootView);
      if (phoneLoginImg == null) {
        break missingId;
      }

      id = R.id.pri_agree_cb;
      CheckBox priAgreeCb = (CheckBox) PinyinHelper.findChildView(id, rootView);
      if (priAgreeCb == null) {
        break missingId;
      }

      id = R.id.read_pri_login_tv;
      TextView readPriLoginTv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (readPriLoginTv == null) {
        break missingId;
      }

      id = R.id.third_party_layout;
      LinearLayout thirdPartyLayout = (LinearLayout) PinyinHelper.findChildView(id, rootView);
      if (thirdPartyLayout == null) {
        break missingId;
      }

      id = R.id.wx_login_layout;
      LinearLayout wxLoginLayout = (LinearLayout) PinyinHelper.findChildView(id, rootView);
      if (wxLoginLayout == null) {
        break missingId;
      }

      id = R.id.wx_scan_login_layout;
      LinearLayout wxScanLoginLayout = (LinearLayout) PinyinHelper.findChildView(id, rootView);
      if (wxScanLoginLayout == null) {
        break missingId;
      }

      // All eight lookups succeeded by this point, so every field of the new binding is non-null.
      return new FragmentLoginThirdpartyBinding((FrameLayout) rootView, googleLoginLayout,
          huaweiLoginLayout, phoneLoginImg, priAgreeCb, readPriLoginTv, thirdPartyLayout,
          wxLoginLayout, wxScanLoginLayout);
    }
    // Example: with every view present except wx_scan_login_layout, id is
    // R.id.wx_scan_login_layout and the message names that entry as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
