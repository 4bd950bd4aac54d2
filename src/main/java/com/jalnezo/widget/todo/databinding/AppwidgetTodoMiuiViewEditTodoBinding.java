/*
 * Binds the edit-to-do view layout: a LinearLayout root holding a TextView and an EditText that
 * bind requires. The inflate overloads build the tree and delegate to bind, which returns a holder
 * only when both children exist and otherwise throws naming the absent one.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetTodoMiuiViewEditTodoBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final TextView copy;

  public final EditText txtEt;

  /**
   * With a null parent the inflater cannot create layout parameters for the root, so its XML
   * layout attributes are dropped; use the three-argument form when a container is known.
   */
  public static AppwidgetTodoMiuiViewEditTodoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTodoMiuiViewEditTodoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_todo_miui_view_edit_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private AppwidgetTodoMiuiViewEditTodoBinding(LinearLayout rootView, TextView copy,
      EditText txtEt) {
    this.rootView = rootView;
    this.copy = copy;
    this.txtEt = txtEt;
  }

  public static AppwidgetTodoMiuiViewEditTodoBinding bind(View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    missingId: {
      // copy is checked first, so when both views are missing the exception names copy.
      id = R.id.copy;
      TextView copy = PinyinHelper.findChildViewById(id, rootView);
      if (copy == null) {
        break missingId;
      }

      id = R.id.txt_et;
      EditText txtEt = PinyinHelper.findChildViewById(id, rootView);
      if (txtEt == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups succeed.
      return new AppwidgetTodoMiuiViewEditTodoBinding((LinearLayout) rootView, copy, txtEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
