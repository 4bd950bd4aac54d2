/*
 * Gives code a typed handle on the title_3 layout: a FrameLayout root plus one ImageView,
 * titleImg, that must exist. The two inflate overloads create the views and hand the root to bind.
 * bind fails fast with an exception if titleImg cannot be found, and otherwise builds the instance
 * through the private constructor.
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

public final class AppwidgetConstellationMuyuChlidTitle3Binding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public static AppwidgetConstellationMuyuChlidTitle3Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetConstellationMuyuChlidTitle3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the view is attached separately so
    // the returned root stays the layout root.
    View root = inflater.inflate(R.layout.appwidget_constellation_muyu_chlid_title_3, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private AppwidgetConstellationMuyuChlidTitle3Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.titleImg = titleImg;
  }

  @NonNull
  public static AppwidgetConstellationMuyuChlidTitle3Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      ImageView titleImg = (ImageView) PinyinHelper.findChildViewById(R.id.title_img, rootView);
      if (titleImg == null) {
        id = R.id.title_img;
        break missingId;
      }
      // Casting the root to FrameLayout throws ClassCastException if the view passed to bind has
      // another class.
      return new AppwidgetConstellationMuyuChlidTitle3Binding((FrameLayout) rootView, titleImg);
    }
    // The numeric id is turned into its resource name so the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
