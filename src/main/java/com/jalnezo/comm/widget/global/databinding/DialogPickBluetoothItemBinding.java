/*
 * Wraps the dialog_pick_bluetooth_item layout, whose root is itself the TextView exposed as
 * nameTv. bind does no child lookup; it only checks the root for null and casts it.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class DialogPickBluetoothItemBinding implements BindingRoot {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public static DialogPickBluetoothItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickBluetoothItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pick_bluetooth_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  private DialogPickBluetoothItemBinding(@NonNull TextView rootView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @NonNull
  public static DialogPickBluetoothItemBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with the message "rootView", before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // nameTv and the root are the same object: the root itself is this TextView, and a
    // non-TextView root throws ClassCastException here.
    TextView nameTv = (TextView) rootView;

    // The same reference fills both fields, so getRoot() and nameTv return one view.
    return new DialogPickBluetoothItemBinding((TextView) rootView, nameTv);
  }
}
