/*
 * Inflates the update-nickname feature layout and binds its title text, own-nickname text and
 * update-nickname frame to typed fields under a LinearLayout root. bind checks the three ids in
 * order and constructs the instance only when all are found; otherwise it throws a
 * NullPointerException naming the first missing one.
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

public final class AppwidgetFeatureChatUpdateNickBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView myNickTv;

  @NonNull
  public final FrameLayout updateNickLayout;

  private AppwidgetFeatureChatUpdateNickBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull TextView myNickTv,
      @NonNull FrameLayout updateNickLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.myNickTv = myNickTv;
    this.updateNickLayout = updateNickLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetFeatureChatUpdateNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetFeatureChatUpdateNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params while attachToRoot stays false. Attachment happens
    // afterwards only on request, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_feature_chat_update_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetFeatureChatUpdateNickBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // A failed lookup breaks straight to the throw after this block, while a complete set returns
    // from inside it.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.my_nick_tv;
      TextView myNickTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (myNickTv == null) {
        break missingId;
      }

      id = R.id.update_nick_layout;
      FrameLayout updateNickLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (updateNickLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, after all three ids were found.
      return new AppwidgetFeatureChatUpdateNickBinding((LinearLayout) rootView, featureTitleTv,
          myNickTv, updateNickLayout);
    }
    // For example, if feature_title_tv is absent, the first check breaks with id still set to
    // R.id.feature_title_tv. Neither my_nick_tv nor update_nick_layout is looked up, even if one
    // of them is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
