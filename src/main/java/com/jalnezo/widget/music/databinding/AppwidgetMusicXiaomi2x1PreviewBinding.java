/*
 * Binds the 2x1 music preview layout and exposes its FrameLayout root and six child views. bind
 * walks a fixed id array and fetches each view with PinyinHelper.findChildView into a parallel
 * array, throwing on the first null. It then hands the array to the private constructor, which
 * casts each slot by its position.
 */
package com.jalnezo.widget.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * Typed references to the 2x1 music preview: its background, cover, cover background, title,
 * tips and next button.
 */
public final class AppwidgetMusicXiaomi2x1PreviewBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView musicBgImg;

  @NonNull
  public final ImageView albumBg;

  @NonNull
  public final ImageView album;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ImageView nextBtn;

  /**
   * Slot i holds the view for ids[i] in bind, so the two orders must match; swapping R.id.title
   * and R.id.album in that array would make these casts fail with ClassCastException.
   */
  private AppwidgetMusicXiaomi2x1PreviewBinding(@NonNull FrameLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.musicBgImg = (ImageView) views[0];
    this.albumBg = (ImageView) views[1];
    this.album = (ImageView) views[2];
    this.title = (TextView) views[3];
    this.tips = (TextView) views[4];
    this.nextBtn = (ImageView) views[5];
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetMusicXiaomi2x1PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container and is attached
    // nowhere.
    return bind(inflater.inflate(R.layout.appwidget_music_xiaomi_2x1_preview, null, false));
  }

  @NonNull
  public static AppwidgetMusicXiaomi2x1PreviewBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.music_bg_img, R.id.album_bg, R.id.album, R.id.title, R.id.tips, R.id.next_btn};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Checked right after each lookup, so later ids are never fetched once one is missing; a
      // missing R.id.tips at index 4 throws before next_btn is looked up.
      views[i] = PinyinHelper.findChildView(ids[i], rootView);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new AppwidgetMusicXiaomi2x1PreviewBinding((FrameLayout) rootView, views);
  }
}
