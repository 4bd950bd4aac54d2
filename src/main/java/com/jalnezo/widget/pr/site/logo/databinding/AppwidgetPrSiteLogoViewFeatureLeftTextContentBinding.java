/*
 * Gives typed access to the appwidget_pr_site_logo_view_feature_left_text_content layout: a
 * LinearLayout root with a feature title TextView, a FrameLayout text_content_layout and a
 * TextView txt_tv. Inflation always goes through bind, which resolves the three children by id and
 * throws a NullPointerException naming the first one absent, so a returned binding has no null
 * fields.
 */
package com.jalnezo.widget.pr.site.logo.databinding;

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

public final class AppwidgetPrSiteLogoViewFeatureLeftTextContentBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final FrameLayout textContentLayout;

  @NonNull
  public final TextView txtTv;

  private AppwidgetPrSiteLogoViewFeatureLeftTextContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull FrameLayout textContentLayout,
      @NonNull TextView txtTv) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.textContentLayout = textContentLayout;
    this.txtTv = txtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetPrSiteLogoViewFeatureLeftTextContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetPrSiteLogoViewFeatureLeftTextContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is this layout's root, not the parent. The manual
    // addView then requires parent to be non-null.
    View root = inflater.inflate(R.layout.appwidget_pr_site_logo_view_feature_left_text_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetPrSiteLogoViewFeatureLeftTextContentBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order is feature_title_tv, text_content_layout, txt_tv; when several are missing,
      // only the earliest is named.
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildView(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.text_content_layout;
      FrameLayout textContentLayout = (FrameLayout) PinyinHelper.findChildView(R.id.text_content_layout, rootView);
      if (textContentLayout == null) {
        break missingId;
      }

      id = R.id.txt_tv;
      TextView txtTv = (TextView) PinyinHelper.findChildView(R.id.txt_tv, rootView);
      if (txtTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type getRoot returns.
      return new AppwidgetPrSiteLogoViewFeatureLeftTextContentBinding((LinearLayout) rootView,
          featureTitleTv, textContentLayout, txtTv);
    }
    // id holds the view whose lookup returned null, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
