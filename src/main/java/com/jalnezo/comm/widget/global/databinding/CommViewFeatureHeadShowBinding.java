/*
 * Holds typed references to the head-show setting layout: a LinearLayout root with a title
 * TextView, a RadioGroup, and two RadioButtons, hide_rb and show_rb. inflate builds the view tree
 * and calls bind. bind resolves the four children in a fixed order and returns a holder only when
 * all of them exist; otherwise it throws a NullPointerException naming the first id that was
 * missing.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class CommViewFeatureHeadShowBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  /**
   * Each field is cast to the class written here. If the layout element with that id is of another
   * class, bind fails with a ClassCastException.
   */
  @NonNull
  public final RadioGroup headShowToggleGroup;

  @NonNull
  public final RadioButton hideRb;

  @NonNull
  public final RadioButton showRb;

  @NonNull
  public static CommViewFeatureHeadShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureHeadShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false for attachment. This keeps the returned root equal to the
    // layout's own top element, which is what bind expects to cast.
    View root = inflater.inflate(R.layout.comm_view_feature_head_show, parent, false);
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

  private CommViewFeatureHeadShowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull RadioGroup headShowToggleGroup,
      @NonNull RadioButton hideRb, @NonNull RadioButton showRb) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.headShowToggleGroup = headShowToggleGroup;
    this.hideRb = hideRb;
    this.showRb = showRb;
  }

  @NonNull
  public static CommViewFeatureHeadShowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.head_show_toggle_group;
      RadioGroup headShowToggleGroup = (RadioGroup) PinyinHelper.findChildViewById(id, rootView);
      if (headShowToggleGroup == null) {
        break missingId;
      }

      // Example: the title and group resolve but hide_rb does not. At the break, id still holds
      // R.id.hide_rb, so the message names hide_rb and show_rb is never looked up.
      id = R.id.hide_rb;
      RadioButton hideRb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (hideRb == null) {
        break missingId;
      }

      id = R.id.show_rb;
      RadioButton showRb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (showRb == null) {
        break missingId;
      }

      // All four references are non-null at this point and the constructor only stores them, so
      // callers can use the fields without null checks.
      return new CommViewFeatureHeadShowBinding((LinearLayout) rootView, featureTitleTv,
          headShowToggleGroup, hideRb, showRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
