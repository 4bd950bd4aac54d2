/*
 * Maps the views of the appwidget_interesting_kao_gong_tip_1 layout onto public final fields,
 * including an equal_tv view like the tip 10 binding. inflate produces the tree and defers to
 * bind, which looks up thirteen IDs in order and reuses the root as parentLayout. Only when every
 * lookup returns a view does bind call the private constructor. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing ID.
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

public final class AppwidgetInterestingKaoGongTip1Binding implements BindingRoot {
  /**
   * Private root, returned by getRoot and also assigned to parentLayout.
   */
  private final RelativeLayout rootView;

  public final TextView answerCoverTv;

  public final TextView answerTv;

  public final FrameLayout bgLayout;

  public final TextView equalTv;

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
   * Private and called solely by bind once all lookups are non-null, so a binding never holds a
   * missing view in a looked-up field.
   */
  private AppwidgetInterestingKaoGongTip1Binding(RelativeLayout rootView,
      TextView answerCoverTv, TextView answerTv, FrameLayout bgLayout,
      TextView equalTv, ImageView nextBgImg, TextView nextTv,
      RelativeLayout parentLayout, TextView questionTv, ImageView square,
      ImageView titleFlagImg, RelativeLayout titleLayout, TextView titleTv,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.answerCoverTv = answerCoverTv;
    this.answerTv = answerTv;
    this.bgLayout = bgLayout;
    this.equalTv = equalTv;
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
   * Returns the RelativeLayout passed to bind, the same object as parentLayout.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree: there is no parent to take layout params from and nothing to attach
   * to.
   */
  public static AppwidgetInterestingKaoGongTip1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because it is dereferenced by addView.
   */
  public static AppwidgetInterestingKaoGongTip1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout's root rather than the parent;
    // attaching happens afterwards only if requested.
    View root = inflater.inflate(R.layout.appwidget_interesting_kao_gong_tip_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a ClassCastException rather than the missing-view exception when the root or a
   * found view has an unexpected type.
   */
  public static AppwidgetInterestingKaoGongTip1Binding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup breaks out of this block on null; the return at its end is the only normal
    // exit, so reaching the code after it means a view was missing.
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

      id = R.id.equal_tv;
      TextView equalTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (equalTv == null) {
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

      // Taken from the root directly, so it needs no ID and no null check.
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

      return new AppwidgetInterestingKaoGongTip1Binding((RelativeLayout) rootView, answerCoverTv,
          answerTv, bgLayout, equalTv, nextBgImg, nextTv, parentLayout, questionTv, square,
          titleFlagImg, titleLayout, titleTv, wgtTopLayout, wgtViewLayout);
    }
    // id is left at the failed lookup's value; for example, if wgt_view_layout is missing, all
    // twelve earlier lookups passed and its resource name is resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    // Only this first missing ID is reported, since lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
