/*
 * Inflates or binds the gold clock layout and keeps typed references to ten views: four alignment
 * images, the analog clock and its layout, a shape image, two inner layouts and the root itself as
 * parentLayout. Both inflate overloads end in bind, which looks the views up one at a time inside
 * a labelled block. The first missing view breaks out of the block, and the method throws a
 * NullPointerException naming that view's resource.
 */
package com.jalnezo.widget.stardewvalley.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * Every field is final and set once by the private constructor, and parentLayout and rootView
 * refer to the same RelativeLayout object.
 */
public final class AppwidgetStardewvalleyGoldClockFixBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alignBottom;

  @NonNull
  public final ImageView alignEnd;

  @NonNull
  public final ImageView alignStart;

  @NonNull
  public final ImageView alignTop;

  @NonNull
  public final AnalogClock analogClock;

  @NonNull
  public final RelativeLayout analogClockLayout;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetStardewvalleyGoldClockFixBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alignBottom, @NonNull ImageView alignEnd, @NonNull ImageView alignStart,
      @NonNull ImageView alignTop, @NonNull AnalogClock analogClock,
      @NonNull RelativeLayout analogClockLayout, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView shape, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.alignBottom = alignBottom;
    this.alignEnd = alignEnd;
    this.alignStart = alignStart;
    this.alignTop = alignTop;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.parentLayout = parentLayout;
    this.shape = shape;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetStardewvalleyGoldClockFixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetStardewvalleyGoldClockFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_stardewvalley_gold_clock_fix, parent, false);
    // The inflater uses the parent only for layout params; the root is attached by hand here, so
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetStardewvalleyGoldClockFixBinding bind(@NonNull View rootView) {
    // id holds the id of the view being looked up, so after a break it names the one that was
    // missing.
    int id;
    missingId: {
      // Each step sets id before its lookup; setting it after the lookup would leave the message
      // pointing at the previous view.
      id = R.id.align_bottom;
      ImageView alignBottom = PinyinHelper.findViewByIdRecursive(R.id.align_bottom, rootView);
      if (alignBottom == null) {
        break missingId;
      }

      id = R.id.align_end;
      ImageView alignEnd = PinyinHelper.findViewByIdRecursive(R.id.align_end, rootView);
      if (alignEnd == null) {
        break missingId;
      }

      id = R.id.align_start;
      ImageView alignStart = PinyinHelper.findViewByIdRecursive(R.id.align_start, rootView);
      if (alignStart == null) {
        break missingId;
      }

      id = R.id.align_top;
      ImageView alignTop = PinyinHelper.findViewByIdRecursive(R.id.align_top, rootView);
      if (alignTop == null) {
        break missingId;
      }

      id = R.id.analog_clock;
      AnalogClock analogClock = PinyinHelper.findViewByIdRecursive(R.id.analog_clock, rootView);
      if (analogClock == null) {
        break missingId;
      }

      id = R.id.analog_clock_layout;
      RelativeLayout analogClockLayout = PinyinHelper.findViewByIdRecursive(R.id.analog_clock_layout, rootView);
      if (analogClockLayout == null) {
        break missingId;
      }

      // The root is reused here without a lookup, so no id is set and this step can never cause a
      // break; the cast throws if the root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.shape;
      ImageView shape = PinyinHelper.findViewByIdRecursive(R.id.shape, rootView);
      if (shape == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = PinyinHelper.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = PinyinHelper.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root is passed once as rootView and
      // again as parentLayout.
      return new AppwidgetStardewvalleyGoldClockFixBinding((RelativeLayout) rootView, alignBottom,
          alignEnd, alignStart, alignTop, analogClock, analogClockLayout, parentLayout, shape,
          wgtTopLayout, wgtViewLayout);
    }
    // Control reaches this point only through a break, so id is the first id in lookup order whose
    // view was not found. For example, if align_end is missing, align_start and the later views
    // are never looked up, and the message names align_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
