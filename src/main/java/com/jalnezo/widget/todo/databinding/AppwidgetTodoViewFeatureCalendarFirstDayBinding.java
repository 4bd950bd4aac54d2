/*
 * Binds the appwidget_todo_view_feature_calendar_first_day layout, keeping its LinearLayout root,
 * a title TextView, the toggle_group RadioGroup and two RadioButtons, monday_btn and sunday_btn.
 * Both inflate overloads end in bind, which resolves the four views and throws when any is absent.
 * A returned binding therefore holds a non-null reference for each view it names.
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

public final class AppwidgetTodoViewFeatureCalendarFirstDayBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final RadioButton mondayBtn;

  public final RadioButton sundayBtn;

  public final RadioGroup toggleGroup;

  private AppwidgetTodoViewFeatureCalendarFirstDayBinding(LinearLayout rootView,
      TextView featureTitleTv, RadioButton mondayBtn,
      RadioButton sundayBtn, RadioGroup toggleGroup) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.mondayBtn = mondayBtn;
    this.sundayBtn = sundayBtn;
    this.toggleGroup = toggleGroup;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and the caller decides where it goes.
   */
  public static AppwidgetTodoViewFeatureCalendarFirstDayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTodoViewFeatureCalendarFirstDayBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_todo_view_feature_calendar_first_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTodoViewFeatureCalendarFirstDayBinding bind(View rootView) {
    int id;
    // The lookups run in field order. For example, if monday_btn and toggle_group are both
    // missing, id is left at monday_btn when the break fires, and that is the name in the
    // exception.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.monday_btn;
      RadioButton mondayBtn = (RadioButton) PinyinHelper.findChildViewById(R.id.monday_btn, rootView);
      if (mondayBtn == null) {
        break missingId;
      }

      id = R.id.sunday_btn;
      RadioButton sundayBtn = (RadioButton) PinyinHelper.findChildViewById(R.id.sunday_btn, rootView);
      if (sundayBtn == null) {
        break missingId;
      }

      id = R.id.toggle_group;
      RadioGroup toggleGroup = (RadioGroup) PinyinHelper.findChildViewById(R.id.toggle_group, rootView);
      if (toggleGroup == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new AppwidgetTodoViewFeatureCalendarFirstDayBinding((LinearLayout) rootView,
          featureTitleTv, mondayBtn, sundayBtn, toggleGroup);
    }
    // Only reachable via a break, since the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
