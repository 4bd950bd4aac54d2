/*
 * Binds a section-header layout: a LinearLayout root holding one TextView. Inflate creates the
 * tree and passes it to bind. Bind looks up the text view by id and throws a NullPointerException
 * naming that id if it is absent. Otherwise it builds the binding, so section is filled on every
 * instance bind returns.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivityQuickStartFragmentWechatMiniAppItemTitleBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final TextView section;

  private ActivityQuickStartFragmentWechatMiniAppItemTitleBinding(@NonNull LinearLayout rootView,
      @Nullable TextView section) {
    this.rootView = rootView;
    this.section = section;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickStartFragmentWechatMiniAppItemTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.section;
      TextView section = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (section == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root of the wrong type fails with
      // ClassCastException and not with the missing-view message.
      return new ActivityQuickStartFragmentWechatMiniAppItemTitleBinding((LinearLayout) rootView,
          section);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityQuickStartFragmentWechatMiniAppItemTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quick_start_fragment_wechat_mini_app_item_title, 
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickStartFragmentWechatMiniAppItemTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the three-argument overload never calls addView and the
    // root stays detached.
    return inflate(inflater, null, false);
  }
}
