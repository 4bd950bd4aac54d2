/*
 * Binds the appwidget_todo_view_feature_show_lunar layout, exposing its title TextView and the
 * lunar_cb Switch under a LinearLayout root. inflate creates the tree and delegates to bind, which
 * checks both views and builds the object only when both are found.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTodoViewFeatureShowLunarBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final Switch lunarCb;

  private AppwidgetTodoViewFeatureShowLunarBinding(LinearLayout rootView,
      TextView featureTitleTv, Switch lunarCb) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.lunarCb = lunarCb;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTodoViewFeatureShowLunarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTodoViewFeatureShowLunarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the root unattached until the
    // explicit addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.appwidget_todo_view_feature_show_lunar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTodoViewFeatureShowLunarBinding bind(View rootView) {
    int id;
    // id names the view being looked up, so a break on a null result points the exception at
    // feature_title_tv if that view is missing, and otherwise at lunar_cb.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.lunar_cb;
      Switch lunarCb = (Switch) PinyinHelper.findChildViewById(R.id.lunar_cb, rootView);
      if (lunarCb == null) {
        break missingId;
      }

      return new AppwidgetTodoViewFeatureShowLunarBinding((LinearLayout) rootView, featureTitleTv,
          lunarCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
