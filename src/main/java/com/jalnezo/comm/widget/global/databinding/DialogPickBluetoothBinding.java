/*
 * Wraps the dialog_pick_bluetooth layout, whose root is a ScrollView holding one required
 * LinearLayout with id layout. The inflate overloads inflate the layout and optionally attach it,
 * then pass the root to bind. bind finds that one child and throws NullPointerException naming its
 * id when it is absent.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class DialogPickBluetoothBinding implements BindingRoot {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public static DialogPickBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_pick_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  private DialogPickBluetoothBinding(@NonNull ScrollView rootView, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @NonNull
  public static DialogPickBluetoothBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is checked, so on a break id can only be R.id.layout.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (layout == null) {
        break missingId;
      }

      // The root view must be a ScrollView; any other type causes a ClassCastException on this
      // cast.
      return new DialogPickBluetoothBinding((ScrollView) rootView, layout);
    }
    // Reached only when the layout child lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
