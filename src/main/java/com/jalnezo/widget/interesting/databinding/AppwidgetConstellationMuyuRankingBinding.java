/*
 * Binds a layout with a RelativeLayout root and eight required children: six TextViews, a
 * RecyclerView and a FrameLayout. The inflate overloads create the hierarchy and hand its root to
 * bind. bind resolves each child in a fixed order, and the first absent one ends the labelled
 * block with a break and is reported by its resource name. Only when all eight are present does
 * the private constructor run, so callers get either a complete set of final, non-null fields or
 * an exception.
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

public final class AppwidgetConstellationMuyuRankingBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateDetail;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView donateBtn;

  @NonNull
  public final TextView emptyListTv;

  @NonNull
  public final TextView provinceRankingBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public static AppwidgetConstellationMuyuRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetConstellationMuyuRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the RelativeLayout root, which bind must
    // receive; attachment is done below instead.
    View root = inflater.inflate(R.layout.appwidget_constellation_muyu_ranking, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers holding this class need no cast.
    return rootView;
  }

  private AppwidgetConstellationMuyuRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateDetail, @NonNull TextView detail, @NonNull TextView donateBtn,
      @NonNull TextView emptyListTv, @NonNull TextView provinceRankingBtn,
      @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.dateDetail = dateDetail;
    this.detail = detail;
    this.donateBtn = donateBtn;
    this.emptyListTv = emptyListTv;
    this.provinceRankingBtn = provinceRankingBtn;
    this.recyclerView = recyclerView;
    this.title = title;
    this.topLayout = topLayout;
  }

  @NonNull
  public static AppwidgetConstellationMuyuRankingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checks run in the order date_detail, detail, donate_btn, empty_list_tv,
      // province_ranking_btn, recycler_view, title, top_layout. If detail and title are both
      // absent, only detail is reported, because the first break skips the remaining checks.
      TextView dateDetail = (TextView) PinyinHelper.findChildViewById(R.id.date_detail, rootView);
      if (dateDetail == null) {
        id = R.id.date_detail;
        break missingId;
      }
      TextView detail = (TextView) PinyinHelper.findChildViewById(R.id.detail, rootView);
      if (detail == null) {
        id = R.id.detail;
        break missingId;
      }
      TextView donateBtn = (TextView) PinyinHelper.findChildViewById(R.id.donate_btn, rootView);
      if (donateBtn == null) {
        id = R.id.donate_btn;
        break missingId;
      }
      TextView emptyListTv = (TextView) PinyinHelper.findChildViewById(R.id.empty_list_tv, rootView);
      if (emptyListTv == null) {
        id = R.id.empty_list_tv;
        break missingId;
      }
      // A view with this id that is not a TextView fails at the cast rather than being reported as
      // missing.
      TextView provinceRankingBtn = (TextView) PinyinHelper.findChildViewById(R.id.province_ranking_btn, rootView);
      if (provinceRankingBtn == null) {
        id = R.id.province_ranking_btn;
        break missingId;
      }
      // The list container; the cast expects the AndroidX RecyclerView class.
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
      // All eight lookups succeeded; the root is cast to RelativeLayout, which fails for any other
      // root class.
      return new AppwidgetConstellationMuyuRankingBinding((RelativeLayout) rootView, dateDetail,
          detail, donateBtn, emptyListTv, provinceRankingBtn, recyclerView, title, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the absent view's full resource name, for example
    // package:id/empty_list_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
