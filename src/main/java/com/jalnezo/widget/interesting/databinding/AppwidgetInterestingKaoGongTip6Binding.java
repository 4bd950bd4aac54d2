/*
 * Gives typed access to the views of the appwidget_interesting_kao_gong_tip_6 layout, so callers
 * reach them without repeated lookups. Both inflate methods end in bind, and bind can also take a
 * view that is already inflated. bind looks up twelve children by id in a fixed order, casts each
 * one, and passes them with the root to the private constructor. The first id it cannot find stops
 * binding with a NullPointerException that names that id. The resulting object holds only final
 * references and never reassigns them.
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
 * The constructor is private, so instances come only from bind, and every field has already passed
 * bind's null check and cast.
 */
public final class AppwidgetInterestingKaoGongTip6Binding implements BindingRoot {
  /**
   * bind passes the cast root both here and as parentLayout, so the two fields refer to the same
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answerCoverTv;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final ImageView nextBgImg;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView questionTv;

  @NonNull
  public final ImageView square;

  @NonNull
  public final ImageView titleFlagImg;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetInterestingKaoGongTip6Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView answerCoverTv, @NonNull TextView answerTv, @NonNull FrameLayout bgLayout,
      @NonNull ImageView nextBgImg, @NonNull TextView nextTv, @NonNull RelativeLayout parentLayout,
      @NonNull TextView questionTv, @NonNull ImageView square, @NonNull ImageView titleFlagImg,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleTv,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.answerCoverTv = answerCoverTv;
    this.answerTv = answerTv;
    this.bgLayout = bgLayout;
    this.nextBgImg = nextBgImg;
    this.nextTv = nextTv;
    this.parentLayout = parentLayout;
    this.questionTv = questionTv;
    this.square = square;
    this.titleFlagImg = titleFlagImg;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters from, and the root
   * stays detached.
   */
  @NonNull
  public static AppwidgetInterestingKaoGongTip6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingKaoGongTip6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root and not parent. Passing
    // parent still lets the inflater create matching layout parameters for the root. Attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.appwidget_interesting_kao_gong_tip_6, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a missing view throws while the root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingKaoGongTip6Binding bind(@NonNull View rootView) {
    // id always holds the resource id of the current lookup, so after a break it names exactly the
    // view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block to the error path after it, and reaching
    // the return means every lookup succeeded. Because the lookups run in this order, only the
    // first absent view is reported when several are missing.
    missingId: {
      id = R.id.answer_cover_tv;
      // The cast applies to whatever the helper returns. A view with this id but a different class
      // fails here with ClassCastException, not with the missing-view error.
      TextView answerCoverTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (answerCoverTv == null) {
        break missingId;
      }

      id = R.id.answer_tv;
      TextView answerTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.next_bg_img;
      ImageView nextBgImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (nextBgImg == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (nextTv == null) {
        break missingId;
      }

      // The root itself serves as parentLayout, so it needs no lookup or null check. A root that
      // is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.question_tv;
      TextView questionTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (questionTv == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.title_flag_img;
      ImageView titleFlagImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (titleFlagImg == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (titleTv == null) {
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

      return new AppwidgetInterestingKaoGongTip6Binding((RelativeLayout) rootView, answerCoverTv,
          answerTv, bgLayout, nextBgImg, nextTv, parentLayout, questionTv, square, titleFlagImg,
          titleLayout, titleTv, wgtTopLayout, wgtViewLayout);
    }
    // For example, if title_tv is absent, id still holds R.id.title_tv, and getResourceName turns
    // it into the full package:id/title_tv name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
