/*
 * Binds the quadrant edit list item layout, rooted at a FrameLayout, to five required child views.
 * The inflate overloads create the tree and pass its root to bind, which checks sort_btn,
 * sub_title, tag, title and title_wrap in that order and stops at the first absent one. Only when
 * all five are found is the holder built, with the root cast to FrameLayout.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetTodoQuadrantActivityEditItemBinding implements BindingRoot {
  /**
   * Unlike the other fields, the root is not looked up; bind takes it as given and only casts it.
   */
  private final FrameLayout rootView;

  public final ImageView sortBtn;

  public final TextView subTitle;

  public final ImageView tag;

  public final TextView title;

  public final LinearLayout titleWrap;

  public static AppwidgetTodoQuadrantActivityEditItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTodoQuadrantActivityEditItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant_activity_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private AppwidgetTodoQuadrantActivityEditItemBinding(FrameLayout rootView, ImageView sortBtn,
      TextView subTitle, ImageView tag, TextView title, LinearLayout titleWrap) {
    this.rootView = rootView;
    this.sortBtn = sortBtn;
    this.subTitle = subTitle;
    this.tag = tag;
    this.title = title;
    this.titleWrap = titleWrap;
  }

  /**
   * Trace: for a layout holding sort_btn and sub_title but no tag, the third check breaks out with
   * id set to R.id.tag, so the exception reads "Missing required view with ID: " plus the resource
   * name of tag, and title and title_wrap are never searched.
   */
  public static AppwidgetTodoQuadrantActivityEditItemBinding bind(View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.sort_btn;
      ImageView sortBtn = PinyinHelper.findChildViewById(id, rootView);
      if (sortBtn == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = PinyinHelper.findChildViewById(id, rootView);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tag;
      ImageView tag = PinyinHelper.findChildViewById(id, rootView);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = PinyinHelper.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_wrap;
      LinearLayout titleWrap = PinyinHelper.findChildViewById(id, rootView);
      if (titleWrap == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a wrongly typed root is only detected after every child
      // was found.
      return new AppwidgetTodoQuadrantActivityEditItemBinding((FrameLayout) rootView, sortBtn, subTitle, tag, title, titleWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
