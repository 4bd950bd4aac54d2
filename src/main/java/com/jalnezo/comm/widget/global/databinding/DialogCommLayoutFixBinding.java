/*
 * Holds typed references to the views of the fixed variant of the common dialog layout: title,
 * message, text input, two buttons with their row, a FrameLayout content area and the FrameLayout
 * root. Unlike the plain common layout it has no title button, and content_layout must be a
 * FrameLayout. Inflation and binding both finish in bind, which checks children in a fixed order
 * and throws on the first one missing.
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

public final class DialogCommLayoutFixBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final Button firstBtn;

  @NonNull
  public final TextView msg;

  /**
   * Refers to the same FrameLayout object that getRoot returns, not to a separate child.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final Button secondlyBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText txtEt;

  private DialogCommLayoutFixBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull FrameLayout contentLayout,
      @NonNull Button firstBtn, @NonNull TextView msg, @NonNull FrameLayout parentLayout,
      @NonNull Button secondlyBtn, @NonNull TextView title, @NonNull EditText txtEt) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.contentLayout = contentLayout;
    this.firstBtn = firstBtn;
    this.msg = msg;
    this.parentLayout = parentLayout;
    this.secondlyBtn = secondlyBtn;
    this.title = title;
    this.txtEt = txtEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommLayoutFixBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommLayoutFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root, not the parent, comes back for binding. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_comm_layout_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommLayoutFixBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = PinyinHelper.findViewById(R.id.btn_layout, rootView);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // Bound as a FrameLayout here, while the plain common layout binds content_layout as a
      // LinearLayout, so the two holders are not interchangeable for this field.
      FrameLayout contentLayout = PinyinHelper.findViewById(R.id.content_layout, rootView);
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

      // Taken from the root rather than looked up, so it never triggers the missing-id path; a
      // root that is not a FrameLayout throws ClassCastException instead.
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

      id = R.id.txt_et;
      EditText txtEt = PinyinHelper.findViewById(R.id.txt_et, rootView);
      if (txtEt == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new DialogCommLayoutFixBinding((FrameLayout) rootView, btnLayout, contentLayout,
          firstBtn, msg, parentLayout, secondlyBtn, title, txtEt);
    }
    // If only txt_et is missing, for example, the earlier lookups succeed, id ends as R.id.txt_et
    // and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
