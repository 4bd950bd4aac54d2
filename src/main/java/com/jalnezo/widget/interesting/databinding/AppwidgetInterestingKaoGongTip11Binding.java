/*
 * Holds typed references to the views of the appwidget_interesting_kao_gong_tip_11 layout. The
 * inflate overloads create the tree and always finish through bind. bind resolves twelve IDs one
 * by one and uses the root as parentLayout. Unlike the tip 10 binding, it neither looks up nor
 * exposes an equal_tv view. Any absent view makes bind throw instead of returning a partly filled
 * binding.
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

public final class AppwidgetInterestingKaoGongTip11Binding implements BindingRoot {
  /**
   * Private root returned by getRoot; parentLayout refers to this same instance.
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
   * Private so that bind, which stores a value only after its null check passed, is the sole way
   * to create an instance.
   */
  private AppwidgetInterestingKaoGongTip11Binding(RelativeLayout rootView,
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
   * Gives callers the layout root without exposing the private field.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attaching: the returned root is detached and has no
   * parent-derived layout params.
   */
  public static AppwidgetInterestingKaoGongTip11Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since parent.addView runs without a
   * check.
   */
  public static AppwidgetInterestingKaoGongTip11Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so inflate returns the layout root and not the parent;
    // attaching is done separately just after.
    View root = inflater.inflate(R.layout.appwidget_interesting_kao_gong_tip_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the casts to RelativeLayout fail; each found view must
   * also match the type its field declares.
   */
  public static AppwidgetInterestingKaoGongTip11Binding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null from any lookup breaks out of this block, skipping the constructor call and falling
    // through to the error path below.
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

      // The root doubles as parentLayout, so this step has no ID and no null check.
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

      return new AppwidgetInterestingKaoGongTip11Binding((RelativeLayout) rootView, answerCoverTv,
          answerTv, bgLayout, nextBgImg, nextTv, parentLayout, questionTv, square, titleFlagImg,
          titleLayout, titleTv, wgtTopLayout, wgtViewLayout);
    }
    // id names the lookup that failed; for example, a missing next_tv leaves id at next_tv's value
    // after four successful lookups, and that entry's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the raw integer, so the layout entry can be found
    // directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
