/*
 * Gives typed access to a LinearLayout-rooted express number row with a TextView and a Button. The
 * single inflate method inflates R.layout.appwidget_express_view_feature_express_num, optionally
 * attaches it, and resolves both children in place. There is no bind step or one-argument
 * overload, so this method is the only way to get an instance.
 */
package com.jalnezo.widget.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * Typed references to the express number row: the number shown and the button that edits it.
 */
public final class AppwidgetExpressViewFeatureExpressNumBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expressNumTv;

  @NonNull
  public final Button inputBtn;

  /**
   * Private; reached only from inflate once both views are found.
   */
  private AppwidgetExpressViewFeatureExpressNumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expressNumTv, @NonNull Button inputBtn) {
    this.rootView = rootView;
    this.expressNumTv = expressNumTv;
    this.inputBtn = inputBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetExpressViewFeatureExpressNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the root, and the parent still supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.appwidget_express_view_feature_express_num, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // id is updated only after the number view is found, so at the throw it holds whichever lookup
    // failed: with express_num_tv present and input_btn absent it holds input_btn.
    int id = R.id.express_num_tv;
    TextView expressNumTv = PinyinHelper.findChildView(id, root);
    if (expressNumTv != null) {
      id = R.id.input_btn;
      Button inputBtn = PinyinHelper.findChildView(id, root);
      if (inputBtn != null) {
        // root must be a LinearLayout or this cast throws ClassCastException.
        return new AppwidgetExpressViewFeatureExpressNumBinding((LinearLayout) root, expressNumTv, inputBtn);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(root.getResources().getResourceName(id)));
  }
}
