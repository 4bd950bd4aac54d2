/*
 * Binds the comm_view_feature_square layout to typed references for its two title TextViews, two
 * RadioButtons and one RadioGroup. Both inflate overloads lead to bind, which checks each lookup
 * for null in a fixed order. It builds the object only when all five lookups succeed; otherwise it
 * throws a NullPointerException naming the first missing id. The constructor is private, so
 * instances come only from inflate or bind.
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

public final class CommViewFeatureSquareBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView featureTitleTvVip;

  @NonNull
  public final RadioButton normalRb;

  @NonNull
  public final RadioButton squareRb;

  @NonNull
  public final RadioGroup squareToggleGroup;

  private CommViewFeatureSquareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull TextView featureTitleTvVip,
      @NonNull RadioButton normalRb, @NonNull RadioButton squareRb,
      @NonNull RadioGroup squareToggleGroup) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.featureTitleTvVip = featureTitleTvVip;
    this.normalRb = normalRb;
    this.squareRb = squareRb;
    this.squareToggleGroup = squareToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches the root. A non-null parent only supplies layout params, and
    // attaching is done by addView below. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.comm_view_feature_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureSquareBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below, and only the path
    // where all five lookups succeed reaches the return. For example, if square_rb is absent, the
    // first three lookups have succeeded and the message names square_rb.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = PinyinHelper.findViewById(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv_vip;
      TextView featureTitleTvVip = PinyinHelper.findViewById(R.id.feature_title_tv_vip, rootView);
      if (featureTitleTvVip == null) {
        break missingId;
      }

      id = R.id.normal_rb;
      RadioButton normalRb = PinyinHelper.findViewById(R.id.normal_rb, rootView);
      if (normalRb == null) {
        break missingId;
      }

      id = R.id.square_rb;
      RadioButton squareRb = PinyinHelper.findViewById(R.id.square_rb, rootView);
      if (squareRb == null) {
        break missingId;
      }

      id = R.id.square_toggle_group;
      RadioGroup squareToggleGroup = PinyinHelper.findViewById(R.id.square_toggle_group, rootView);
      if (squareToggleGroup == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout, since none of the lookups
      // above checks the root's type.
      return new CommViewFeatureSquareBinding((LinearLayout) rootView, featureTitleTv,
          featureTitleTvVip, normalRb, squareRb, squareToggleGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
