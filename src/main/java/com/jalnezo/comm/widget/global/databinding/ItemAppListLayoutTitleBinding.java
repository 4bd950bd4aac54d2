/*
 * Binds the item_app_list_layout_title layout: a RelativeLayout root with one required TextView,
 * section. The inflate overloads produce the root and pass it to bind, which looks up section.
 * bind throws NullPointerException naming that id if section is absent.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ItemAppListLayoutTitleBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView section;

  @NonNull
  public static ItemAppListLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppListLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, as addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.item_app_list_layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ItemAppListLayoutTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView section) {
    this.rootView = rootView;
    this.section = section;
  }

  @NonNull
  public static ItemAppListLayoutTitleBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so a break always leaves id as R.id.section.
    missingId: {
      id = R.id.section;
      TextView section = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (section == null) {
        break missingId;
      }

      // Section was found; the root must also be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ItemAppListLayoutTitleBinding((RelativeLayout) rootView, section);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
