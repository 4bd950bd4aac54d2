/*
 * Binds the Alipay mini-app entry layout to typed fields: the inflate overloads create the view
 * tree and pass its root to bind, which fetches each required child by id and hands them all to
 * the private constructor. A caller therefore gets either a binding with every field set, or a
 * NullPointerException naming the first absent view.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivityQuickStartFragmentAddAlipayMiniAppBinding implements BindingRoot {
  /**
   * Layout root returned by getRoot; parentLayout refers to this same object.
   */
  private final LinearLayout rootView;

  public final EditText appidEt;

  public final TextView linkTv;

  public final EditText nameEt;

  public final LinearLayout parentLayout;

  public final Button parseShareUrlBtn;

  public final EditText pathEt;

  public final EditText shareUrlEt;

  private ActivityQuickStartFragmentAddAlipayMiniAppBinding(LinearLayout rootView,
      EditText appidEt, TextView linkTv, EditText nameEt,
      LinearLayout parentLayout, Button parseShareUrlBtn,
      EditText pathEt, EditText shareUrlEt) {
    this.rootView = rootView;
    this.appidEt = appidEt;
    this.linkTv = linkTv;
    this.nameEt = nameEt;
    this.parentLayout = parentLayout;
    this.parseShareUrlBtn = parseShareUrlBtn;
    this.pathEt = pathEt;
    this.shareUrlEt = shareUrlEt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityQuickStartFragmentAddAlipayMiniAppBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityQuickStartFragmentAddAlipayMiniAppBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows layout params from parent and returns
    // the layout's own root for bind; attaching happens separately, and parent must then be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_quick_start_fragment_add_alipay_mini_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityQuickStartFragmentAddAlipayMiniAppBinding bind(View rootView) {
    int id;
    // A null lookup breaks out of this block past the constructor; id still holds the id last
    // tried, so a missing name_et yields "Missing required view with ID: <package>:id/name_et".
    missingId: {
      id = R.id.appid_et;
      EditText appidEt = (EditText) PinyinHelper.findChildViewById(id, rootView);
      if (appidEt == null) {
        break missingId;
      }

      id = R.id.link_tv;
      TextView linkTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = (EditText) PinyinHelper.findChildViewById(id, rootView);
      if (nameEt == null) {
        break missingId;
      }

      // parentLayout is the root itself; a root that is not a LinearLayout fails this cast before
      // the later lookups run.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.parse_share_url_btn;
      Button parseShareUrlBtn = (Button) PinyinHelper.findChildViewById(id, rootView);
      if (parseShareUrlBtn == null) {
        break missingId;
      }

      id = R.id.path_et;
      EditText pathEt = (EditText) PinyinHelper.findChildViewById(id, rootView);
      if (pathEt == null) {
        break missingId;
      }

      id = R.id.share_url_et;
      EditText shareUrlEt = (EditText) PinyinHelper.findChildViewById(id, rootView);
      if (shareUrlEt == null) {
        break missingId;
      }

      return new ActivityQuickStartFragmentAddAlipayMiniAppBinding((LinearLayout) rootView,
          appidEt, linkTv, nameEt, parentLayout, parseShareUrlBtn, pathEt, shareUrlEt);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
