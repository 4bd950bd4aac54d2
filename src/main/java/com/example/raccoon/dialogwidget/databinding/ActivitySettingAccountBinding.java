/*
 * Binds the activity_setting_account layout, rooted at a RelativeLayout, to one typed field per
 * required child view. inflate creates the hierarchy from the layout resource and passes it to
 * bind, while bind alone can wrap a hierarchy inflated elsewhere. bind looks up each child id in a
 * fixed order and stops at the first one that comes back null, reporting that id by resource name
 * in a NullPointerException, so a binding is only built once every field can be set.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ActivitySettingAccountBinding implements BindingRoot {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * a plain View.
   */
  private final RelativeLayout rootView;

  /**
   * Each public field is final and, because bind refuses to construct after any null lookup, holds
   * a non-null view once the binding exists.
   */
  public final FrameLayout accountCreateTimeLayout;

  public final TextView accountCreateTimeTv;

  public final ImageView backImg;

  public final FrameLayout delAccountLayout;

  public final FrameLayout googleLayout;

  public final TextView googleTv;

  public final FrameLayout huaweiLayout;

  public final TextView huaweiTv;

  public final FrameLayout loginLogLayout;

  public final Button loginOutBtn;

  public final ImageView nickArrowImg;

  public final RelativeLayout nickLayout;

  public final TextView nickTv;

  public final RelativeLayout phoneNumLayout;

  public final TextView phoneNumTv;

  public final TextView titleTv;

  public final LinearLayout topLayout;

  public final RelativeLayout userNumLayout;

  public final TextView userNumTipTv;

  public final TextView userNumTv;

  public final ImageView wxArrowImg;

  public final RelativeLayout wxLayout;

  public final TextView wxTv;

  public static ActivitySettingAccountBinding inflate(LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  public static ActivitySettingAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater uses parent only for layout params; the explicit addView
    // below does the attaching, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind after every lookup succeeded; arguments follow the
   * order of the field declarations, and adjacent parameters of the same type would still compile
   * if swapped.
   */
  private ActivitySettingAccountBinding(RelativeLayout rootView,
      FrameLayout accountCreateTimeLayout, TextView accountCreateTimeTv,
      ImageView backImg, FrameLayout delAccountLayout,
      FrameLayout googleLayout, TextView googleTv,
      FrameLayout huaweiLayout, TextView huaweiTv,
      FrameLayout loginLogLayout, Button loginOutBtn,
      ImageView nickArrowImg, RelativeLayout nickLayout,
      TextView nickTv, RelativeLayout phoneNumLayout,
      TextView phoneNumTv, TextView titleTv, LinearLayout topLayout,
      RelativeLayout userNumLayout, TextView userNumTipTv,
      TextView userNumTv, ImageView wxArrowImg, RelativeLayout wxLayout,
      TextView wxTv) {
    this.rootView = rootView;
    this.accountCreateTimeLayout = accountCreateTimeLayout;
    this.accountCreateTimeTv = accountCreateTimeTv;
    this.backImg = backImg;
    this.delAccountLayout = delAccountLayout;
    this.googleLayout = googleLayout;
    this.googleTv = googleTv;
    this.huaweiLayout = huaweiLayout;
    this.huaweiTv = huaweiTv;
    this.loginLogLayout = loginLogLayout;
    this.loginOutBtn = loginOutBtn;
    this.nickArrowImg = nickArrowImg;
    this.nickLayout = nickLayout;
    this.nickTv = nickTv;
    this.phoneNumLayout = phoneNumLayout;
    this.phoneNumTv = phoneNumTv;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.userNumLayout = userNumLayout;
    this.userNumTipTv = userNumTipTv;
    this.userNumTv = userNumTv;
    this.wxArrowImg = wxArrowImg;
    this.wxLayout = wxLayout;
    this.wxTv = wxTv;
  }

  public static ActivitySettingAccountBinding bind(View rootView) {
    // Declared outside the labeled block so the code after the block can still read the id that
    // was being looked up when a break happened.
    int id;
    // Any break leaves this block with id still set to the missing view, skipping the constructor
    // call at its end; the normal path returns from inside.
    missingId: {
      // Setting id before each lookup is what lets the error name the missing view; a lookup whose
      // result is not a FrameLayout fails the cast with ClassCastException instead of reaching the
      // null check.
      id = R.id.account_create_time_layout;
      FrameLayout accountCreateTimeLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (accountCreateTimeLayout == null) {
        break missingId;
      }

      id = R.id.account_create_time_tv;
      TextView accountCreateTimeTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (accountCreateTimeTv == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (backImg == null) {
        // Example: with back_img absent, the two earlier lookups succeed, id equals R.id.back_img
        // here, and this break sends that id to the resource-name lookup below, so the message
        // ends in id/back_img.
        break missingId;
      }

      id = R.id.del_account_layout;
      FrameLayout delAccountLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (delAccountLayout == null) {
        break missingId;
      }

      id = R.id.google_layout;
      FrameLayout googleLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (googleLayout == null) {
        break missingId;
      }

      id = R.id.google_tv;
      TextView googleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (googleTv == null) {
        break missingId;
      }

      id = R.id.huawei_layout;
      FrameLayout huaweiLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (huaweiLayout == null) {
        break missingId;
      }

      id = R.id.huawei_tv;
      TextView huaweiTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (huaweiTv == null) {
        break missingId;
      }

      id = R.id.login_log_layout;
      FrameLayout loginLogLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (loginLogLayout == null) {
        break missingId;
      }

      id = R.id.login_out_btn;
      Button loginOutBtn = (Button) PinyinHelper.findChildViewById(id, rootView);
      if (loginOutBtn == null) {
        break missingId;
      }

      id = R.id.nick_arrow_img;
      ImageView nickArrowImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (nickArrowImg == null) {
        break missingId;
      }

      id = R.id.nick_layout;
      RelativeLayout nickLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (nickLayout == null) {
        break missingId;
      }

      id = R.id.nick_tv;
      TextView nickTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (nickTv == null) {
        break missingId;
      }

      id = R.id.phone_num_layout;
      RelativeLayout phoneNumLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (phoneNumLayout == null) {
        break missingId;
      }

      id = R.id.phone_num_tv;
      TextView phoneNumTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (phoneNumTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.user_num_layout;
      RelativeLayout userNumLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (userNumLayout == null) {
        break missingId;
      }

      id = R.id.user_num_tip_tv;
      TextView userNumTipTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (userNumTipTv == null) {
        break missingId;
      }

      id = R.id.user_num_tv;
      TextView userNumTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (userNumTv == null) {
        break missingId;
      }

      id = R.id.wx_arrow_img;
      ImageView wxArrowImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (wxArrowImg == null) {
        break missingId;
      }

      id = R.id.wx_layout;
      RelativeLayout wxLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wxLayout == null) {
        break missingId;
      }

      id = R.id.wx_tv;
      TextView wxTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (wxTv == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null; casting rootView to RelativeLayout
      // throws ClassCastException if the root is another type.
      return new ActivitySettingAccountBinding((RelativeLayout) rootView, accountCreateTimeLayout,
          accountCreateTimeTv, backImg, delAccountLayout, googleLayout, googleTv, huaweiLayout,
          huaweiTv, loginLogLayout, loginOutBtn, nickArrowImg, nickLayout, nickTv, phoneNumLayout,
          phoneNumTv, titleTv, topLayout, userNumLayout, userNumTipTv, userNumTv, wxArrowImg,
          wxLayout, wxTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing view, so
    // callers catching by type must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
