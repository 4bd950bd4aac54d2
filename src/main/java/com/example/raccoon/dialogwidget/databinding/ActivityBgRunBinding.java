/*
 * Binds the activity_bg_run layout and keeps final, typed references to the toolbar, four cards,
 * two status images and the fits container. inflate always funnels into bind. bind resolves each
 * id in a fixed order, stops at the first one that comes back null and throws with that view's
 * resource name. Only when all eight resolve does it call the private constructor. The root itself
 * is kept separately and is returned by getRoot.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ActivityBgRunBinding implements BindingRoot {
  /**
   * The same object that was passed to bind. It is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoStartCard;

  @NonNull
  public final LinearLayout backgroundAppCard;

  @NonNull
  public final ImageView backgroundAppStatus;

  @NonNull
  public final LinearLayout batteryOptimizationCard;

  @NonNull
  public final ImageView batteryOptimizationStatus;

  @NonNull
  public final FrameLayout fits;

  @NonNull
  public final LinearLayout taskLockCard;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind once every lookup has succeeded, so none of these fields is null.
   */
  private ActivityBgRunBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout autoStartCard,
      @NonNull LinearLayout backgroundAppCard, @NonNull ImageView backgroundAppStatus,
      @NonNull LinearLayout batteryOptimizationCard, @NonNull ImageView batteryOptimizationStatus,
      @NonNull FrameLayout fits, @NonNull LinearLayout taskLockCard, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.autoStartCard = autoStartCard;
    this.backgroundAppCard = backgroundAppCard;
    this.backgroundAppStatus = backgroundAppStatus;
    this.batteryOptimizationCard = batteryOptimizationCard;
    this.batteryOptimizationStatus = batteryOptimizationStatus;
    this.fits = fits;
    this.taskLockCard = taskLockCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and no attach, returning a detached root.
   */
  @NonNull
  public static ActivityBgRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. With false, the root is returned
   * unattached.
   */
  @NonNull
  public static ActivityBgRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so attachment happens at most once,
    // through the addView below.
    View root = inflater.inflate(R.layout.activity_bg_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBgRunBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Lookups run in declaration order, and the first null one ends the block. For example, a
    // missing toolbar leaves id at R.id.toolbar after the seven earlier lookups succeeded. A view
    // of the wrong class under a valid id throws ClassCastException at its cast rather than
    // reaching this error path.
    missingId: {
      id = R.id.auto_start_card;
      LinearLayout autoStartCard = (LinearLayout) PinyinHelper.findViewByIdRecursive(R.id.auto_start_card, rootView);
      if (autoStartCard == null) {
        break missingId;
      }

      id = R.id.background_app_card;
      LinearLayout backgroundAppCard = (LinearLayout) PinyinHelper.findViewByIdRecursive(R.id.background_app_card, rootView);
      if (backgroundAppCard == null) {
        break missingId;
      }

      id = R.id.background_app_status;
      ImageView backgroundAppStatus = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.background_app_status, rootView);
      if (backgroundAppStatus == null) {
        break missingId;
      }

      id = R.id.battery_optimization_card;
      LinearLayout batteryOptimizationCard = (LinearLayout) PinyinHelper.findViewByIdRecursive(R.id.battery_optimization_card, rootView);
      if (batteryOptimizationCard == null) {
        break missingId;
      }

      id = R.id.battery_optimization_status;
      ImageView batteryOptimizationStatus = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.battery_optimization_status, rootView);
      if (batteryOptimizationStatus == null) {
        break missingId;
      }

      id = R.id.fits;
      FrameLayout fits = (FrameLayout) PinyinHelper.findViewByIdRecursive(R.id.fits, rootView);
      if (fits == null) {
        break missingId;
      }

      id = R.id.task_lock_card;
      LinearLayout taskLockCard = (LinearLayout) PinyinHelper.findViewByIdRecursive(R.id.task_lock_card, rootView);
      if (taskLockCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) PinyinHelper.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout.
      return new ActivityBgRunBinding((LinearLayout) rootView, autoStartCard, backgroundAppCard,
          backgroundAppStatus, batteryOptimizationCard, batteryOptimizationStatus, fits,
          taskLockCard, toolbar);
    }
    // id still holds whichever lookup failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
