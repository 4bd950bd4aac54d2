/*
 * Exposes the views of the appwidget_clock_style_7 layout as typed, non-null fields: the analog
 * clock, the TextClock, four img_padding images, the square image, and the background, top and
 * view layouts. Inflation goes through either inflate method, which builds the tree from that
 * layout and calls bind on its root. bind walks ten ids in a fixed order, throws on the first one
 * not found, and otherwise creates the instance via the private constructor. bind also works on an
 * existing tree whose root is a RelativeLayout; that root backs both getRoot and parentLayout.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetClockStyle7Binding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnalogClock analogClock;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final TextClock hmTc;

  @NonNull
  public final ImageView imgPadding1;

  @NonNull
  public final ImageView imgPadding2;

  @NonNull
  public final ImageView imgPadding3;

  @NonNull
  public final ImageView imgPadding4;

  /**
   * Not an id lookup: bind places the root view here, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Private constructor; bind calls it only once all views are known to be non-null.
   */
  private AppwidgetClockStyle7Binding(@NonNull RelativeLayout rootView,
      @NonNull AnalogClock analogClock, @NonNull FrameLayout bgLayout, @NonNull TextClock hmTc,
      @NonNull ImageView imgPadding1, @NonNull ImageView imgPadding2,
      @NonNull ImageView imgPadding3, @NonNull ImageView imgPadding4,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView square,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.bgLayout = bgLayout;
    this.hmTc = hmTc;
    this.imgPadding1 = imgPadding1;
    this.imgPadding2 = imgPadding2;
    this.imgPadding3 = imgPadding3;
    this.imgPadding4 = imgPadding4;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockStyle7Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither given layout params from a parent nor attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockStyle7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The parent serves only for layout params, and
    // addView attaches afterwards so bind works on the inflated root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.appwidget_clock_style_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockStyle7Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup first stores its id, so a break exits with id naming the missing view. If
    // everything through img_padding_3 resolves but img_padding_4 does not, the error names
    // img_padding_4 and square onward are never looked up.
    missingId: {
      id = R.id.analog_clock;
      AnalogClock analogClock = (AnalogClock) PinyinHelper.findChildView(id, rootView);
      if (analogClock == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findChildView(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.hm_tc;
      TextClock hmTc = (TextClock) PinyinHelper.findChildView(id, rootView);
      if (hmTc == null) {
        break missingId;
      }

      id = R.id.img_padding_1;
      // A view of another type under this id throws ClassCastException rather than the
      // missing-view exception.
      ImageView imgPadding1 = (ImageView) PinyinHelper.findChildView(id, rootView);
      if (imgPadding1 == null) {
        break missingId;
      }

      id = R.id.img_padding_2;
      ImageView imgPadding2 = (ImageView) PinyinHelper.findChildView(id, rootView);
      if (imgPadding2 == null) {
        break missingId;
      }

      id = R.id.img_padding_3;
      ImageView imgPadding3 = (ImageView) PinyinHelper.findChildView(id, rootView);
      if (imgPadding3 == null) {
        break missingId;
      }

      id = R.id.img_padding_4;
      ImageView imgPadding4 = (ImageView) PinyinHelper.findChildView(id, rootView);
      if (imgPadding4 == null) {
        break missingId;
      }

      // Reuses the root rather than looking up an id, so it has no null check; a root of another
      // type throws ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findChildView(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findChildView(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findChildView(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // Every one of the ten lookups returned a view.
      return new AppwidgetClockStyle7Binding((RelativeLayout) rootView, analogClock, bgLayout,
          hmTc, imgPadding1, imgPadding2, imgPadding3, imgPadding4, parentLayout, square,
          wgtTopLayout, wgtViewLayout);
    }
    // getResourceName maps the failing id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
