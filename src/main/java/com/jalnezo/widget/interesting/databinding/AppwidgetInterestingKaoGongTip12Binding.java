/*
 * Binds the views of the appwidget_interesting_kao_gong_tip_12 layout to public final fields for
 * direct use by callers. inflate creates the tree, attaches it only on request, and passes its
 * root to bind. bind checks twelve IDs in a fixed order, uses the root for parentLayout, and
 * constructs the binding only when none is missing. Like the tip 11 binding, it has no equal_tv
 * field.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetInterestingKaoGongTip12Binding implements BindingRoot {
  /**
   * The layout root, shared with parentLayout and handed out by getRoot.
   */
  private final RelativeLayout rootView;

  public final TextView answerCoverTv;

  public final TextView answerTv;

  public final FrameLayout bgLayout;

  public final ImageView nextBgImg;

  public final TextView nextTv;

  public final RelativeLayout parentLayout;

  public final TextView questionTv;

  public final ImageView square;

  public final ImageView titleFlagImg;

  public final RelativeLayout titleLayout;

  public final TextView titleTv;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  /**
   * Reached only from bind's final return, so every view argument passed here has already passed
   * its null check.
   */
  private AppwidgetInterestingKaoGongTip12Binding(RelativeLayout rootView,
      TextView answerCoverTv, TextView answerTv, FrameLayout bgLayout,
      ImageView nextBgImg, TextView nextTv, RelativeLayout parentLayout,
      TextView questionTv, ImageView square, ImageView titleFlagImg,
      RelativeLayout titleLayout, TextView titleTv, FrameLayout wgtTopLayout,
      RelativeLayout wgtViewLayout) {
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

  /**
   * Same instance as parentLayout and as the view given to bind.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument inflate with a null parent and false, so nothing is
   * attached.
   */
  public static AppwidgetInterestingKaoGongTip12Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws a NullPointerException at addView, before bind
   * runs.
   */
  public static AppwidgetInterestingKaoGongTip12Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used here only for layout params; because the flag is false, the result
    // is the inflated root, which bind expects.
    View root = inflater.inflate(R.layout.appwidget_interesting_kao_gong_tip_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout, not only one produced by inflate; the root
   * must be a RelativeLayout.
   */
  public static AppwidgetInterestingKaoGongTip12Binding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets one shared error path serve every lookup: break skips the return, and
    // id tells which lookup failed.
    missingId: {
      id = R.id.answer_cover_tv;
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

      // No lookup is needed because the root is this view; the cast fails if the root has another
      // type.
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

      return new AppwidgetInterestingKaoGongTip12Binding((RelativeLayout) rootView, answerCoverTv,
          answerTv, bgLayout, nextBgImg, nextTv, parentLayout, questionTv, square, titleFlagImg,
          titleLayout, titleTv, wgtTopLayout, wgtViewLayout);
    }
    // For example, if question_tv is the first absent view, five lookups succeeded before it and
    // its resource name is resolved here for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first missing view never run, so only one ID is ever named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
