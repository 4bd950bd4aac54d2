/*
 * Binds the view_control_seekbar layout into a caller-supplied parent, exposing an icon ImageView,
 * an IndicatorSeekBar and two FrameLayout wrappers. inflate attaches the layout's content directly
 * to the parent and then calls bind on that parent, so the parent itself becomes the binding's
 * root. bind resolves icon_img, indicatorSeekBar, wrap_seekbar_down and wrap_seekbar_up in that
 * order. It throws NullPointerException naming the first one that is absent.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;
import com.warkiz.widget.IndicatorSeekBar;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ViewControlSeekbarBinding implements unnamed.BindingRoot {
  /**
   * Kept as a plain View with no cast, because the root is whatever ViewGroup the caller passed to
   * inflate.
   */
  @NonNull
  private final android.view.View rootView;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final IndicatorSeekBar indicatorSeekBar;

  @NonNull
  public final FrameLayout wrapSeekbarDown;

  @NonNull
  public final FrameLayout wrapSeekbarUp;

  private ViewControlSeekbarBinding(@NonNull android.view.View rootView,
      @NonNull ImageView iconImg, @NonNull IndicatorSeekBar indicatorSeekBar,
      @NonNull FrameLayout wrapSeekbarDown, @NonNull FrameLayout wrapSeekbarUp) {
    this.rootView = rootView;
    this.iconImg = iconImg;
    this.indicatorSeekBar = indicatorSeekBar;
    this.wrapSeekbarDown = wrapSeekbarDown;
    this.wrapSeekbarUp = wrapSeekbarUp;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControlSeekbarBinding bind(@NonNull android.view.View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon_img;
      ImageView iconImg = (ImageView) PinyinHelper.findViewById(id, rootView);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.indicatorSeekBar;
      IndicatorSeekBar indicatorSeekBar = (IndicatorSeekBar) PinyinHelper.findViewById(id, rootView);
      if (indicatorSeekBar == null) {
        break missingId;
      }

      id = R.id.wrap_seekbar_down;
      FrameLayout wrapSeekbarDown = (FrameLayout) PinyinHelper.findViewById(id, rootView);
      if (wrapSeekbarDown == null) {
        break missingId;
      }

      id = R.id.wrap_seekbar_up;
      FrameLayout wrapSeekbarUp = (FrameLayout) PinyinHelper.findViewById(id, rootView);
      if (wrapSeekbarUp == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, so every public field is set.
      return new ViewControlSeekbarBinding(rootView, iconImg, indicatorSeekBar, wrapSeekbarDown,
          wrapSeekbarUp);
    }
    // For example, with icon_img and indicatorSeekBar present but wrap_seekbar_down absent, id is
    // R.id.wrap_seekbar_down, and wrap_seekbar_up is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewControlSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the content to parent, so bind is passed
    // parent, the view that now holds it.
    inflater.inflate(R.layout.view_control_seekbar, parent);
    return bind(parent);
  }
}
