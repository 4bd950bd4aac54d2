/*
 * Binds the comm_view_feature_template_string layout to a title TextView and a content TextView
 * under a LinearLayout root. inflate builds the view tree and delegates to bind. bind throws a
 * NullPointerException naming the first of the two ids whose lookup returns null.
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

public final class CommViewFeatureTemplateStringBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView textContent;

  private CommViewFeatureTemplateStringBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureTemplateStringBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureTemplateStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root. With attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.comm_view_feature_template_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureTemplateStringBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // If feature_title_tv is null, text_content is not looked up and the exception names
    // feature_title_tv. The object is built only when both views are found.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = PinyinHelper.findViewById(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = PinyinHelper.findViewById(R.id.text_content, rootView);
      if (textContent == null) {
        break missingId;
      }

      // Both children are TextViews, so swapping these two arguments would compile yet bind each
      // field to the other view. The cast requires a LinearLayout root.
      return new CommViewFeatureTemplateStringBinding((LinearLayout) rootView, featureTitleTv,
          textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
