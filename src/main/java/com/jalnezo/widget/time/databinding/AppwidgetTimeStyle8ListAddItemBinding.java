/*
 * Wraps the appwidget_time_style_8_list_add_item layout, which has a FrameLayout root and one
 * required image view, addImg. inflate builds the tree, and bind resolves add_img. bind returns a
 * binding, or throws NullPointerException naming add_img when that lookup yields null.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTimeStyle8ListAddItemBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addImg;

  private AppwidgetTimeStyle8ListAddItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addImg) {
    this.rootView = rootView;
    this.addImg = addImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeStyle8ListAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeStyle8ListAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the addView below does it, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_time_style_8_list_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeStyle8ListAddItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_img;
      ImageView addImg = (ImageView) PinyinHelper.findViewById(id, rootView);
      if (addImg == null) {
        break missingId;
      }

      // With a single lookup, reaching here means add_img was found; the root must be a
      // FrameLayout or the cast throws ClassCastException.
      return new AppwidgetTimeStyle8ListAddItemBinding((FrameLayout) rootView, addImg);
    }
    // Only add_img can be in id at this point, because it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
