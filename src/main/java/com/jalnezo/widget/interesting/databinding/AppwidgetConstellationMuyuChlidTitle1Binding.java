/*
 * Turns the title_1 layout into an object whose FrameLayout root and single required ImageView are
 * reachable as typed fields. Callers use an inflate overload or call bind on an existing view.
 * Either way bind resolves titleImg, and construction only happens once that lookup has succeeded.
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

public final class AppwidgetConstellationMuyuChlidTitle1Binding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public static AppwidgetConstellationMuyuChlidTitle1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetConstellationMuyuChlidTitle1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false keeps the returned view as the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.appwidget_constellation_muyu_chlid_title_1, parent, false);
    if (attachToParent) {
      // Attaching after inflation means bind still receives the layout root; a null parent with
      // attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private AppwidgetConstellationMuyuChlidTitle1Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.titleImg = titleImg;
  }

  @NonNull
  public static AppwidgetConstellationMuyuChlidTitle1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      ImageView titleImg = (ImageView) PinyinHelper.findChildViewById(R.id.title_img, rootView);
      if (titleImg == null) {
        id = R.id.title_img;
        break missingId;
      }
      // Reached only when titleImg was found; the cast requires the root to be a FrameLayout.
      return new AppwidgetConstellationMuyuChlidTitle1Binding((FrameLayout) rootView, titleImg);
    }
    // Only reached through the break above, so id always holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
