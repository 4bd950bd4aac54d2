/*
 * Binds the fragment_bind_phone_dialog layout: a FrameLayout root holding ten child views, three
 * EditTexts, three TextViews, two ImageViews and two LinearLayouts. Both inflate overloads lead to
 * bind, which resolves the ten children by id in the order the fields are declared and builds the
 * holder only if every one is found. A missing child stops the lookups at once and raises a
 * NullPointerException naming it, so a layout change that drops or renames an id surfaces when the
 * dialog is inflated.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class FragmentBindPhoneDialogBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view with id area_tv must be an EditText, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final EditText areaTv;

  @NonNull
  public final TextView bindBtn;

  @NonNull
  public final ImageView clearPhoneBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView getCodeBtn;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public static FragmentBindPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true the root is added
    // explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bind_phone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentBindPhoneDialogBinding(@NonNull FrameLayout rootView, @NonNull EditText areaTv,
      @NonNull TextView bindBtn, @NonNull ImageView clearPhoneBtn, @NonNull ImageView closeBtn,
      @NonNull EditText codeEt, @NonNull LinearLayout codeLayout, @NonNull TextView getCodeBtn,
      @NonNull EditText phoneEt, @NonNull LinearLayout phoneLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.bindBtn = bindBtn;
    this.clearPhoneBtn = clearPhoneBtn;
    this.closeBtn = closeBtn;
    this.codeEt = codeEt;
    this.codeLayout = codeLayout;
    this.getCodeBtn = getCodeBtn;
    this.phoneEt = phoneEt;
    this.phoneLayout = phoneLayout;
    this.title = title;
  }

  @NonNull
  public static FragmentBindPhoneDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the error path can name the failing view. With the
    // first four children present but code_et missing, the message names code_et and the remaining
    // five lookups never run.
    missingId: {
      id = R.id.area_tv;
      EditText areaTv = (EditText) PinyinHelper.findViewById(id, rootView);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.bind_btn;
      TextView bindBtn = (TextView) PinyinHelper.findViewById(id, rootView);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.clear_phone_btn;
      ImageView clearPhoneBtn = (ImageView) PinyinHelper.findViewById(id, rootView);
      if (clearPhoneBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = (ImageView) PinyinHelper.findViewById(id, rootView);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = (EditText) PinyinHelper.findViewById(id, rootView);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.code_layout;
      // code_layout and phone_layout are fetched as LinearLayouts, so changing their type in the
      // layout breaks this cast.
      LinearLayout codeLayout = (LinearLayout) PinyinHelper.findViewById(id, rootView);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.get_code_btn;
      TextView getCodeBtn = (TextView) PinyinHelper.findViewById(id, rootView);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = (EditText) PinyinHelper.findViewById(id, rootView);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = (LinearLayout) PinyinHelper.findViewById(id, rootView);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) PinyinHelper.findViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // All ten children were found; the root cast assumes a FrameLayout and throws
      // ClassCastException otherwise.
      return new FragmentBindPhoneDialogBinding((FrameLayout) rootView, areaTv, bindBtn,
          clearPhoneBtn, closeBtn, codeEt, codeLayout, getCodeBtn, phoneEt, phoneLayout, title);
    }
    // getResourceName converts the int id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
