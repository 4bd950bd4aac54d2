/*
 * Binds the four text views of one list row (level, nick, region name and uid) to typed fields,
 * with a FrameLayout as the root. A row is created by inflate, which passes the inflated view on
 * to bind, or by calling bind on a view that already exists. bind looks the views up in a fixed
 * order, level, nick, region_name and then uid, and the first missing one aborts the whole bind
 * with an exception.
 */
package com.jalnezo.widget.mihoyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding implements BindingRoot {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView regionName;

  @NonNull
  public final TextView uid;

  @NonNull
  public static AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the row its layout params, but attaching is left to the next step so that
    // the binding always wraps the row's own root view.
    View root = inflater.inflate(R.layout.appwidget_mihoyo_activity_genshin_choose_game_role_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView level, @NonNull TextView nick, @NonNull TextView regionName,
      @NonNull TextView uid) {
    this.rootView = rootView;
    this.level = level;
    this.nick = nick;
    this.regionName = regionName;
    this.uid = uid;
  }

  @NonNull
  public static AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding bind(@NonNull View rootView) {
    int id;
    // If, say, level and nick are found but region_name is not, id still holds R.id.region_name at
    // the break, so the message names that view and uid is never searched for.
    missingId: {
      id = R.id.level;
      TextView level = PinyinHelper.findViewByIdRecursive(R.id.level, rootView);
      if (level == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = PinyinHelper.findViewByIdRecursive(R.id.nick, rootView);
      if (nick == null) {
        break missingId;
      }

      id = R.id.region_name;
      TextView regionName = PinyinHelper.findViewByIdRecursive(R.id.region_name, rootView);
      if (regionName == null) {
        break missingId;
      }

      id = R.id.uid;
      TextView uid = PinyinHelper.findViewByIdRecursive(R.id.uid, rootView);
      if (uid == null) {
        break missingId;
      }

      return new AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding((FrameLayout) rootView,
          level, nick, regionName, uid);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception text
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
