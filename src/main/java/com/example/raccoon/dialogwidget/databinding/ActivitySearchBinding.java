/*
 * Binds the search screen's views from R.layout.activity_search into typed fields; inflate builds
 * the tree and passes its root to bind. bind fetches the ten required views in one loop over an id
 * array, casts them by index, and then looks up recycler_view_wrap without a check, so that field
 * alone may be null.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.DiscoverRecyclerView;
import com.example.raccoon.dialogwidget.app.view.WordPoolLayout;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * Holds the views of R.layout.activity_search: the search bar, the history and hot-word pools and
 * the result list; recycler_view_wrap may be absent from a layout variant.
 */
public final class ActivitySearchBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout emptyBox;

  @NonNull
  public final LinearLayout historyBox;

  @NonNull
  public final ImageView historyClear;

  @NonNull
  public final WordPoolLayout historyPool;

  @NonNull
  public final WordPoolLayout hotPool;

  @NonNull
  public final LinearLayout hotSearchBox;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView inputClear;

  @NonNull
  public final DiscoverRecyclerView recyclerView;

  /**
   * Null when the layout has no recycler_view_wrap; callers must check it before use.
   */
  @Nullable
  public final FrameLayout recyclerViewWrap;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout emptyBox, @NonNull LinearLayout historyBox,
      @NonNull ImageView historyClear, @NonNull WordPoolLayout historyPool,
      @NonNull WordPoolLayout hotPool, @NonNull LinearLayout hotSearchBox,
      @NonNull EditText input, @NonNull ImageView inputClear,
      @NonNull DiscoverRecyclerView recyclerView, @Nullable FrameLayout recyclerViewWrap) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.emptyBox = emptyBox;
    this.historyBox = historyBox;
    this.historyClear = historyClear;
    this.historyPool = historyPool;
    this.hotPool = hotPool;
    this.hotSearchBox = hotSearchBox;
    this.input = input;
    this.inputClear = inputClear;
    this.recyclerView = recyclerView;
    this.recyclerViewWrap = recyclerViewWrap;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflated root, not the parent, comes back; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Array positions are the indexes the constructor call casts from, so adding or reordering an
    // id means updating those casts too; for example, views[9] is recycler_view.
    int[] ids = {R.id.cancel, R.id.empty_box, R.id.history_box, R.id.history_clear,
        R.id.history_pool, R.id.hot_pool, R.id.hot_search_box, R.id.input, R.id.input_clear,
        R.id.recycler_view};
    View[] views = new View[ids.length];
    // Stops at the first missing id in array order: if history_box and hot_pool are both absent,
    // the throw at i = 2 names history_box.
    for (int i = 0; i < ids.length; i++) {
      views[i] = PinyinHelper.findViewById(ids[i], rootView);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Looked up outside the loop and never checked, so a layout without this id still binds and
    // leaves recyclerViewWrap null.
    FrameLayout recyclerViewWrap = PinyinHelper.findViewById(R.id.recycler_view_wrap, rootView);
    // Casts run only after every required lookup succeeded; a view of the wrong class under an id
    // throws ClassCastException here rather than the missing-view error.
    return new ActivitySearchBinding((LinearLayout) rootView, (TextView) views[0],
        (LinearLayout) views[1], (LinearLayout) views[2], (ImageView) views[3],
        (WordPoolLayout) views[4], (WordPoolLayout) views[5], (LinearLayout) views[6],
        (EditText) views[7], (ImageView) views[8], (DiscoverRecyclerView) views[9],
        recyclerViewWrap);
  }
}
