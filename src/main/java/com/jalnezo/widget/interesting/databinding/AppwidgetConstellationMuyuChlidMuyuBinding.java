/*
 * Inflates or wraps a layout whose root is a FrameLayout and exposes its one required ImageView as
 * a final field. Both inflate overloads end in bind, which looks the child up by id and passes it
 * with the root to the private constructor. Any instance therefore holds non-null views fixed at
 * creation, and a missing child yields an exception instead of an instance.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetConstellationMuyuChlidMuyuBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView muyuImg;

  @NonNull
  public static AppwidgetConstellationMuyuChlidMuyuBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetConstellationMuyuChlidMuyuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root itself, which bind needs; attaching is done by
    // hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_constellation_muyu_chlid_muyu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private AppwidgetConstellationMuyuChlidMuyuBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView muyuImg) {
    this.rootView = rootView;
    this.muyuImg = muyuImg;
  }

  @NonNull
  public static AppwidgetConstellationMuyuChlidMuyuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      ImageView muyuImg = (ImageView) PinyinHelper.findChildViewById(R.id.muyu_img, rootView);
      if (muyuImg == null) {
        id = R.id.muyu_img;
        break missingId;
      }
      // The root is cast to FrameLayout, so a root of any other class fails here with a
      // ClassCastException.
      return new AppwidgetConstellationMuyuChlidMuyuBinding((FrameLayout) rootView, muyuImg);
    }
    // getResourceName gives the package:id/muyu_img form, so the message names the exact id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
