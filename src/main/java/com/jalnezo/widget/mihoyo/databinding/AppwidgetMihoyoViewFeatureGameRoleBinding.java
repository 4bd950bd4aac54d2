/*
 * Inflates or binds the role feature's layout and exposes its root, the chooser row and the detail
 * text. Both inflate paths end in bind, which looks up only detail_tv with
 * PinyinHelper.findViewByIdRecursive and throws a NullPointerException naming that id when it is
 * absent. The chooser field is the root view itself, so no separate id is looked up for it.
 */
package com.jalnezo.widget.mihoyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.raccoon.dialogwidget.R;
import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * Typed references to the role feature's layout: a row that opens the role chooser and shows the
 * picked role.
 */
public final class AppwidgetMihoyoViewFeatureGameRoleBinding implements BindingRoot {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both, so a listener set
   * here covers the whole layout.
   */
  @NonNull
  public final LinearLayout chooseLayout;

  @NonNull
  public final TextView detailTv;

  private AppwidgetMihoyoViewFeatureGameRoleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseLayout, @NonNull TextView detailTv) {
    this.rootView = rootView;
    this.chooseLayout = chooseLayout;
    this.detailTv = detailTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetMihoyoViewFeatureGameRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetMihoyoViewFeatureGameRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater build the root's layout params; addView then attaches
    // it, and bind still receives the inflated root.
    View root = inflater.inflate(R.layout.appwidget_mihoyo_view_feature_game_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetMihoyoViewFeatureGameRoleBinding bind(@NonNull View rootView) {
    // id only names the view in the exception; with a single lookup it never changes.
    int id = R.id.detail_tv;
    TextView detailTv = PinyinHelper.findViewByIdRecursive(R.id.detail_tv, rootView);
    if (detailTv != null) {
      return new AppwidgetMihoyoViewFeatureGameRoleBinding((LinearLayout) rootView, (LinearLayout) rootView, detailTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
