/*
 * Binds the comm_view_feature_square_gravity layout to one RadioGroup, three RadioButtons and two
 * title TextViews, each held in a final field. inflate creates the view tree from the layout and
 * hands its root to bind. bind looks up the six ids in a fixed order, and a null result for any of
 * them ends in a NullPointerException carrying that id's resource name. The root is kept as a
 * LinearLayout and returned by getRoot.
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

public final class CommViewFeatureSquareGravityBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton bottomRightRb;

  @NonNull
  public final RadioButton centerRb;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView featureTitleTvVip;

  @NonNull
  public final RadioGroup squareGravityToggleGroup;

  @NonNull
  public final RadioButton topLetRb;

  private CommViewFeatureSquareGravityBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton bottomRightRb, @NonNull RadioButton centerRb,
      @NonNull TextView featureTitleTv, @NonNull TextView featureTitleTvVip,
      @NonNull RadioGroup squareGravityToggleGroup, @NonNull RadioButton topLetRb) {
    this.rootView = rootView;
    this.bottomRightRb = bottomRightRb;
    this.centerRb = centerRb;
    this.featureTitleTv = featureTitleTv;
    this.featureTitleTvVip = featureTitleTvVip;
    this.squareGravityToggleGroup = squareGravityToggleGroup;
    this.topLetRb = topLetRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureSquareGravityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureSquareGravityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so a non-null parent only contributes layout params here.
    // That is why addView follows separately when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_view_feature_square_gravity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureSquareGravityBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The lookups stop at the first failure. For example, if bottom_right_rb and center_rb are
    // found but feature_title_tv is null, the message names feature_title_tv and the three later
    // ids are never looked up.
    missingId: {
      id = R.id.bottom_right_rb;
      RadioButton bottomRightRb = PinyinHelper.findViewById(R.id.bottom_right_rb, rootView);
      if (bottomRightRb == null) {
        break missingId;
      }

      id = R.id.center_rb;
      RadioButton centerRb = PinyinHelper.findViewById(R.id.center_rb, rootView);
      if (centerRb == null) {
        break missingId;
      }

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

      id = R.id.square_gravity_toggle_group;
      RadioGroup squareGravityToggleGroup = PinyinHelper.findViewById(R.id.square_gravity_toggle_group, rootView);
      if (squareGravityToggleGroup == null) {
        break missingId;
      }

      id = R.id.top_let_rb;
      RadioButton topLetRb = PinyinHelper.findViewById(R.id.top_let_rb, rootView);
      if (topLetRb == null) {
        break missingId;
      }

      // Reached only when all six lookups were non-null. The cast requires the inflated root to be
      // a LinearLayout.
      return new CommViewFeatureSquareGravityBinding((LinearLayout) rootView, bottomRightRb,
          centerRb, featureTitleTv, featureTitleTvVip, squareGravityToggleGroup, topLetRb);
    }
    // Runs only after a break. getResourceName converts the int id into its readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
