/*
 * Inflates or binds the album shape layout and exposes its LinearLayout root and its RadioGroup.
 * Only the three-argument inflate is offered, and it ends in bind. bind fetches
 * square_toggle_group with PinyinHelper.findChildView and throws a NullPointerException naming
 * that id when the lookup returns null.
 */
package com.jalnezo.widget.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * Typed references to the album shape layout: the group of its round and square buttons.
 */
public final class AppwidgetMusicViewFeatureMusicAlbumShapeBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup squareToggleGroup;

  private AppwidgetMusicViewFeatureMusicAlbumShapeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup squareToggleGroup) {
    this.rootView = rootView;
    this.squareToggleGroup = squareToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetMusicViewFeatureMusicAlbumShapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params while the inflater does not attach, so bind gets the layout's
    // own root even when addView attaches it below.
    View root = inflater.inflate(R.layout.appwidget_music_view_feature_music_album_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetMusicViewFeatureMusicAlbumShapeBinding bind(@NonNull View rootView) {
    RadioGroup squareToggleGroup = PinyinHelper.findChildView(R.id.square_toggle_group, rootView);
    if (squareToggleGroup == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.square_toggle_group)));
    }
    // The cast to LinearLayout throws ClassCastException if the layout root has another type.
    return new AppwidgetMusicViewFeatureMusicAlbumShapeBinding((LinearLayout) rootView, squareToggleGroup);
  }
}
