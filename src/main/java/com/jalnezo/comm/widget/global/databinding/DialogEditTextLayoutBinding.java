/*
 * Binds the edit text dialog layout, exposing a single EditText held as colorCodeEt under a
 * LinearLayout root. The inflate overloads funnel into bind, which throws a NullPointerException
 * naming color_code_et if that view is not found.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class DialogEditTextLayoutBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText colorCodeEt;

  private DialogEditTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText colorCodeEt) {
    this.rootView = rootView;
    this.colorCodeEt = colorCodeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root rather than the parent depends on attachToRoot being false. The following
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block before the constructor, leaving id set for the
    // message below.
    missingId: {
      id = R.id.color_code_et;
      EditText colorCodeEt = PinyinHelper.findViewById(R.id.color_code_et, rootView);
      if (colorCodeEt == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails the cast with ClassCastException.
      return new DialogEditTextLayoutBinding((LinearLayout) rootView, colorCodeEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
