/*
 * Gives typed access to the views of the appwidget_clock_card layout. Either inflate overload
 * builds the layout and passes its root to bind, which looks up every required child by ID and
 * only then calls the private constructor. A binding therefore never holds a missing view. The
 * root view is stored twice: as the private rootView returned by getRoot, and as the public
 * parentLayout. Nothing is shared between instances, and each lookup happens once, inside bind.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetClockCardBinding implements BindingRoot {
  /**
   * The inflated root after bind casts it to RelativeLayout; getRoot returns it, and parentLayout
   * refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final TextClock clockTv;

  @NonNull
  public final LinearLayout dateAreaLayout;

  @NonNull
  public final TextClock dateTv;

  /**
   * Never looked up by ID: bind assigns the root view itself here, so this field and rootView are
   * always the same instance.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final TextClock weekTv;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Private, so instances come only from bind, after every looked-up view has been checked for
   * null.
   */
  private AppwidgetClockCardBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bgLayout,
      @NonNull TextClock clockTv, @NonNull LinearLayout dateAreaLayout, @NonNull TextClock dateTv,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView square, @NonNull TextClock weekTv,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.clockTv = clockTv;
    this.dateAreaLayout = dateAreaLayout;
    this.dateTv = dateTv;
    this.parentLayout = parentLayout;
    this.square = square;
    this.weekTv = weekTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params derived from a parent, and it is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent still supplies layout params, and the
    // addView call below does the attaching. A caller passing attachToParent true must therefore
    // give a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.appwidget_clock_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bg_layout;
      // If a view exists under this ID but has another type, the cast throws ClassCastException,
      // which escapes bind instead of producing the missing-view message.
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.clock_tv;
      TextClock clockTv = (TextClock) PinyinHelper.findChildViewById(id, rootView);
      if (clockTv == null) {
        break missingId;
      }

      id = R.id.date_area_layout;
      LinearLayout dateAreaLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (dateAreaLayout == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextClock dateTv = (TextClock) PinyinHelper.findChildViewById(id, rootView);
      if (dateTv == null) {
        break missingId;
      }

      // The root needs no lookup, so this step can never take the missing-view path. A root that
      // is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextClock weekTv = (TextClock) PinyinHelper.findChildViewById(id, rootView);
      if (weekTv == null) {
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

      return new AppwidgetClockCardBinding((RelativeLayout) rootView, bgLayout, clockTv,
          dateAreaLayout, dateTv, parentLayout, square, weekTv, wgtTopLayout, wgtViewLayout);
    }
    // id still holds the last value assigned before the break, so the message names the absent
    // view. For example, if only week_tv is missing, six lookups succeed first and the message
    // ends with id/week_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
