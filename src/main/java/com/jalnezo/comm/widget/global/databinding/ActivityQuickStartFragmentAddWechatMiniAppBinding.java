/*
 * Wraps the WeChat mini-app entry layout: a LinearLayout root with a link label and inputs for a
 * name, a path and a user name. bind looks up those four children in turn and builds the binding
 * only when every one is found; otherwise it throws with the resource name of the one that was
 * missing.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivityQuickStartFragmentAddWechatMiniAppBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final TextView linkTv;

  public final EditText nameEt;

  public final LinearLayout parentLayout;

  public final EditText pathEt;

  /**
   * These public final fields are assigned once by the private constructor that bind calls.
   */
  public final EditText userNameEt;

  private ActivityQuickStartFragmentAddWechatMiniAppBinding(LinearLayout rootView,
      TextView linkTv, EditText nameEt, LinearLayout parentLayout,
      EditText pathEt, EditText userNameEt) {
    this.rootView = rootView;
    this.linkTv = linkTv;
    this.nameEt = nameEt;
    this.parentLayout = parentLayout;
    this.pathEt = pathEt;
    this.userNameEt = userNameEt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityQuickStartFragmentAddWechatMiniAppBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityQuickStartFragmentAddWechatMiniAppBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, which bind needs; attaching
    // is done by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_quick_start_fragment_add_wechat_mini_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityQuickStartFragmentAddWechatMiniAppBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so a break from this block leaves id pointing at the missing
    // view; if path_et is absent the exception reads "Missing required view with ID:
    // <package>:id/path_et".
    missingId: {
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

      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.path_et;
      EditText pathEt = (EditText) PinyinHelper.findChildViewById(id, rootView);
      if (pathEt == null) {
        break missingId;
      }

      id = R.id.user_name_et;
      EditText userNameEt = (EditText) PinyinHelper.findChildViewById(id, rootView);
      if (userNameEt == null) {
        break missingId;
      }

      return new ActivityQuickStartFragmentAddWechatMiniAppBinding((LinearLayout) rootView, linkTv,
          nameEt, parentLayout, pathEt, userNameEt);
    }
    // Reached only after a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
