/*
 * Exposes the two text views of the appwidget_time_view_feature_date_fromat layout, featureTitleTv
 * and targetTimeFormat, under a LinearLayout root. inflate builds the tree, and bind checks
 * feature_title_tv and then target_time_format. bind throws a NullPointerException naming the
 * first id whose lookup yields null.
 */
package com.jalnezo.widget.time.databinding;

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

public final class AppwidgetTimeViewFeatureDateFromatBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView targetTimeFormat;

  private AppwidgetTimeViewFeatureDateFromatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull TextView targetTimeFormat) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.targetTimeFormat = targetTimeFormat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeViewFeatureDateFromatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeViewFeatureDateFromatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when asked to, the addView below does it, and a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.appwidget_time_view_feature_date_fromat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeViewFeatureDateFromatBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw; success returns from inside
    // it.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.target_time_format;
      TextView targetTimeFormat = (TextView) PinyinHelper.findViewById(id, rootView);
      if (targetTimeFormat == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root cast is not checked and throws
      // ClassCastException for any other root type.
      return new AppwidgetTimeViewFeatureDateFromatBinding((LinearLayout) rootView, featureTitleTv,
          targetTimeFormat);
    }
    // For example, a layout with feature_title_tv but no target_time_format leaves id at
    // R.id.target_time_format, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
