/*
 * Wraps the title_4 layout so its FrameLayout root and required ImageView titleImg are available
 * as fields. Inflation runs through the two inflate overloads into bind. bind looks up titleImg,
 * throws if it is absent, and only then calls the private constructor, so fields are set once and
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

public final class AppwidgetConstellationMuyuChlidTitle4Binding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public static AppwidgetConstellationMuyuChlidTitle4Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached binding: no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetConstellationMuyuChlidTitle4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the call returns the inflated root, not the parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.appwidget_constellation_muyu_chlid_title_4, parent, false);
    if (attachToParent) {
      // Adds the root only on request, and only after inflation; a null parent here is not
      // allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private AppwidgetConstellationMuyuChlidTitle4Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.titleImg = titleImg;
  }

  @NonNull
  public static AppwidgetConstellationMuyuChlidTitle4Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      ImageView titleImg = (ImageView) PinyinHelper.findChildViewById(R.id.title_img, rootView);
      if (titleImg == null) {
        id = R.id.title_img;
        break missingId;
      }
      // Only reached once titleImg resolved; the root must be a FrameLayout for this cast.
      return new AppwidgetConstellationMuyuChlidTitle4Binding((FrameLayout) rootView, titleImg);
    }
    // Only reachable via break, so id is set; resolving it yields a name such as
    // package:id/title_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
