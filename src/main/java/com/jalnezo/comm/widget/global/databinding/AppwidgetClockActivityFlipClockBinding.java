/*
 * Binds a screen layout with a RelativeLayout root holding a DrawerLayout, a FrameLayout and an
 * included settings view. Bind finds the two containers, then finds the included view by id. It
 * passes that view to AppwidgetClockActivityViewSettingBinding.bind, so the settings children are
 * checked too. The nested binding is kept in the setting field, and both inflate overloads end in
 * this bind.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetClockActivityFlipClockBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final DrawerLayout drawerLayout;

  @Nullable
  public final FrameLayout flipClockWrap;

  /**
   * This field holds a nested binding rather than a raw view, so its own fields reach the children
   * inside the included layout.
   */
  @Nullable
  public final AppwidgetClockActivityViewSettingBinding setting;

  private AppwidgetClockActivityFlipClockBinding(@NonNull RelativeLayout rootView,
      @Nullable DrawerLayout drawerLayout, @Nullable FrameLayout flipClockWrap,
      @Nullable AppwidgetClockActivityViewSettingBinding setting) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.flipClockWrap = flipClockWrap;
    this.setting = setting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockActivityFlipClockBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = (DrawerLayout) PinyinHelper.findChildViewById(id, rootView);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.flipClockWrap;
      FrameLayout flipClockWrap = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (flipClockWrap == null) {
        break missingId;
      }

      id = R.id.setting;
      // The included view is fetched as a plain View with no cast, because the nested bind decides
      // its type and casts it to ScrollView.
      View setting = PinyinHelper.findChildViewById(id, rootView);
      if (setting == null) {
        break missingId;
      }
      // Failures inside the nested bind throw from there with the nested child's id, so they never
      // reach this method's missingId handler.
      AppwidgetClockActivityViewSettingBinding binding_setting = AppwidgetClockActivityViewSettingBinding.bind(setting);

      return new AppwidgetClockActivityFlipClockBinding((RelativeLayout) rootView, drawerLayout,
          flipClockWrap, binding_setting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AppwidgetClockActivityFlipClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView only when attachToParent is set; the parent is passed only
    // so the root gets matching layout params.
    View root = inflater.inflate(R.layout.appwidget_clock_activity_flip_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockActivityFlipClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
