/*
 * Binds the quadrant edit title layout: a LinearLayout root with four required views, among them a
 * RecyclerView, a Toolbar and an EditText. inflate creates the tree without attaching, adds it to
 * the parent if asked, then calls bind. bind checks each ID in field order and either builds the
 * holder or throws with the first missing resource name.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetTodoQuadrantActivityEditTitleBinding implements BindingRoot {
  private final LinearLayout rootView;

  /**
   * A required view: bind fails if empty_tv is missing, so a layout variant without it cannot be
   * bound here.
   */
  public final TextView emptyTv;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final EditText txtEt;

  public static AppwidgetTodoQuadrantActivityEditTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTodoQuadrantActivityEditTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards gives the same tree as
    // attaching directly, yet the inflater returns the layout root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant_activity_edit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private AppwidgetTodoQuadrantActivityEditTitleBinding(LinearLayout rootView, TextView emptyTv,
      RecyclerView recyclerView, Toolbar toolbar, EditText txtEt) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtEt = txtEt;
  }

  public static AppwidgetTodoQuadrantActivityEditTitleBinding bind(View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.empty_tv;
      TextView emptyTv = PinyinHelper.findChildViewById(id, rootView);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = PinyinHelper.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = PinyinHelper.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // txt_et is checked last, so its absence is reported only when the three earlier views are
      // present.
      id = R.id.txt_et;
      EditText txtEt = PinyinHelper.findChildViewById(id, rootView);
      if (txtEt == null) {
        break missingId;
      }

      return new AppwidgetTodoQuadrantActivityEditTitleBinding((LinearLayout) rootView, emptyTv,
          recyclerView, toolbar, txtEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
