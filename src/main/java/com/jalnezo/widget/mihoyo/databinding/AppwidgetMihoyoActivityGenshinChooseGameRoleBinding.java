/*
 * Binds the views of a layout holding an error message, a list and a toolbar to typed fields, so
 * callers use them without their own lookups. Callers either call inflate, which creates the
 * layout and passes its root to bind, or pass an existing root straight to bind. bind looks up
 * each view by id and stops at the first one that is not found.
 */
package com.jalnezo.widget.mihoyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetMihoyoActivityGenshinChooseGameRoleBinding implements BindingRoot {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public static AppwidgetMihoyoActivityGenshinChooseGameRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetMihoyoActivityGenshinChooseGameRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the returned view is the new root rather
    // than the parent; the parent still supplies layout params, and the root is added by hand
    // below only when asked.
    View root = inflater.inflate(R.layout.appwidget_mihoyo_activity_genshin_choose_game_role, parent, false);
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

  private AppwidgetMihoyoActivityGenshinChooseGameRoleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMsg, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AppwidgetMihoyoActivityGenshinChooseGameRoleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves it holding the id
    // of the first view not found, which the code after the block turns into a readable name.
    missingId: {
      id = R.id.error_msg;
      TextView errorMsg = PinyinHelper.findViewByIdRecursive(R.id.error_msg, rootView);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = PinyinHelper.findViewByIdRecursive(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = PinyinHelper.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast means a layout whose root is not a
      // LinearLayout fails here with a ClassCastException.
      return new AppwidgetMihoyoActivityGenshinChooseGameRoleBinding((LinearLayout) rootView,
          errorMsg, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
