/*
 * Gives typed access to the multiline input dialog: a title, a tips text, a LineNumberEdittext
 * input, two buttons and the row holding them, under a FrameLayout root. Inflation via either
 * overload, or binding an existing root, ends in bind. bind looks up the six children in a fixed
 * order and builds the holder only if all are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.dalsatec.core.widget.layout.LineNumberEdittext;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class DialogCommMultilineInputBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button firstBtn;

  @NonNull
  public final Button secondlyBtn;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView title;

  /**
   * The input is held with the LineNumberEdittext type, so the view with id txt_et in this layout
   * must be that widget for the typed lookup to fit.
   */
  @NonNull
  public final LineNumberEdittext txtEt;

  private DialogCommMultilineInputBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull Button firstBtn, @NonNull Button secondlyBtn,
      @NonNull TextView tipsTv, @NonNull TextView title, @NonNull LineNumberEdittext txtEt) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.firstBtn = firstBtn;
    this.secondlyBtn = secondlyBtn;
    this.tipsTv = tipsTv;
    this.title = title;
    this.txtEt = txtEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommMultilineInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommMultilineInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the root view for bind. Attaching is done
    // manually only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_comm_multiline_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommMultilineInputBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves it naming the missing child.
    int id;
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = PinyinHelper.findViewById(R.id.btn_layout, rootView);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.first_btn;
      Button firstBtn = PinyinHelper.findViewById(R.id.first_btn, rootView);
      if (firstBtn == null) {
        break missingId;
      }

      id = R.id.secondly_btn;
      Button secondlyBtn = PinyinHelper.findViewById(R.id.secondly_btn, rootView);
      if (secondlyBtn == null) {
        break missingId;
      }

      // tips_tv comes after the two buttons in lookup order, so if both a button and tips_tv are
      // missing, the button's id is the one reported.
      id = R.id.tips_tv;
      TextView tipsTv = PinyinHelper.findViewById(R.id.tips_tv, rootView);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = PinyinHelper.findViewById(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_et;
      LineNumberEdittext txtEt = PinyinHelper.findViewById(R.id.txt_et, rootView);
      if (txtEt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a FrameLayout for the cast.
      return new DialogCommMultilineInputBinding((FrameLayout) rootView, btnLayout, firstBtn,
          secondlyBtn, tipsTv, title, txtEt);
    }
    // For example, with title missing, id is R.id.title when the block is left and that name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
