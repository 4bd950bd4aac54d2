/*
 * Builds a holder for the activity_test_shortcut_item layout that keeps its RelativeLayout root
 * and four child views, two images and two texts. Both inflate overloads end in bind, which looks
 * up each child by id and builds the holder only when all four exist, so a layout missing one
 * fails as soon as it is bound.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivityTestShortcutItemBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView apkIcon;

  @NonNull
  public final TextView apkLabel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public static ActivityTestShortcutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestShortcutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_shortcut_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ActivityTestShortcutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView apkIcon, @NonNull TextView apkLabel, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.apkIcon = apkIcon;
    this.apkLabel = apkLabel;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static ActivityTestShortcutItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the first missing view. If apk_icon and
    // apk_label are found but icon is not, the message names icon and title is never checked.
    missingId: {
      id = R.id.apk_icon;
      ImageView apkIcon = (ImageView) PinyinHelper.findViewById(id, rootView);
      if (apkIcon == null) {
        break missingId;
      }

      id = R.id.apk_label;
      TextView apkLabel = (TextView) PinyinHelper.findViewById(id, rootView);
      if (apkLabel == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) PinyinHelper.findViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) PinyinHelper.findViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new ActivityTestShortcutItemBinding((RelativeLayout) rootView, apkIcon, apkLabel,
          icon, title);
    }
    // getResourceName gives the readable package:type/name form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
