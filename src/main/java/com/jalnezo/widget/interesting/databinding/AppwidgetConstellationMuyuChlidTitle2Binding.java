/*
 * Builds typed access to the title_2 layout, a FrameLayout root with one required ImageView named
 * titleImg. inflate creates the hierarchy and forwards it to bind. bind can also wrap a view
 * inflated elsewhere; it validates the child before calling the private constructor, so fields are
 * never null.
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

public final class AppwidgetConstellationMuyuChlidTitle2Binding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public static AppwidgetConstellationMuyuChlidTitle2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root keeps only its own layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetConstellationMuyuChlidTitle2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the FrameLayout root itself, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.appwidget_constellation_muyu_chlid_title_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so no binding is returned for an incomplete layout.
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private AppwidgetConstellationMuyuChlidTitle2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.titleImg = titleImg;
  }

  @NonNull
  public static AppwidgetConstellationMuyuChlidTitle2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      ImageView titleImg = (ImageView) PinyinHelper.findChildViewById(R.id.title_img, rootView);
      if (titleImg == null) {
        id = R.id.title_img;
        break missingId;
      }
      // Success path: titleImg exists, and the root is cast to FrameLayout for the constructor.
      return new AppwidgetConstellationMuyuChlidTitle2Binding((FrameLayout) rootView, titleImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the absent view; the message carries its full resource name,
    // such as package:id/title_img.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
