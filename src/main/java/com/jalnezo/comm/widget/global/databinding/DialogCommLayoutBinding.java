/*
 * Gives typed access to the views of the common dialog layout: the title, title button, message,
 * text input, the two buttons and their row, the content area, and the FrameLayout root. Each
 * inflate overload delegates to bind, and bind is also the entry point for an already inflated
 * root. Lookups run in a fixed order and the first child that is missing aborts binding with a
 * NullPointerException naming its id. parentLayout is not a looked-up child but the root itself.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class DialogCommLayoutBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button firstBtn;

  @NonNull
  public final TextView msg;

  /**
   * Refers to the same FrameLayout object that getRoot returns, because bind passes the root in
   * for both.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final Button secondlyBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleBtn;

  @NonNull
  public final EditText txtEt;

  private DialogCommLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull LinearLayout contentLayout, @NonNull Button firstBtn, @NonNull TextView msg,
      @NonNull FrameLayout parentLayout, @NonNull Button secondlyBtn, @NonNull TextView title,
      @NonNull TextView titleBtn, @NonNull EditText txtEt) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.contentLayout = contentLayout;
    this.firstBtn = firstBtn;
    this.msg = msg;
    this.parentLayout = parentLayout;
    this.secondlyBtn = secondlyBtn;
    this.title = title;
    this.titleBtn = titleBtn;
    this.txtEt = txtEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and without attaching, leaving placement of the returned root
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself, which bind needs; attaching happens
    // next only on request and then dereferences parent.
    View root = inflater.inflate(R.layout.dialog_comm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies exactly the child that was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = PinyinHelper.findViewById(R.id.btn_layout, rootView);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = PinyinHelper.findViewById(R.id.content_layout, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.first_btn;
      Button firstBtn = PinyinHelper.findViewById(R.id.first_btn, rootView);
      if (firstBtn == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = PinyinHelper.findViewById(R.id.msg, rootView);
      if (msg == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up, so this step cannot fail; it still
      // requires the root to be a FrameLayout or the cast throws.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.secondly_btn;
      Button secondlyBtn = PinyinHelper.findViewById(R.id.secondly_btn, rootView);
      if (secondlyBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = PinyinHelper.findViewById(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // title_btn is held as a TextView. A Button or any other TextView subclass in the layout
      // also satisfies this field.
      id = R.id.title_btn;
      TextView titleBtn = PinyinHelper.findViewById(R.id.title_btn, rootView);
      if (titleBtn == null) {
        break missingId;
      }

      id = R.id.txt_et;
      EditText txtEt = PinyinHelper.findViewById(R.id.txt_et, rootView);
      if (txtEt == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned non-null, so every public field of the result
      // is set.
      return new DialogCommLayoutBinding((FrameLayout) rootView, btnLayout, contentLayout,
          firstBtn, msg, parentLayout, secondlyBtn, title, titleBtn, txtEt);
    }
    // With msg missing, for example, the three earlier lookups have already succeeded, id equals
    // R.id.msg, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
