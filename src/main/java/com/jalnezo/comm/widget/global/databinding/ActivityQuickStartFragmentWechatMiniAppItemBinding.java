/*
 * Binds a list-item layout whose RelativeLayout root holds one TextView. Bind checks that the text
 * view exists and throws a NullPointerException naming its id if it does not. Both inflate
 * overloads end in bind. The parentLayout field is the root itself, so getRoot and parentLayout
 * return the same object.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivityQuickStartFragmentWechatMiniAppItemBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final TextView name;

  @Nullable
  public final RelativeLayout parentLayout;

  private ActivityQuickStartFragmentWechatMiniAppItemBinding(@NonNull RelativeLayout rootView,
      @Nullable TextView name, @Nullable RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.name = name;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickStartFragmentWechatMiniAppItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      // There is no lookup here because the root doubles as parentLayout, so this step cannot fail
      // and id keeps the name view's id. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new ActivityQuickStartFragmentWechatMiniAppItemBinding((RelativeLayout) rootView, name,
          parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityQuickStartFragmentWechatMiniAppItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The new tree is inflated against parent for its layout params but attached only through
    // addView when attachToParent is set; bind then checks the tree.
    View root = inflater.inflate(R.layout.activity_quick_start_fragment_wechat_mini_app_item, 
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickStartFragmentWechatMiniAppItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
