/*
 * Gives typed access to a LinearLayout-rooted counter feature row with one required TextView,
 * text_content. Both inflate methods inflate R.layout.appwidget_count_tool_view_feature_init_val
 * and call bind. bind returns a binding only if text_content exists under the root, and otherwise
 * throws with that id's name.
 */
package com.jalnezo.widget.count.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * Binding for the counter's initial value row; a tap on the value edits it.
 */
public final class AppwidgetCountToolViewFeatureInitValBinding implements BindingRoot {
  /**
   * The bound root; getRoot returns this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textContent;

  /**
   * Private, so instances exist only when bind has found textContent.
   */
  private AppwidgetCountToolViewFeatureInitValBinding(@NonNull LinearLayout rootView, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCountToolViewFeatureInitValBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes get no LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCountToolViewFeatureInitValBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the root, while the parent still lets the inflater
    // build LayoutParams.
    View root = inflater.inflate(R.layout.appwidget_count_tool_view_feature_init_val, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCountToolViewFeatureInitValBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the only break is for text_content, so that is the only id this can
    // report.
    missingId: {
      id = R.id.text_content;
      TextView textContent = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (textContent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new AppwidgetCountToolViewFeatureInitValBinding((LinearLayout) rootView, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Message form: "Missing required view with ID: package:id/text_content".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
