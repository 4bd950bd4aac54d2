/*
 * Binds the activity_settings layout, rooted at a LinearLayout, to typed fields for its rows,
 * switches and labels. Callers go through inflate, which builds the hierarchy and hands it to
 * bind, or call bind on a hierarchy they already have. bind resolves 21 child ids one at a time in
 * declaration order; the first lookup that comes back null aborts the whole binding with a
 * NullPointerException naming that id, so a constructed instance never has a null field.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ActivitySettingsBinding implements BindingRoot {
  /**
   * Only readable through getRoot, which narrows the return type to LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView backImg;

  public final FrameLayout cleanCacheLayout;

  public final TextView cleanCacheTv;

  public final RelativeLayout clickWidgetVibrationLayout;

  public final RelativeLayout darkModeLayout;

  /**
   * The four Switch fields are typed as Switch, so bind fails with ClassCastException if the
   * layout declares a different view class under those ids.
   */
  public final Switch darkModeRb;

  public final TextView darkModeSummaryTv;

  public final TextView darkModeTitleTv;

  public final RelativeLayout deviceManagerLayout;

  public final Switch deviceManagerRb;

  public final TextView deviceManagerTitle;

  public final RelativeLayout extraWidgetLayout;

  public final Switch extraWidgetRb;

  public final TextView extraWidgetTitleTv;

  public final FrameLayout nightColorLayout;

  public final LinearLayout topLayout;

  public final Switch vibrateRb;

  public final TextView vibrateTitleTv;

  public final RelativeLayout widgetOrientation;

  public final TextView widgetOrientationDisplayTv;

  public final TextView widgetOrientationTitleTv;

  public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated without parent layout params and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  public static ActivitySettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, when given, still supplies layout params,
    // and addView below attaches only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind calls this, after every view was found; the parameter order must match the argument
   * order in bind's constructor call, since several adjacent parameters share a type and a swap
   * would still compile.
   */
  private ActivitySettingsBinding(LinearLayout rootView, ImageView backImg,
      FrameLayout cleanCacheLayout, TextView cleanCacheTv,
      RelativeLayout clickWidgetVibrationLayout, RelativeLayout darkModeLayout,
      Switch darkModeRb, TextView darkModeSummaryTv,
      TextView darkModeTitleTv, RelativeLayout deviceManagerLayout,
      Switch deviceManagerRb, TextView deviceManagerTitle,
      RelativeLayout extraWidgetLayout, Switch extraWidgetRb,
      TextView extraWidgetTitleTv, FrameLayout nightColorLayout,
      LinearLayout topLayout, Switch vibrateRb,
      TextView vibrateTitleTv, RelativeLayout widgetOrientation,
      TextView widgetOrientationDisplayTv, TextView widgetOrientationTitleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.cleanCacheLayout = cleanCacheLayout;
    this.cleanCacheTv = cleanCacheTv;
    this.clickWidgetVibrationLayout = clickWidgetVibrationLayout;
    this.darkModeLayout = darkModeLayout;
    this.darkModeRb = darkModeRb;
    this.darkModeSummaryTv = darkModeSummaryTv;
    this.darkModeTitleTv = darkModeTitleTv;
    this.deviceManagerLayout = deviceManagerLayout;
    this.deviceManagerRb = deviceManagerRb;
    this.deviceManagerTitle = deviceManagerTitle;
    this.extraWidgetLayout = extraWidgetLayout;
    this.extraWidgetRb = extraWidgetRb;
    this.extraWidgetTitleTv = extraWidgetTitleTv;
    this.nightColorLayout = nightColorLayout;
    this.topLayout = topLayout;
    this.vibrateRb = vibrateRb;
    this.vibrateTitleTv = vibrateTitleTv;
    this.widgetOrientation = widgetOrientation;
    this.widgetOrientationDisplayTv = widgetOrientationDisplayTv;
    this.widgetOrientationTitleTv = widgetOrientationTitleTv;
  }

  public static ActivitySettingsBinding bind(View rootView) {
    // Declared before the labeled block so its last value survives a break and can be reported
    // after it.
    int id;
    // Leaving this block by break is the only way to reach the throw below; the normal path
    // returns from inside it.
    missingId: {
      // Every step sets id first, then looks up and casts, then breaks on null; keep that order
      // when adding a view or the error will name the wrong id.
      id = R.id.back_img;
      ImageView backImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.clean_cache_layout;
      FrameLayout cleanCacheLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (cleanCacheLayout == null) {
        break missingId;
      }

      id = R.id.clean_cache_tv;
      TextView cleanCacheTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (cleanCacheTv == null) {
        break missingId;
      }

      id = R.id.click_widget_vibration_layout;
      RelativeLayout clickWidgetVibrationLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (clickWidgetVibrationLayout == null) {
        break missingId;
      }

      id = R.id.dark_mode_layout;
      RelativeLayout darkModeLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (darkModeLayout == null) {
        break missingId;
      }

      id = R.id.dark_mode_rb;
      Switch darkModeRb = (Switch) PinyinHelper.findChildViewById(id, rootView);
      // Example: if dark_mode_rb is absent, five lookups have succeeded, id is R.id.dark_mode_rb
      // at this check, and the resulting message ends with id/dark_mode_rb.
      if (darkModeRb == null) {
        break missingId;
      }

      id = R.id.dark_mode_summary_tv;
      TextView darkModeSummaryTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (darkModeSummaryTv == null) {
        break missingId;
      }

      id = R.id.dark_mode_title_tv;
      TextView darkModeTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (darkModeTitleTv == null) {
        break missingId;
      }

      id = R.id.device_manager_layout;
      RelativeLayout deviceManagerLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (deviceManagerLayout == null) {
        break missingId;
      }

      id = R.id.device_manager_rb;
      Switch deviceManagerRb = (Switch) PinyinHelper.findChildViewById(id, rootView);
      if (deviceManagerRb == null) {
        break missingId;
      }

      id = R.id.device_manager_title;
      TextView deviceManagerTitle = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (deviceManagerTitle == null) {
        break missingId;
      }

      id = R.id.extra_widget_layout;
      RelativeLayout extraWidgetLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (extraWidgetLayout == null) {
        break missingId;
      }

      id = R.id.extra_widget_rb;
      Switch extraWidgetRb = (Switch) PinyinHelper.findChildViewById(id, rootView);
      if (extraWidgetRb == null) {
        break missingId;
      }

      id = R.id.extra_widget_title_tv;
      TextView extraWidgetTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (extraWidgetTitleTv == null) {
        break missingId;
      }

      id = R.id.night_color_layout;
      FrameLayout nightColorLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (nightColorLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.vibrate_rb;
      Switch vibrateRb = (Switch) PinyinHelper.findChildViewById(id, rootView);
      if (vibrateRb == null) {
        break missingId;
      }

      id = R.id.vibrate_title_tv;
      TextView vibrateTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (vibrateTitleTv == null) {
        break missingId;
      }

      id = R.id.widget_orientation;
      RelativeLayout widgetOrientation = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (widgetOrientation == null) {
        break missingId;
      }

      id = R.id.widget_orientation_display_tv;
      TextView widgetOrientationDisplayTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (widgetOrientationDisplayTv == null) {
        break missingId;
      }

      id = R.id.widget_orientation_title_tv;
      TextView widgetOrientationTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (widgetOrientationTitleTv == null) {
        break missingId;
      }

      // Runs only after all 21 checks pass; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivitySettingsBinding((LinearLayout) rootView, backImg, cleanCacheLayout,
          cleanCacheTv, clickWidgetVibrationLayout, darkModeLayout, darkModeRb, darkModeSummaryTv,
          darkModeTitleTv, deviceManagerLayout, deviceManagerRb, deviceManagerTitle,
          extraWidgetLayout, extraWidgetRb, extraWidgetTitleTv, nightColorLayout, topLayout,
          vibrateRb, vibrateTitleTv, widgetOrientation, widgetOrientationDisplayTv,
          widgetOrientationTitleTv);
    }
    // Resolved only on failure, so a successful bind never touches resources; the name comes back
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to the fixed prefix, and the result is thrown as a
    // NullPointerException rather than returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
