/*
 * Gives typed access to a LinearLayout-rooted clock card preview layout and its two required
 * children, a TextView and a FrameLayout. Both inflate methods inflate
 * R.layout.appwidget_clock_card_analog_73_preview and pass the root to bind. bind looks up each
 * child by id and then either builds the binding or throws, so an instance never holds a null
 * view. Callers place getRoot() in their hierarchy and fill it through the public fields.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

/**
 * Binding for the 7:03 clock preview: its background frame and the hour text.
 */
public final class AppwidgetClockCardAnalog73PreviewBinding implements BindingRoot {
  /**
   * The layout's own root view, the same object given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView analogHour;

  @NonNull
  public final FrameLayout bgLayout;

  /**
   * Private, so bind is the only way to get an instance and it runs only after both lookups
   * succeed.
   */
  private AppwidgetClockCardAnalog73PreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView analogHour, @NonNull FrameLayout bgLayout) {
    this.rootView = rootView;
    this.analogHour = analogHour;
    this.bgLayout = bgLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockCardAnalog73PreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from one, so its layout_* attributes are not
    // applied; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockCardAnalog73PreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so LayoutInflater can build LayoutParams for
    // the root, and attaching is left to addView so the returned View is the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.appwidget_clock_card_analog_73_preview, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockCardAnalog73PreviewBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // A failed lookup breaks to the throw below, and reaching the return means both children were
    // found.
    missingId: {
      id = R.id.analog_hour;
      TextView analogHour = (TextView) PinyinHelper.findChildView(R.id.analog_hour, rootView);
      if (analogHour == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findChildView(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      // A rootView that is not a LinearLayout makes this cast throw ClassCastException.
      return new AppwidgetClockCardAnalog73PreviewBinding((LinearLayout) rootView,
          analogHour, bgLayout);
    }
    // getResourceName gives "package:type/entry", so a missing analog_hour yields a message ending
    // in "package:id/analog_hour".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
