/*
 * Binds the activity_setting_child_login_log layout, a ScrollView root holding one required
 * LinearLayout, through the same inflate-then-bind path as the other bindings: bind looks up
 * content_layout and either wraps both views or throws.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ActivitySettingChildLoginLogBinding implements BindingRoot {
  private final ScrollView rootView;

  public final LinearLayout contentLayout;

  public static ActivitySettingChildLoginLogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingChildLoginLogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_child_login_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  private ActivitySettingChildLoginLogBinding(ScrollView rootView,
      LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  public static ActivitySettingChildLoginLogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      // A missing content_layout breaks out with id still set, so the message below names
      // content_layout.
      if (contentLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new ActivitySettingChildLoginLogBinding((ScrollView) rootView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
