/*
 * Binds comm_view_feature_app_icon_pack: inflate builds the views, and bind fetches the title
 * TextView and the set_icon_pack_layout FrameLayout by id. A binding is created only when both are
 * found under a LinearLayout root; otherwise bind throws NullPointerException naming the first
 * missing id.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommViewFeatureAppIconPackBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  /**
   * Looked up after featureTitleTv, so it is reported missing only when the title was found.
   */
  @NonNull
  public final FrameLayout setIconPackLayout;

  @NonNull
  public static CommViewFeatureAppIconPackBinding inflate(@NonNull LayoutInflater inflater) {
    @SuppressWarnings("unchecked")
    CommViewFeatureAppIconPackBinding viewBinding = inflate(inflater, null, false);
    return viewBinding;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CommViewFeatureAppIconPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root without attaching it; attaching is done below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_view_feature_app_icon_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private CommViewFeatureAppIconPackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull FrameLayout setIconPackLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.setIconPackLayout = setIconPackLayout;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CommViewFeatureAppIconPackBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.set_icon_pack_layout;
      FrameLayout setIconPackLayout = (FrameLayout) PinyinHelper.findChildView(id, rootView);
      if (setIconPackLayout == null) {
        break missingId;
      }

      return new CommViewFeatureAppIconPackBinding((LinearLayout) rootView, featureTitleTv,
          setIconPackLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
