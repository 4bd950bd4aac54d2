/*
 * Binds the add-item layout, a RelativeLayout root holding one required ImageView, into a typed
 * holder. Either inflate overload builds the view tree and passes its root to bind, which checks
 * for the image and builds the instance; getRoot then returns that same root.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetTodoMiuiItemAddBinding implements BindingRoot {
  private final RelativeLayout rootView;

  /**
   * Same object as the root view, since the layout's root is itself the item wrapper.
   */
  public final RelativeLayout itemWrapAdd;

  public final ImageView ivAdd;

  public static AppwidgetTodoMiuiItemAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout parameters and attaching is done by hand afterwards,
   * so attachToParent true needs a non-null parent.
   */
  public static AppwidgetTodoMiuiItemAddBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_todo_miui_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private AppwidgetTodoMiuiItemAddBinding(RelativeLayout rootView, RelativeLayout itemWrapAdd,
      ImageView ivAdd) {
    this.rootView = rootView;
    this.itemWrapAdd = itemWrapAdd;
    this.ivAdd = ivAdd;
  }

  public static AppwidgetTodoMiuiItemAddBinding bind(View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view message.
      RelativeLayout itemWrapAdd = (RelativeLayout) rootView;

      id = R.id.iv_add;
      ImageView ivAdd = PinyinHelper.findChildViewById(id, rootView);
      if (ivAdd == null) {
        break missingId;
      }

      return new AppwidgetTodoMiuiItemAddBinding((RelativeLayout) rootView, itemWrapAdd, ivAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
