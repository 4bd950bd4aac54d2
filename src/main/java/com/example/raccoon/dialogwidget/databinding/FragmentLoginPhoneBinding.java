/*
 * Wraps the phone-login layout so callers reach its twelve named children through final fields
 * instead of repeated lookups. A caller either inflates the layout with one of the inflate
 * methods, which always end in bind, or passes an existing root view straight to bind. bind
 * resolves every child once, in a fixed order, and either returns a fully populated instance or
 * throws for the first child it cannot find, so a returned binding never holds a null field. The
 * root view is kept privately and handed back by getRoot.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class FragmentLoginPhoneBinding implements BindingRoot {
  /**
   * Root of the layout; bind casts the given view to FrameLayout, so a root of any other type
   * fails with ClassCastException before any instance exists.
   */
  private final FrameLayout rootView;

  public final TextView areaTv;

  public final LinearLayout areaWrap;

  public final ImageView clearPhoneBtn;

  public final EditText codeEt;

  public final TextView getCodeTv;

  public final Button nextStepBtn;

  public final EditText phoneEt;

  public final LinearLayout phoneLayout;

  public final CheckBox priAgreeCb;

  public final TextView readPriLoginTv;

  public final LinearLayout thirdPartyLayout;

  public final ImageView wxLoginImg;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument
   * passed here.
   */
  private FragmentLoginPhoneBinding(FrameLayout rootView, TextView areaTv,
      LinearLayout areaWrap, ImageView clearPhoneBtn, EditText codeEt,
      TextView getCodeTv, Button nextStepBtn, EditText phoneEt,
      LinearLayout phoneLayout, CheckBox priAgreeCb,
      TextView readPriLoginTv, LinearLayout thirdPartyLayout,
      ImageView wxLoginImg) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.areaWrap = areaWrap;
    this.clearPhoneBtn = clearPhoneBtn;
    this.codeEt = codeEt;
    this.getCodeTv = getCodeTv;
    this.nextStepBtn = nextStepBtn;
    this.phoneEt = phoneEt;
    this.phoneLayout = phoneLayout;
    this.priAgreeCb = priAgreeCb;
    this.readPriLoginTv = readPriLoginTv;
    this.thirdPartyLayout = thirdPartyLayout;
    this.wxLoginImg = wxLoginImg;
  }

  /**
   * Returns the same view bind received, so after inflate(inflater) the tree is detached and the
   * caller must add it to a parent itself.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentLoginPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced for addView.
   */
  public static FragmentLoginPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because LayoutInflater returns the parent rather than the layout
    // root when it attaches, and bind needs the layout root; passing parent still lets the root's
    // layout params be built for that parent.
    View root = inflater.inflate(R.layout.fragment_login_phone, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation honours the request while still giving bind the layout
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginPhoneBinding bind(View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // Labeled block: each null check breaks out to the error path below, and only a run that
    // reaches the end of the block returns a binding.
    missingId: {
      id = R.id.area_tv;
      TextView areaTv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.area_wrap;
      LinearLayout areaWrap = (LinearLayout) PinyinHelper.findChildView(id, rootView);
      if (areaWrap == null) {
        break missingId;
      }

      id = R.id.clear_phone_btn;
      ImageView clearPhoneBtn = (ImageView) PinyinHelper.findChildView(id, rootView);
      if (clearPhoneBtn == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = (EditText) PinyinHelper.findChildView(id, rootView);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.get_code_tv;
      TextView getCodeTv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (getCodeTv == null) {
        break missingId;
      }

      id = R.id.next_step_btn;
      Button nextStepBtn = (Button) PinyinHelper.findChildView(id, rootView);
      if (nextStepBtn == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = (EditText) PinyinHelper.findChildView(id, rootView);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = (LinearLayout) PinyinHelper.findChildView(id, rootView);
      if (phoneLayout == null) {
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

      id = R.id.wx_login_img;
      ImageView wxLoginImg = (ImageView) PinyinHelper.findChildView(id, rootView);
      if (wxLoginImg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new FragmentLoginPhoneBinding((FrameLayout) rootView, areaTv, areaWrap, clearPhoneBtn,
          codeEt, getCodeTv, nextStepBtn, phoneEt, phoneLayout, priAgreeCb, readPriLoginTv,
          thirdPartyLayout, wxLoginImg);
    }
    // Example: if area_tv is found but area_wrap is not, id still equals R.id.area_wrap here, and
    // getResourceName renders it in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
