/*
 * Gives typed access to the children of an inflated layout whose root is a LinearLayout: one title
 * TextView, one FlowLayout and five CheckBoxes. Both inflate methods end in bind, and bind can
 * also be called directly on a view that is already inflated. bind resolves every child before the
 * private constructor runs, so an instance never exists with a child missing. Any absent child
 * makes bind throw instead.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.nex3z.flowlayout.FlowLayout;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetNewsViewFeaturePickHotTypeBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final CheckBox r0Rb;

  @NonNull
  public final CheckBox r16Rb;

  @NonNull
  public final CheckBox r32Rb;

  @NonNull
  public final CheckBox r4Rb;

  @NonNull
  public final CheckBox r8Rb;

  private AppwidgetNewsViewFeaturePickHotTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull FlowLayout flowLayout, @NonNull CheckBox r0Rb,
      @NonNull CheckBox r16Rb, @NonNull CheckBox r32Rb, @NonNull CheckBox r4Rb,
      @NonNull CheckBox r8Rb) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.flowLayout = flowLayout;
    this.r0Rb = r0Rb;
    this.r16Rb = r16Rb;
    this.r32Rb = r32Rb;
    this.r4Rb = r4Rb;
    this.r8Rb = r8Rb;
  }

  /**
   * Narrows the BindingRoot return type to LinearLayout, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's XML layout params are not resolved against any container, and
   * nothing is attached.
   */
  @NonNull
  public static AppwidgetNewsViewFeaturePickHotTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetNewsViewFeaturePickHotTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and bind receives the right view. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.appwidget_news_view_feature_pick_hot_type, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetNewsViewFeaturePickHotTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the error below.
    int id;
    // Each break jumps past the return to the error code, with id still holding the lookup that
    // failed. For example, if r_16_rb is absent, the first three lookups pass and id keeps that id
    // for the message.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = PinyinHelper.findChildView(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = PinyinHelper.findChildView(id, rootView);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.r_0_rb;
      CheckBox r0Rb = PinyinHelper.findChildView(id, rootView);
      if (r0Rb == null) {
        break missingId;
      }

      id = R.id.r_16_rb;
      CheckBox r16Rb = PinyinHelper.findChildView(id, rootView);
      if (r16Rb == null) {
        break missingId;
      }

      id = R.id.r_32_rb;
      CheckBox r32Rb = PinyinHelper.findChildView(id, rootView);
      if (r32Rb == null) {
        break missingId;
      }

      id = R.id.r_4_rb;
      CheckBox r4Rb = PinyinHelper.findChildView(id, rootView);
      if (r4Rb == null) {
        break missingId;
      }

      id = R.id.r_8_rb;
      CheckBox r8Rb = PinyinHelper.findChildView(id, rootView);
      if (r8Rb == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new AppwidgetNewsViewFeaturePickHotTypeBinding((LinearLayout) rootView, featureTitleTv,
          flowLayout, r0Rb, r16Rb, r32Rb, r4Rb, r8Rb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
