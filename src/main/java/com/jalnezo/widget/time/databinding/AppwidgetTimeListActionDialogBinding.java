/*
 * Binds the appwidget_time_list_action_dialog layout: the LinearLayout root, two TextViews for
 * picking and showing a time, and an EditText. inflate creates the tree and passes its root to
 * bind. bind casts the root, then resolves the three child views in order and builds the binding
 * only when none is null. A missing one raises a NullPointerException naming its resource.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTimeListActionDialogBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, cast in bind, so it is the same object returned by getRoot.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView pickTimeTv;

  @NonNull
  public final TextView targetTimeTv;

  @NonNull
  public final EditText txtEt;

  @NonNull
  public static AppwidgetTimeListActionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeListActionDialogBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. A true attachToParent adds the root through
    // addView below and so requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_time_list_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private AppwidgetTimeListActionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull TextView pickTimeTv,
      @NonNull TextView targetTimeTv, @NonNull EditText txtEt) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.pickTimeTv = pickTimeTv;
    this.targetTimeTv = targetTimeTv;
    this.txtEt = txtEt;
  }

  @NonNull
  public static AppwidgetTimeListActionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child is reported.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.pick_time_tv;
      TextView pickTimeTv = PinyinHelper.findChildViewById(id, rootView);
      if (pickTimeTv == null) {
        break missingId;
      }

      id = R.id.target_time_tv;
      TextView targetTimeTv = PinyinHelper.findChildViewById(id, rootView);
      if (targetTimeTv == null) {
        break missingId;
      }

      // txt_et is checked last, so when several ids are absent the message names the earliest of
      // pick_time_tv, target_time_tv and txt_et.
      id = R.id.txt_et;
      EditText txtEt = PinyinHelper.findChildViewById(id, rootView);
      if (txtEt == null) {
        break missingId;
      }

      return new AppwidgetTimeListActionDialogBinding((LinearLayout) rootView, parentLayout,
          pickTimeTv, targetTimeTv, txtEt);
    }
    // The message uses getResourceName on the last id assigned, giving a package:type/entry name
    // such as one ending in id/txt_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
