/*
 * Binds a bottom-sheet layout with a LinearLayout root to its close ImageView, RecyclerView and
 * title TextView. Callers either inflate it or pass an existing root to bind. Either way, bind
 * resolves the ids in the order close, recycler_view, title and returns a binding only when all
 * three resolve; otherwise it throws naming the missing one.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommViewFeatureBgPictureMoreBottomsheetBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private CommViewFeatureBgPictureMoreBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureBgPictureMoreBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root unparented and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureBgPictureMoreBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the parent is used only for
    // layout params and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.comm_view_feature_bg_picture_more_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureBgPictureMoreBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) PinyinHelper.findChildViewById(R.id.close, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Each lookup's result is cast to the expected widget type, so a view with this id but
      // another type throws ClassCastException rather than taking the missing-id path.
      RecyclerView recyclerView = (RecyclerView) PinyinHelper.findChildViewById(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) PinyinHelper.findChildViewById(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      return new CommViewFeatureBgPictureMoreBottomsheetBinding((LinearLayout) rootView, close,
          recyclerView, title);
    }
    // Reached only via a break; getResourceName turns the saved id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
