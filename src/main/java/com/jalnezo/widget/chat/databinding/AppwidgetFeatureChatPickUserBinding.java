/*
 * Inflates the pick-user feature layout and binds its title text, friend nickname text and
 * pick-user frame to typed fields under a LinearLayout root. bind looks the three ids up in that
 * order and builds the instance only if all are found; otherwise it throws with the first missing
 * name.
 */
package com.jalnezo.widget.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetFeatureChatPickUserBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView friendNickTv;

  @NonNull
  public final FrameLayout pickUserLayout;

  private AppwidgetFeatureChatPickUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull TextView friendNickTv,
      @NonNull FrameLayout pickUserLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.friendNickTv = friendNickTv;
    this.pickUserLayout = pickUserLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetFeatureChatPickUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetFeatureChatPickUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent shape the layout params. A
    // true attachToParent then needs that parent to be non-null for addView.
    View root = inflater.inflate(R.layout.appwidget_feature_chat_pick_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetFeatureChatPickUserBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Any break leaves the block for the throw below, so reaching that statement means exactly one
    // lookup failed and id names it.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.friend_nick_tv;
      TextView friendNickTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (friendNickTv == null) {
        break missingId;
      }

      id = R.id.pick_user_layout;
      FrameLayout pickUserLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (pickUserLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException instead of returning.
      return new AppwidgetFeatureChatPickUserBinding((LinearLayout) rootView, featureTitleTv,
          friendNickTv, pickUserLayout);
    }
    // For example, if feature_title_tv is found but friend_nick_tv is not, id is
    // R.id.friend_nick_tv, and pick_user_layout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
