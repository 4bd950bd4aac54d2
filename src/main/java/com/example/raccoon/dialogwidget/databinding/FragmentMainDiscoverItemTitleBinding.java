/*
 * Wraps the discover title item layout, a LinearLayout root holding a background box, an indicator
 * view, a more wrapper and a title text, behind one object with non-null fields. Both inflate
 * overloads finish in bind, which finds all four children by id before the constructor is called.
 * A returned binding therefore never has a missing view, and the first absent child is reported as
 * a NullPointerException carrying its resource name.
 */
package com.example.raccoon.dialogwidget.databinding;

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

public final class FragmentMainDiscoverItemTitleBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgBox;

  @NonNull
  public final View indicator;

  @NonNull
  public final LinearLayout moreWrap;

  @NonNull
  public final TextView title;

  private FragmentMainDiscoverItemTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgBox, @NonNull View indicator, @NonNull LinearLayout moreWrap,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bgBox = bgBox;
    this.indicator = indicator;
    this.moreWrap = moreWrap;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDiscoverItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDiscoverItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching separately keeps the inflated root,
    // not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_main_discover_item_title, parent, false);
    // When attachToParent is true the parent is dereferenced, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDiscoverItemTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_box;
      LinearLayout bgBox = (LinearLayout) PinyinHelper.findChildView(id, rootView);
      if (bgBox == null) {
        break missingId;
      }

      id = R.id.indicator;
      // indicator is kept as a plain View, so no cast is applied and any view type with this id is
      // accepted.
      View indicator = PinyinHelper.findChildView(id, rootView);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.more_wrap;
      LinearLayout moreWrap = (LinearLayout) PinyinHelper.findChildView(id, rootView);
      if (moreWrap == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) PinyinHelper.findChildView(id, rootView);
      if (title == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new FragmentMainDiscoverItemTitleBinding((LinearLayout) rootView, bgBox, indicator,
          moreWrap, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
