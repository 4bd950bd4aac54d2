/*
 * Binds the activity_main layout, rooted at a RelativeLayout, to seven typed children: a
 * FrameLayout container, a plain View divider, a RelativeLayout fullContainer and four
 * LinearLayouts. Both inflate overloads end in bind, which checks the children in field order and
 * casts the root last. A successful call yields a binding whose fields are all non-null, and a
 * failed one throws before any instance exists.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivityMainBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as a plain View, so bind stores whatever view carries R.id.divider with no cast.
   */
  @NonNull
  public final View divider;

  /**
   * fullContainer is a separate RelativeLayout child found by id. It is not the root, which
   * getRoot returns from the private field.
   */
  @NonNull
  public final RelativeLayout fullContainer;

  @NonNull
  public final LinearLayout menuBar;

  @NonNull
  public final LinearLayout navMenuDiscover;

  @NonNull
  public final LinearLayout navMenuEdit;

  @NonNull
  public final LinearLayout navMenuMy;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull View divider, @NonNull RelativeLayout fullContainer, @NonNull LinearLayout menuBar,
      @NonNull LinearLayout navMenuDiscover, @NonNull LinearLayout navMenuEdit,
      @NonNull LinearLayout navMenuMy) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.fullContainer = fullContainer;
    this.menuBar = menuBar;
    this.navMenuDiscover = navMenuDiscover;
    this.navMenuEdit = navMenuEdit;
    this.navMenuMy = navMenuMy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so no parent
    // layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so inflate returns the layout root and not
    // the parent; bind then searches from that root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The label scopes the success path. Every null check breaks out here, so reaching the code
    // after the block always means one lookup failed, and id names it.
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = PinyinHelper.findChildViewById(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.full_container;
      RelativeLayout fullContainer = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (fullContainer == null) {
        break missingId;
      }

      id = R.id.menu_bar;
      LinearLayout menuBar = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (menuBar == null) {
        break missingId;
      }

      id = R.id.nav_menu_discover;
      LinearLayout navMenuDiscover = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (navMenuDiscover == null) {
        break missingId;
      }

      id = R.id.nav_menu_edit;
      LinearLayout navMenuEdit = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (navMenuEdit == null) {
        break missingId;
      }

      // nav_menu_my is checked last, so it is reported only when all six earlier children are
      // present.
      id = R.id.nav_menu_my;
      LinearLayout navMenuMy = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (navMenuMy == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, container, divider, fullContainer,
          menuBar, navMenuDiscover, navMenuEdit, navMenuMy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
