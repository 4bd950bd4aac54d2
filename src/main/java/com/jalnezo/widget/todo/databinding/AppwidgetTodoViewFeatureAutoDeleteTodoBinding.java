/*
 * Binds the appwidget_todo_view_feature_auto_delete_todo layout: a LinearLayout root holding a
 * RadioGroup, three RadioButtons and two title TextViews. inflate builds the view tree and passes
 * it to bind. bind finds all six views in a fixed order and only then constructs the binding. The
 * fields are final and public, so callers read the views directly after construction.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTodoViewFeatureAutoDeleteTodoBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final RadioButton afterDelRb;

  public final RadioButton afterNoCheckRb;

  public final RadioGroup delModeGroup1;

  public final RadioButton noDelRb;

  public final TextView normalBooleanTitle;

  public final TextView vipBooleanTitle;

  private AppwidgetTodoViewFeatureAutoDeleteTodoBinding(LinearLayout rootView,
      RadioButton afterDelRb, RadioButton afterNoCheckRb,
      RadioGroup delModeGroup1, RadioButton noDelRb,
      TextView normalBooleanTitle, TextView vipBooleanTitle) {
    this.rootView = rootView;
    this.afterDelRb = afterDelRb;
    this.afterNoCheckRb = afterNoCheckRb;
    this.delModeGroup1 = delModeGroup1;
    this.noDelRb = noDelRb;
    this.normalBooleanTitle = normalBooleanTitle;
    this.vipBooleanTitle = vipBooleanTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTodoViewFeatureAutoDeleteTodoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTodoViewFeatureAutoDeleteTodoBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the root is added with
    // addView afterwards. A null parent with attachToParent true fails at parent.addView.
    View root = inflater.inflate(R.layout.appwidget_todo_view_feature_auto_delete_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTodoViewFeatureAutoDeleteTodoBinding bind(View rootView) {
    int id;
    // Each lookup first records its id, then breaks out of the block on a null result. The code
    // after the block therefore reports whichever view was found missing first, in the order
    // after_del_rb, after_no_check_rb, del_mode_group1, no_del_rb, normal_boolean_title,
    // vip_boolean_title.
    missingId: {
      id = R.id.after_del_rb;
      RadioButton afterDelRb = (RadioButton) PinyinHelper.findChildViewById(R.id.after_del_rb, rootView);
      if (afterDelRb == null) {
        break missingId;
      }

      id = R.id.after_no_check_rb;
      RadioButton afterNoCheckRb = (RadioButton) PinyinHelper.findChildViewById(R.id.after_no_check_rb, rootView);
      if (afterNoCheckRb == null) {
        break missingId;
      }

      id = R.id.del_mode_group1;
      RadioGroup delModeGroup1 = (RadioGroup) PinyinHelper.findChildViewById(R.id.del_mode_group1, rootView);
      if (delModeGroup1 == null) {
        break missingId;
      }

      id = R.id.no_del_rb;
      RadioButton noDelRb = (RadioButton) PinyinHelper.findChildViewById(R.id.no_del_rb, rootView);
      if (noDelRb == null) {
        break missingId;
      }

      id = R.id.normal_boolean_title;
      TextView normalBooleanTitle = (TextView) PinyinHelper.findChildViewById(R.id.normal_boolean_title, rootView);
      if (normalBooleanTitle == null) {
        break missingId;
      }

      id = R.id.vip_boolean_title;
      TextView vipBooleanTitle = (TextView) PinyinHelper.findChildViewById(R.id.vip_boolean_title, rootView);
      if (vipBooleanTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type throws ClassCastException even
      // when all six views are present.
      return new AppwidgetTodoViewFeatureAutoDeleteTodoBinding((LinearLayout) rootView, afterDelRb,
          afterNoCheckRb, delModeGroup1, noDelRb, normalBooleanTitle, vipBooleanTitle);
    }
    // Reached only through a break. The message carries the resource name of the missing id rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
