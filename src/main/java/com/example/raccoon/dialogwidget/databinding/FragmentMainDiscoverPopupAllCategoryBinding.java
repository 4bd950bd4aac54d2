/*
 * Binds the all-category popup layout, a LinearLayout root with a status bar padding view and a
 * WordPoolLayout, to typed fields. inflate creates the root and passes it to bind. bind requires
 * both children to be present and otherwise throws a NullPointerException naming the first absent
 * id.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.WordPoolLayout;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class FragmentMainDiscoverPopupAllCategoryBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusBarPadding;

  @NonNull
  public final WordPoolLayout wordPool;

  private FragmentMainDiscoverPopupAllCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull View statusBarPadding, @NonNull WordPoolLayout wordPool) {
    this.rootView = rootView;
    this.statusBarPadding = statusBarPadding;
    this.wordPool = wordPool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDiscoverPopupAllCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDiscoverPopupAllCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root for bind, while the parent,
    // when given, still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_main_discover_popup_all_category, parent, false);
    // A true flag with a null parent fails on this dereference, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDiscoverPopupAllCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the error: if both children are absent, id stays at
    // R.id.status_bar_padding because that lookup runs first.
    missingId: {
      id = R.id.status_bar_padding;
      View statusBarPadding = PinyinHelper.findChildView(id, rootView);
      if (statusBarPadding == null) {
        break missingId;
      }

      id = R.id.word_pool;
      WordPoolLayout wordPool = (WordPoolLayout) PinyinHelper.findChildView(id, rootView);
      if (wordPool == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new FragmentMainDiscoverPopupAllCategoryBinding((LinearLayout) rootView,
          statusBarPadding, wordPool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
