/*
 * Binds the views of the appwidget_interesting_kao_gong_tip_9 layout, a different view set from
 * the tip 6 to tip 8 bindings, to public final fields. inflate builds the view tree and passes the
 * root to bind, and bind can also take a view inflated elsewhere. bind looks up sixteen children
 * by id, in the same order as the constructor's parameters, casts each one, and takes the root
 * itself as parentLayout. The first child that cannot be found ends binding with a
 * NullPointerException that carries its resource name.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * Instances come only from bind through the private constructor, so all seventeen view fields are
 * set, non-null and correctly cast.
 */
public final class AppwidgetInterestingKaoGongTip9Binding implements BindingRoot {
  /**
   * This is the same RelativeLayout as parentLayout, since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final ImageView manageImg;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView pinyinTv;

  @NonNull
  public final ImageView refreshImg;

  @NonNull
  public final ImageView showImg;

  @NonNull
  public final ImageView showNumBgImg;

  @NonNull
  public final TextView showNumTv;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  @NonNull
  public final ImageView wordSexBgImg;

  @NonNull
  public final TextView wordSexTv;

  @NonNull
  public final TextView wordTv;

  @NonNull
  public final RelativeLayout wordTypeLayout;

  @NonNull
  public final TextView wordTypeTv;

  /**
   * Ten of these parameters are ImageViews or TextViews, so the positional order is all that keeps
   * each view in its matching field.
   */
  private AppwidgetInterestingKaoGongTip9Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull TextView explanation, @NonNull ImageView manageImg,
      @NonNull RelativeLayout parentLayout, @NonNull TextView pinyinTv,
      @NonNull ImageView refreshImg, @NonNull ImageView showImg, @NonNull ImageView showNumBgImg,
      @NonNull TextView showNumTv, @NonNull ImageView square, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout, @NonNull ImageView wordSexBgImg,
      @NonNull TextView wordSexTv, @NonNull TextView wordTv, @NonNull RelativeLayout wordTypeLayout,
      @NonNull TextView wordTypeTv) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.explanation = explanation;
    this.manageImg = manageImg;
    this.parentLayout = parentLayout;
    this.pinyinTv = pinyinTv;
    this.refreshImg = refreshImg;
    this.showImg = showImg;
    this.showNumBgImg = showNumBgImg;
    this.showNumTv = showNumTv;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
    this.wordSexBgImg = wordSexBgImg;
    this.wordSexTv = wordSexTv;
    this.wordTv = wordTv;
    this.wordTypeLayout = wordTypeLayout;
    this.wordTypeTv = wordTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingKaoGongTip9Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters are generated for the root, and the result is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingKaoGongTip9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root. parent, if given, only
    // decides which layout parameters the root gets.
    View root = inflater.inflate(R.layout.appwidget_interesting_kao_gong_tip_9, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Binding follows attachment, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingKaoGongTip9Binding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the failure path always names the first missing view.
    int id;
    // Any null lookup breaks out of this block to the error path, and the return is reached only
    // when all sixteen lookups succeed. The search order runs from bg_layout to word_type_tv.
    missingId: {
      id = R.id.bg_layout;
      // A view with this id but another class throws ClassCastException at the cast, before the
      // null check.
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.explanation;
      TextView explanation = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.manage_img;
      ImageView manageImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (manageImg == null) {
        break missingId;
      }

      // The root is taken as parentLayout by a cast, so it needs no null check, but a root that is
      // not a RelativeLayout fails here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.pinyin_tv;
      TextView pinyinTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (pinyinTv == null) {
        break missingId;
      }

      id = R.id.refresh_img;
      ImageView refreshImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (refreshImg == null) {
        break missingId;
      }

      id = R.id.show_img;
      ImageView showImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (showImg == null) {
        break missingId;
      }

      id = R.id.show_num_bg_img;
      ImageView showNumBgImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (showNumBgImg == null) {
        break missingId;
      }

      id = R.id.show_num_tv;
      TextView showNumTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (showNumTv == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      id = R.id.word_sex_bg_img;
      ImageView wordSexBgImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (wordSexBgImg == null) {
        break missingId;
      }

      id = R.id.word_sex_tv;
      TextView wordSexTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (wordSexTv == null) {
        break missingId;
      }

      id = R.id.word_tv;
      TextView wordTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (wordTv == null) {
        break missingId;
      }

      id = R.id.word_type_layout;
      RelativeLayout wordTypeLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wordTypeLayout == null) {
        break missingId;
      }

      id = R.id.word_type_tv;
      TextView wordTypeTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (wordTypeTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, because similar types
      // such as wordSexTv, wordTv and wordTypeTv could be swapped without a compile error.
      return new AppwidgetInterestingKaoGongTip9Binding((RelativeLayout) rootView, bgLayout,
          explanation, manageImg, parentLayout, pinyinTv, refreshImg, showImg, showNumBgImg,
          showNumTv, square, wgtTopLayout, wgtViewLayout, wordSexBgImg, wordSexTv, wordTv,
          wordTypeLayout, wordTypeTv);
    }
    // For example, if word_type_layout is missing, id holds R.id.word_type_layout at the break,
    // and its package:id/word_type_layout name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
