/*
 * Binds a layout with a RelativeLayout root and four required children: two TextViews, a
 * RecyclerView and a FrameLayout. inflate builds the hierarchy and passes its root to bind. bind
 * resolves the children one by one in a fixed order, and stops at the first absent one by breaking
 * out of the labelled block into the throw. When all four are found, the private constructor
 * stores them in final fields that are never reassigned.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetConstellationMuyuProvinceRankingBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateDetail;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public static AppwidgetConstellationMuyuProvinceRankingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached: parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetConstellationMuyuProvinceRankingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than the parent depends on this false; attachment, if asked
    // for, follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_constellation_muyu_province_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private AppwidgetConstellationMuyuProvinceRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateDetail, @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.dateDetail = dateDetail;
    this.recyclerView = recyclerView;
    this.title = title;
    this.topLayout = topLayout;
  }

  @NonNull
  public static AppwidgetConstellationMuyuProvinceRankingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in the order date_detail, recycler_view, title, top_layout. If both title and
      // top_layout are absent, only title is reported, because the first break skips the later
      // checks.
      TextView dateDetail = (TextView) PinyinHelper.findChildViewById(R.id.date_detail, rootView);
      if (dateDetail == null) {
        id = R.id.date_detail;
        break missingId;
      }
      // The cast expects a RecyclerView; a view with this id of another class throws
      // ClassCastException rather than being treated as missing.
      RecyclerView recyclerView = (RecyclerView) PinyinHelper.findChildViewById(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }
      TextView title = (TextView) PinyinHelper.findChildViewById(R.id.title, rootView);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      FrameLayout topLayout = (FrameLayout) PinyinHelper.findChildViewById(R.id.top_layout, rootView);
      if (topLayout == null) {
        id = R.id.top_layout;
        break missingId;
      }
      // All four children were found; the root is cast to RelativeLayout, so another root class
      // fails here.
      return new AppwidgetConstellationMuyuProvinceRankingBinding((RelativeLayout) rootView,
          dateDetail, recyclerView, title, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException names the first absent id in package:id/name form, for
    // example ending in id/recycler_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
