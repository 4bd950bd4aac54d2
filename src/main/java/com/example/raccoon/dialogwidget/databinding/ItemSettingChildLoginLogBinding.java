/*
 * Binds the item_setting_child_login_log view tree to typed fields for its device, time and type
 * TextViews. inflate produces the tree and passes it to bind. bind resolves the three views by id
 * in that order and wraps them with the root LinearLayout, or throws a NullPointerException naming
 * the first view that is absent.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ItemSettingChildLoginLogBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView typeTv;

  private ItemSettingChildLoginLogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceTv, @NonNull TextView timeTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.deviceTv = deviceTv;
    this.timeTv = timeTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingChildLoginLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingChildLoginLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_child_login_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingChildLoginLogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null lookup and leaves id on that view. For example, if
    // device_tv and time_tv resolve but type_tv does not, id is R.id.type_tv when control reaches
    // the throw.
    missingId: {
      id = R.id.device_tv;
      TextView deviceTv = PinyinHelper.findChildViewById(id, rootView);
      if (deviceTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = PinyinHelper.findChildViewById(id, rootView);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = PinyinHelper.findChildViewById(id, rootView);
      if (typeTv == null) {
        break missingId;
      }

      // The cast assumes the root of this layout is a LinearLayout, and any other root type fails
      // here with a ClassCastException.
      return new ItemSettingChildLoginLogBinding((LinearLayout) rootView, deviceTv, timeTv, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
