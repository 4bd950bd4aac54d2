/*
 * Binds the comm_view_feature_template_progress layout to two title TextViews and a
 * ControlSeekbar, with the LinearLayout root returned by getRoot. inflate creates the view tree
 * and passes its root to bind. bind requires all three children and throws a NullPointerException
 * naming the first id whose lookup returns null.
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
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class CommViewFeatureTemplateProgressBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTvNormal;

  @NonNull
  public final TextView featureTitleTvVip;

  @NonNull
  public final ControlSeekbar templateSeekbar;

  private CommViewFeatureTemplateProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTvNormal, @NonNull TextView featureTitleTvVip,
      @NonNull ControlSeekbar templateSeekbar) {
    this.rootView = rootView;
    this.featureTitleTvNormal = featureTitleTvNormal;
    this.featureTitleTvVip = featureTitleTvVip;
    this.templateSeekbar = templateSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureTemplateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureTemplateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so calling with attachToParent true and a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.comm_view_feature_template_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureTemplateProgressBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The three lookups run in a fixed order, and a null result breaks out to the reporting code
    // after the block. For example, if only templateSeekbar is absent, both title views were found
    // and the message names templateSeekbar.
    missingId: {
      id = R.id.feature_title_tv_normal;
      TextView featureTitleTvNormal = PinyinHelper.findViewById(R.id.feature_title_tv_normal, rootView);
      if (featureTitleTvNormal == null) {
        break missingId;
      }

      id = R.id.feature_title_tv_vip;
      TextView featureTitleTvVip = PinyinHelper.findViewById(R.id.feature_title_tv_vip, rootView);
      if (featureTitleTvVip == null) {
        break missingId;
      }

      id = R.id.templateSeekbar;
      ControlSeekbar templateSeekbar = PinyinHelper.findViewById(R.id.templateSeekbar, rootView);
      if (templateSeekbar == null) {
        break missingId;
      }

      // featureTitleTvNormal and featureTitleTvVip share a type, so their argument order decides
      // which field gets which view.
      return new CommViewFeatureTemplateProgressBinding((LinearLayout) rootView,
          featureTitleTvNormal, featureTitleTvVip, templateSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
