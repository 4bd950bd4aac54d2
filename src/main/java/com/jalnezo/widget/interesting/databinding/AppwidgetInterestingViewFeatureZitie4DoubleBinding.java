/*
 * Gives typed access to four children of a LinearLayout-rooted layout: a title TextView, a
 * FlowLayout and the two TextViews text_bg_content and text_content. inflate builds the tree and
 * bind resolves the four IDs in a fixed order. bind either returns an instance whose child fields
 * are all non-null or throws a NullPointerException naming the first ID it could not find.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.nex3z.flowlayout.FlowLayout;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetInterestingViewFeatureZitie4DoubleBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView textBgContent;

  @NonNull
  public final TextView textContent;

  @NonNull
  public static AppwidgetInterestingViewFeatureZitie4DoubleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes null and false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureZitie4DoubleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the returned view is the layout's own root. parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_zitie_4_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private AppwidgetInterestingViewFeatureZitie4DoubleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull FlowLayout flowLayout,
      @NonNull TextView textBgContent, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.flowLayout = flowLayout;
    this.textBgContent = textBgContent;
    this.textContent = textContent;
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureZitie4DoubleBinding bind(@NonNull View rootView) {
    // Set before each of the four lookups. For example, when text_bg_content is null, the break
    // leaves id = R.id.text_bg_content and text_content is never searched.
    int id;
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = PinyinHelper.findChildView(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = PinyinHelper.findChildView(R.id.flow_layout, rootView);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.text_bg_content;
      TextView textBgContent = PinyinHelper.findChildView(R.id.text_bg_content, rootView);
      if (textBgContent == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = PinyinHelper.findChildView(R.id.text_content, rootView);
      if (textContent == null) {
        break missingId;
      }

      // All four lookups succeeded here. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new AppwidgetInterestingViewFeatureZitie4DoubleBinding((LinearLayout) rootView, featureTitleTv,
          flowLayout, textBgContent, textContent);
    }
    // getResourceName expands the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
