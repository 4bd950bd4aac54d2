/*
 * Binds the activity_open_source layout, a LinearLayout root holding one RecyclerView, so callers
 * get the list without looking it up. inflate feeds the new tree to bind, which throws a
 * NullPointerException naming recycler_view if that child is absent.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivityOpenSourceBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The androidx RecyclerView found under R.id.recycler_view. The binding only holds it; adapter
   * and layout manager setup are left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityOpenSourceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenSourceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // With a single lookup, any failure that reaches the code after this block can only be
    // recycler_view, which getResourceName turns into its full resource name for the message.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) PinyinHelper.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityOpenSourceBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
