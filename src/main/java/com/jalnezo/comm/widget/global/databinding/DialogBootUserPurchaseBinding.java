/*
 * Holds typed references to the views of the boot purchase dialog layout: the root LinearLayout,
 * the close area, the OK button and the tips text. Both inflate overloads end in bind, and so does
 * handing in an existing root directly. bind looks up each child by id and builds the holder only
 * when all three children are found; otherwise it throws and names the missing id.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class DialogBootUserPurchaseBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView tipsTv;

  private DialogBootUserPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout closeLayout, @NonNull Button okBtn, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.okBtn = okBtn;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBootUserPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root gets no layout params from a container and is left detached for
    // the caller to place, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBootUserPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root instead of the
    // parent, and bind sees the right view. Attaching is done by hand afterwards, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_boot_user_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBootUserPurchaseBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up at each step, so that a break out of the block leaves it
    // pointing at the view that was not found.
    int id;
    missingId: {
      id = R.id.close_layout;
      LinearLayout closeLayout = PinyinHelper.findViewById(R.id.close_layout, rootView);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = PinyinHelper.findViewById(R.id.ok_btn, rootView);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = PinyinHelper.findViewById(R.id.tips_tv, rootView);
      if (tipsTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // LinearLayout.
      return new DialogBootUserPurchaseBinding((LinearLayout) rootView, closeLayout, okBtn, tipsTv);
    }
    // For example, if close_layout is found but ok_btn is not, id still holds R.id.ok_btn and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
