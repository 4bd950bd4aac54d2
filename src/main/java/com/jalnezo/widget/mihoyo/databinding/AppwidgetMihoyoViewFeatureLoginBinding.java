/*
 * Inflates or binds the login feature's layout and exposes its root plus the chooser row, the
 * account wrapper, its label and the clear text. Both inflate paths end in bind, which looks up
 * four children in a fixed order with PinyinHelper.findViewByIdRecursive inside a labeled block.
 * The first null leaves the block, and the exception names that id through
 * Resources.getResourceName. When all four exist, the root is cast to LinearLayout and the holder
 * is built with final references.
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
 * Typed references to the login feature's layout: a row that opens the login screen, and the
 * signed-in account with its clear button.
 */
public final class AppwidgetMihoyoViewFeatureLoginBinding implements BindingRoot {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chooseLayout;

  @NonNull
  public final LinearLayout wrapApk;

  @NonNull
  public final TextView apkLabel;

  @NonNull
  public final TextView clear;

  private AppwidgetMihoyoViewFeatureLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseLayout, @NonNull LinearLayout wrapApk, @NonNull TextView apkLabel,
      @NonNull TextView clear) {
    this.rootView = rootView;
    this.chooseLayout = chooseLayout;
    this.wrapApk = wrapApk;
    this.apkLabel = apkLabel;
    this.clear = clear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetMihoyoViewFeatureLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetMihoyoViewFeatureLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, so the returned
    // binding wraps the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.appwidget_mihoyo_view_feature_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetMihoyoViewFeatureLoginBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to the view about to be fetched, so after a break it holds the
    // failing one: with choose_layout and wrap_apk present but apk_label missing, the message
    // names apk_label, and clear is never looked up.
    missingId: {
      id = R.id.choose_layout;
      LinearLayout chooseLayout = PinyinHelper.findViewByIdRecursive(R.id.choose_layout, rootView);
      if (chooseLayout == null) {
        break missingId;
      }
      id = R.id.wrap_apk;
      LinearLayout wrapApk = PinyinHelper.findViewByIdRecursive(R.id.wrap_apk, rootView);
      if (wrapApk == null) {
        break missingId;
      }
      id = R.id.apk_label;
      TextView apkLabel = PinyinHelper.findViewByIdRecursive(R.id.apk_label, rootView);
      if (apkLabel == null) {
        break missingId;
      }
      id = R.id.clear;
      TextView clear = PinyinHelper.findViewByIdRecursive(R.id.clear, rootView);
      if (clear == null) {
        break missingId;
      }
      // Reached only when none of the four lookups returned null; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new AppwidgetMihoyoViewFeatureLoginBinding((LinearLayout) rootView, chooseLayout, wrapApk, apkLabel, clear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
