/*
 * Binds the activity_quick_start layout: a LinearLayout root holding two MaterialButtons, a
 * MaterialButtonToggleGroup, a Toolbar and a ViewPager, all required. inflate builds the tree and
 * passes it to bind, which looks the five children up by ID in declaration order. The first lookup
 * that returns null ends the search and becomes a NullPointerException carrying that view's
 * resource name; otherwise a binding holding all five is returned.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ActivityQuickStartBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAlipayMiniapp;

  @NonNull
  public final MaterialButton btnWechatMiniapp;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from bind with all five children found.
   */
  private ActivityQuickStartBinding(@NonNull LinearLayout rootView,
                                    @NonNull MaterialButton btnAlipayMiniapp,
                                    @NonNull MaterialButton btnWechatMiniapp,
                                    @NonNull MaterialButtonToggleGroup toggleButtonGroup,
                                    @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnAlipayMiniapp = btnAlipayMiniapp;
    this.btnWechatMiniapp = btnWechatMiniapp;
    this.toggleButtonGroup = toggleButtonGroup;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickStartBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView attaches afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_quick_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null: a missing toggle group, for example, sets id to
      // R.id.toggle_button_group and skips the toolbar and view pager lookups.
      MaterialButton btnAlipayMiniapp = (MaterialButton) PinyinHelper.requireView(R.id.btn_alipay_miniapp, rootView);
      if (btnAlipayMiniapp == null) {
        id = R.id.btn_alipay_miniapp;
        break missingId;
      }
      MaterialButton btnWechatMiniapp = (MaterialButton) PinyinHelper.requireView(R.id.btn_wechat_miniapp, rootView);
      if (btnWechatMiniapp == null) {
        id = R.id.btn_wechat_miniapp;
        break missingId;
      }
      MaterialButtonToggleGroup toggleButtonGroup = (MaterialButtonToggleGroup) PinyinHelper.requireView(R.id.toggle_button_group, rootView);
      if (toggleButtonGroup == null) {
        id = R.id.toggle_button_group;
        break missingId;
      }
      Toolbar toolbar = (Toolbar) PinyinHelper.requireView(R.id.toolbar, rootView);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      ViewPager viewPager = (ViewPager) PinyinHelper.requireView(R.id.view_pager, rootView);
      if (viewPager == null) {
        id = R.id.view_pager;
        break missingId;
      }
      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityQuickStartBinding((LinearLayout) rootView, btnAlipayMiniapp, btnWechatMiniapp,
          toggleButtonGroup, toolbar, viewPager);
    }
    // Reached only by a break, each of which sets id; getResourceName gives the full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
