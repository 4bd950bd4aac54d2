/*
 * Wraps the views of the appwidget_interesting_kao_gong_tip_10 layout in one object whose public
 * final fields point straight at them. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up thirteen child views by ID in a fixed order, takes the root itself
 * as parentLayout, and hands everything to the private constructor. A binding therefore exists
 * only once every lookup has succeeded. A missing view ends bind with a NullPointerException that
 * names the first absent ID.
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

public final class AppwidgetInterestingKaoGongTip10Binding implements BindingRoot {
  /**
   * The inflated root, kept private and returned by getRoot; it is the very object also stored in
   * parentLayout.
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
   * Only bind calls this, and only after all lookups succeeded, so no caller can build a binding
   * with a missing view; arguments are stored exactly as given.
   */
  private AppwidgetInterestingKaoGongTip10Binding(RelativeLayout rootView,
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
   * Returns the same RelativeLayout that bind received, so getRoot() and parentLayout are one
   * object.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  public static AppwidgetInterestingKaoGongTip10Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it directly.
   */
  public static AppwidgetInterestingKaoGongTip10Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root even when a parent is given;
    // a non-null parent still supplies the root's layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.appwidget_interesting_kao_gong_tip_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the missing-view case, a ClassCastException arises if rootView is not a RelativeLayout
   * or if a found view is not of its field's type.
   */
  public static AppwidgetInterestingKaoGongTip10Binding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step either fills its local or breaks out of this labeled block; only the final return
    // leaves it normally, so the code after the block runs only when a view is missing.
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

      // parentLayout needs no lookup and cannot be missing, because it is simply the root cast to
      // RelativeLayout.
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

      return new AppwidgetInterestingKaoGongTip10Binding((RelativeLayout) rootView, answerCoverTv,
          answerTv, bgLayout, equalTv, nextBgImg, nextTv, parentLayout, questionTv, square,
          titleFlagImg, titleLayout, titleTv, wgtTopLayout, wgtViewLayout);
    }
    // id still holds the failed lookup; for example, if equal_tv is absent, the three lookups
    // before it succeeded and the name resolved here is that of id/equal_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, because the lookups after it never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
