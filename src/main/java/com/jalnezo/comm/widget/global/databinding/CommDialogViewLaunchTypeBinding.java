/*
 * Binds comm_dialog_view_launch_type, a ScrollView whose content includes ten FrameLayout entries
 * and a tip TextView. inflate builds the tree, and bind finds each of the eleven children by id
 * through PinyinHelper.findChildViewById in a fixed order. bind stops at the first absent child
 * and throws a NullPointerException that names it. The root is exposed both through getRoot and as
 * parentLayout, and every field of a returned binding is non-null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommDialogViewLaunchTypeBinding implements BindingRoot {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout appList;

  @NonNull
  public final FrameLayout appShortcutStart;

  @NonNull
  public final FrameLayout customSchema;

  @NonNull
  public final FrameLayout flipClock;

  @NonNull
  public final FrameLayout lockScreen;

  @NonNull
  public final FrameLayout miniApp;

  @NonNull
  public final FrameLayout openDesignUi;

  /**
   * The same ScrollView as rootView; bind assigns the cast root rather than looking up an id.
   */
  @NonNull
  public final ScrollView parentLayout;

  @NonNull
  public final FrameLayout startWeb;

  /**
   * The only child here that is a TextView rather than a FrameLayout.
   */
  @NonNull
  public final TextView tipTv;

  @NonNull
  public final FrameLayout volumeDown;

  @NonNull
  public final FrameLayout volumeUp;

  /**
   * Arguments follow field order, and bind passes them by position; because ten of them share the
   * FrameLayout type, a swapped pair would still compile and bind the wrong views.
   */
  private CommDialogViewLaunchTypeBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout appList, @NonNull FrameLayout appShortcutStart,
      @NonNull FrameLayout customSchema, @NonNull FrameLayout flipClock,
      @NonNull FrameLayout lockScreen, @NonNull FrameLayout miniApp,
      @NonNull FrameLayout openDesignUi, @NonNull ScrollView parentLayout,
      @NonNull FrameLayout startWeb, @NonNull TextView tipTv, @NonNull FrameLayout volumeDown,
      @NonNull FrameLayout volumeUp) {
    this.rootView = rootView;
    this.appList = appList;
    this.appShortcutStart = appShortcutStart;
    this.customSchema = customSchema;
    this.flipClock = flipClock;
    this.lockScreen = lockScreen;
    this.miniApp = miniApp;
    this.openDesignUi = openDesignUi;
    this.parentLayout = parentLayout;
    this.startWeb = startWeb;
    this.tipTv = tipTv;
    this.volumeDown = volumeDown;
    this.volumeUp = volumeUp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommDialogViewLaunchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommDialogViewLaunchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the ScrollView root for bind's cast; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.comm_dialog_view_launch_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommDialogViewLaunchTypeBinding bind(@NonNull View rootView) {
    // Holds the id under test, so the shared error path names whichever view was not found.
    int id;
    // Lookups run from app_list to volume_up; if, say, lock_screen is absent, the break happens
    // after four successes with id equal to R.id.lock_screen, and mini_app onward are never
    // checked.
    missingId: {
      id = R.id.app_list;
      FrameLayout appList = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (appList == null) {
        break missingId;
      }

      id = R.id.app_shortcut_start;
      FrameLayout appShortcutStart = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (appShortcutStart == null) {
        break missingId;
      }

      id = R.id.custom_schema;
      FrameLayout customSchema = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (customSchema == null) {
        break missingId;
      }

      id = R.id.flip_clock;
      FrameLayout flipClock = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (flipClock == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      FrameLayout lockScreen = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.mini_app;
      FrameLayout miniApp = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (miniApp == null) {
        break missingId;
      }

      id = R.id.open_design_ui;
      FrameLayout openDesignUi = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (openDesignUi == null) {
        break missingId;
      }

      // Placed among the lookups, but it needs no check and leaves id unchanged because the root
      // is always present.
      ScrollView parentLayout = (ScrollView) rootView;

      id = R.id.start_web;
      FrameLayout startWeb = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (startWeb == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.volume_down;
      FrameLayout volumeDown = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (volumeDown == null) {
        break missingId;
      }

      id = R.id.volume_up;
      FrameLayout volumeUp = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (volumeUp == null) {
        break missingId;
      }

      // Reached only once all eleven lookups have returned non-null views.
      return new CommDialogViewLaunchTypeBinding((ScrollView) rootView, appList, appShortcutStart,
          customSchema, flipClock, lockScreen, miniApp, openDesignUi, parentLayout, startWeb, tipTv,
          volumeDown, volumeUp);
    }
    // Converts the id to its package:id/name form for the message, for example one ending in
    // id/lock_screen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
