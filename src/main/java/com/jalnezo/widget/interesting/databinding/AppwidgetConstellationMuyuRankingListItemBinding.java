/*
 * Wraps a list row layout with a LinearLayout root and six required children: four TextViews and
 * two ImageViews. inflate produces the row and passes it to bind. bind resolves each child in
 * order and throws on the first absent one. When none are absent, it passes them to the private
 * constructor, whose final fields stay fixed for the binding's life.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetConstellationMuyuRankingListItemBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView curTv;

  @NonNull
  public final TextView gopngdeTv;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView nick;

  @NonNull
  public final ImageView numImg;

  @NonNull
  public final TextView numTv;

  @NonNull
  public static AppwidgetConstellationMuyuRankingListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetConstellationMuyuRankingListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the row root itself, which bind requires; a parent passed here only shapes
    // layout params.
    View root = inflater.inflate(R.layout.appwidget_constellation_muyu_ranking_list_item, parent, false);
    if (attachToParent) {
      // Attaches only on request, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private AppwidgetConstellationMuyuRankingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView curTv, @NonNull TextView gopngdeTv, @NonNull ImageView headImg,
      @NonNull TextView nick, @NonNull ImageView numImg, @NonNull TextView numTv) {
    this.rootView = rootView;
    this.curTv = curTv;
    this.gopngdeTv = gopngdeTv;
    this.headImg = headImg;
    this.nick = nick;
    this.numImg = numImg;
    this.numTv = numTv;
  }

  @NonNull
  public static AppwidgetConstellationMuyuRankingListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Order is cur_tv, gopngde_tv, head_img, nick, num_img, num_tv. For example, if head_img and
      // num_tv are both absent, the error names head_img, because its break skips every later
      // lookup.
      TextView curTv = (TextView) PinyinHelper.findChildViewById(R.id.cur_tv, rootView);
      if (curTv == null) {
        id = R.id.cur_tv;
        break missingId;
      }
      TextView gopngdeTv = (TextView) PinyinHelper.findChildViewById(R.id.gopngde_tv, rootView);
      if (gopngdeTv == null) {
        id = R.id.gopngde_tv;
        break missingId;
      }
      // The first of two ImageViews; each lookup result is cast to its declared type, so a wrong
      // view class throws ClassCastException.
      ImageView headImg = (ImageView) PinyinHelper.findChildViewById(R.id.head_img, rootView);
      if (headImg == null) {
        id = R.id.head_img;
        break missingId;
      }
      TextView nick = (TextView) PinyinHelper.findChildViewById(R.id.nick, rootView);
      if (nick == null) {
        id = R.id.nick;
        break missingId;
      }
      ImageView numImg = (ImageView) PinyinHelper.findChildViewById(R.id.num_img, rootView);
      if (numImg == null) {
        id = R.id.num_img;
        break missingId;
      }
      TextView numTv = (TextView) PinyinHelper.findChildViewById(R.id.num_tv, rootView);
      if (numTv == null) {
        id = R.id.num_tv;
        break missingId;
      }
      // Reached only after all six children resolve; the root must be a LinearLayout.
      return new AppwidgetConstellationMuyuRankingListItemBinding((LinearLayout) rootView, curTv,
          gopngdeTv, headImg, nick, numImg, numTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the stored id into its resource name so the exception identifies the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
