/*
 * Binds the progress-bar colour picker layout. It exposes a LinearLayout root, the btn_wrap
 * container and five colour views, all looked up by id once in the constructor.
 */
package com.jalnezo.widget.target.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.raccoon.dialogwidget.R;
import unnamed.BindingRoot;

/** Typed references to the views of appwidget_target_view_feature_progress_bar_color. */
public final class AppwidgetTargetViewFeatureProgressBarColorBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout btnWrap;
  /**
   * The five colour swatches are typed as plain View, so only View methods such as click listeners
   * or background changes are available without a cast.
   */
  @NonNull
  public final View teal;
  @NonNull
  public final View blue;
  @NonNull
  public final View red;
  @NonNull
  public final View white;
  @NonNull
  public final View grey;

  private AppwidgetTargetViewFeatureProgressBarColorBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    // Each lookup searches the whole tree under the root. The ids must therefore be unique within
    // this layout for each field to get its intended view.
    this.btnWrap = rootView.findViewById(R.id.btn_wrap);
    this.teal = rootView.findViewById(R.id.teal);
    this.blue = rootView.findViewById(R.id.blue);
    this.red = rootView.findViewById(R.id.red);
    this.white = rootView.findViewById(R.id.white);
    this.grey = rootView.findViewById(R.id.grey);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTargetViewFeatureProgressBarColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTargetViewFeatureProgressBarColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout's LinearLayout root because attachToRoot is false.
    // Attachment to parent, when requested, happens through addView.
    View root = inflater.inflate(R.layout.appwidget_target_view_feature_progress_bar_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTargetViewFeatureProgressBarColorBinding bind(@NonNull View rootView) {
    return new AppwidgetTargetViewFeatureProgressBarColorBinding(rootView);
  }
}
