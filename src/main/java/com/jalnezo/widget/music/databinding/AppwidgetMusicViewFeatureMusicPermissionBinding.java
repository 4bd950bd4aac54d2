/*
 * Inflates or binds the music permission layout and exposes its LinearLayout root, the entry row
 * and the subtitle text. The three-argument inflate ends in bind, which looks up
 * entry_music_layout and then feature_subtitle_tv with PinyinHelper.findChildView. A
 * NullPointerException naming the missing id is thrown when either view is absent.
 */
package com.jalnezo.widget.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * Typed references to the music permission layout: the notification access entry and its state.
 */
public final class AppwidgetMusicViewFeatureMusicPermissionBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout entryMusicLayout;

  @NonNull
  public final TextView featureSubtitleTv;

  private AppwidgetMusicViewFeatureMusicPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout entryMusicLayout, @NonNull TextView featureSubtitleTv) {
    this.rootView = rootView;
    this.entryMusicLayout = entryMusicLayout;
    this.featureSubtitleTv = featureSubtitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetMusicViewFeatureMusicPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_music_view_feature_music_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetMusicViewFeatureMusicPermissionBinding bind(@NonNull View rootView) {
    // id starts at the entry row and is reassigned only once that row is found, so the message
    // names entry_music_layout when the row is missing and feature_subtitle_tv when only the
    // subtitle is missing; the subtitle is not looked up if the row is absent.
    int id = R.id.entry_music_layout;
    LinearLayout entryMusicLayout = PinyinHelper.findChildView(id, rootView);
    if (entryMusicLayout != null) {
      id = R.id.feature_subtitle_tv;
      TextView featureSubtitleTv = PinyinHelper.findChildView(id, rootView);
      if (featureSubtitleTv != null) {
        return new AppwidgetMusicViewFeatureMusicPermissionBinding((LinearLayout) rootView,
            entryMusicLayout, featureSubtitleTv);
      }
    }
    // Reached by falling out of either if; a successful bind returns before this line.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
