/*
 * Binds the activity_design layout and keeps typed references to twenty-three views found in it,
 * from the toolbar and menu buttons to the preview wrappers and the load progress bar. Callers go
 * through inflate, which inflates the layout and delegates to bind, or call bind on a tree they
 * already hold. bind treats twenty-two ids as required and throws on the first that is absent. It
 * treats split_design as optional, so an instance can exist with that field null. The layout's
 * root must be a ConstraintLayout.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ActivityDesignBinding implements BindingRoot {
  /**
   * The root passed to bind. It is kept apart from the public fields and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout darkModeTipChip;

  @NonNull
  public final ImageView designBg;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ContentLoadingProgressBar loadProgress;

  @NonNull
  public final TextView loginGo;

  @NonNull
  public final FrameLayout loginTipsLayout;

  @NonNull
  public final TextView menuActionBtn;

  @NonNull
  public final ImageView menuMoreBtn;

  /**
   * The only field that may be null. bind stores whatever the split_design lookup returns without
   * checking it, so callers must test this field before using it.
   */
  @Nullable
  public final View splitDesign;

  @NonNull
  public final ImageView tipLayoutCloseImg;

  @NonNull
  public final ImageView tipsIconImg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView vipMark;

  @NonNull
  public final TextView widgetId;

  @NonNull
  public final FrameLayout wrapDesign;

  @NonNull
  public final FrameLayout wrapExport;

  @NonNull
  public final ConstraintLayout wrapHead;

  @NonNull
  public final LinearLayout wrapMenuActionBtn;

  @NonNull
  public final CardView wrapWidgetPreview;

  @NonNull
  public final RelativeLayout wrapWrapWidgetPreview;

  private ActivityDesignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout darkModeTipChip, @NonNull ImageView designBg,
      @NonNull TextView featureTitleTv, @NonNull ImageView fullscreen,
      @NonNull ContentLoadingProgressBar loadProgress, @NonNull TextView loginGo,
      @NonNull FrameLayout loginTipsLayout, @NonNull TextView menuActionBtn,
      @NonNull ImageView menuMoreBtn, @Nullable View splitDesign,
      @NonNull ImageView tipLayoutCloseImg, @NonNull ImageView tipsIconImg,
      @NonNull TextView titleTv, @NonNull RelativeLayout toolbar, @NonNull ImageView vipMark,
      @NonNull TextView widgetId, @NonNull FrameLayout wrapDesign,
      @NonNull FrameLayout wrapExport, @NonNull ConstraintLayout wrapHead,
      @NonNull LinearLayout wrapMenuActionBtn, @NonNull CardView wrapWidgetPreview,
      @NonNull RelativeLayout wrapWrapWidgetPreview) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.darkModeTipChip = darkModeTipChip;
    this.designBg = designBg;
    this.featureTitleTv = featureTitleTv;
    this.fullscreen = fullscreen;
    this.loadProgress = loadProgress;
    this.loginGo = loginGo;
    this.loginTipsLayout = loginTipsLayout;
    this.menuActionBtn = menuActionBtn;
    this.menuMoreBtn = menuMoreBtn;
    this.splitDesign = splitDesign;
    this.tipLayoutCloseImg = tipLayoutCloseImg;
    this.tipsIconImg = tipsIconImg;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.vipMark = vipMark;
    this.widgetId = widgetId;
    this.wrapDesign = wrapDesign;
    this.wrapExport = wrapExport;
    this.wrapHead = wrapHead;
    this.wrapMenuActionBtn = wrapMenuActionBtn;
    this.wrapWidgetPreview = wrapWidgetPreview;
    this.wrapWrapWidgetPreview = wrapWrapWidgetPreview;
  }

  /**
   * Overrides the BindingRoot method with the narrower ConstraintLayout return type, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached: no parent and no attach.
   */
  @NonNull
  public static ActivityDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView.
   */
  @NonNull
  public static ActivityDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesignBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // id is set before each required lookup, so a break leaves it naming the lookup that failed.
    // When all twenty-two are found, control reaches the constructor call and never the throw
    // below.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.back_btn, rootView);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dark_mode_tip_chip;
      LinearLayout darkModeTipChip = (LinearLayout) PinyinHelper.findViewByIdRecursive(R.id.dark_mode_tip_chip, rootView);
      if (darkModeTipChip == null) {
        break missingId;
      }

      id = R.id.design_bg;
      ImageView designBg = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.design_bg, rootView);
      if (designBg == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.fullscreen, rootView);
      if (fullscreen == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view under this id is not a
      // ContentLoadingProgressBar, which surfaces differently from a missing view.
      id = R.id.load_progress;
      ContentLoadingProgressBar loadProgress = (ContentLoadingProgressBar) PinyinHelper.findViewByIdRecursive(R.id.load_progress, rootView);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.login_go;
      TextView loginGo = (TextView) PinyinHelper.findViewByIdRecursive(R.id.login_go, rootView);
      if (loginGo == null) {
        break missingId;
      }

      id = R.id.login_tips_layout;
      FrameLayout loginTipsLayout = (FrameLayout) PinyinHelper.findViewByIdRecursive(R.id.login_tips_layout, rootView);
      if (loginTipsLayout == null) {
        break missingId;
      }

      id = R.id.menu_action_btn;
      TextView menuActionBtn = (TextView) PinyinHelper.findViewByIdRecursive(R.id.menu_action_btn, rootView);
      if (menuActionBtn == null) {
        break missingId;
      }

      id = R.id.menu_more_btn;
      ImageView menuMoreBtn = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.menu_more_btn, rootView);
      if (menuMoreBtn == null) {
        break missingId;
      }

      // This lookup is optional: id is not updated and a null result does not break, so null is
      // stored as is. If a later lookup then fails, the message names that later id. For example,
      // if split_design and tip_layout_close_img are both absent, the error reports
      // tip_layout_close_img.
      View splitDesign = PinyinHelper.findViewByIdRecursive(R.id.split_design, rootView);

      id = R.id.tip_layout_close_img;
      ImageView tipLayoutCloseImg = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.tip_layout_close_img, rootView);
      if (tipLayoutCloseImg == null) {
        break missingId;
      }

      id = R.id.tips_icon_img;
      ImageView tipsIconImg = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.tips_icon_img, rootView);
      if (tipsIconImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) PinyinHelper.findViewByIdRecursive(R.id.title_tv, rootView);
      if (titleTv == null) {
        break missingId;
      }

      // In this layout the toolbar id is bound as a RelativeLayout, whereas activity_bg_run binds
      // the same id as a Toolbar. Each binding casts to the type used in its own layout.
      id = R.id.toolbar;
      RelativeLayout toolbar = (RelativeLayout) PinyinHelper.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vip_mark;
      ImageView vipMark = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.vip_mark, rootView);
      if (vipMark == null) {
        break missingId;
      }

      id = R.id.widget_id;
      TextView widgetId = (TextView) PinyinHelper.findViewByIdRecursive(R.id.widget_id, rootView);
      if (widgetId == null) {
        break missingId;
      }

      id = R.id.wrap_design;
      FrameLayout wrapDesign = (FrameLayout) PinyinHelper.findViewByIdRecursive(R.id.wrap_design, rootView);
      if (wrapDesign == null) {
        break missingId;
      }

      id = R.id.wrap_export;
      FrameLayout wrapExport = (FrameLayout) PinyinHelper.findViewByIdRecursive(R.id.wrap_export, rootView);
      if (wrapExport == null) {
        break missingId;
      }

      id = R.id.wrap_head;
      ConstraintLayout wrapHead = (ConstraintLayout) PinyinHelper.findViewByIdRecursive(R.id.wrap_head, rootView);
      if (wrapHead == null) {
        break missingId;
      }

      id = R.id.wrap_menu_action_btn;
      LinearLayout wrapMenuActionBtn = (LinearLayout) PinyinHelper.findViewByIdRecursive(R.id.wrap_menu_action_btn, rootView);
      if (wrapMenuActionBtn == null) {
        break missingId;
      }

      id = R.id.wrap_widget_preview;
      CardView wrapWidgetPreview = (CardView) PinyinHelper.findViewByIdRecursive(R.id.wrap_widget_preview, rootView);
      if (wrapWidgetPreview == null) {
        break missingId;
      }

      // This is the last required lookup. If it succeeds, all twenty-two required views are
      // present.
      id = R.id.wrapWrapWidgetPreview;
      RelativeLayout wrapWrapWidgetPreview = (RelativeLayout) PinyinHelper.findViewByIdRecursive(R.id.wrapWrapWidgetPreview, rootView);
      if (wrapWrapWidgetPreview == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many neighbouring
      // parameters share a type, such as the ImageViews, so a swap would still compile but bind
      // the wrong views.
      return new ActivityDesignBinding((ConstraintLayout) rootView, backBtn, darkModeTipChip,
          designBg, featureTitleTv, fullscreen, loadProgress, loginGo, loginTipsLayout, menuActionBtn,
          menuMoreBtn, splitDesign, tipLayoutCloseImg, tipsIconImg, titleTv, toolbar, vipMark,
          widgetId, wrapDesign, wrapExport, wrapHead, wrapMenuActionBtn, wrapWidgetPreview,
          wrapWrapWidgetPreview);
    }
    // The failing id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
