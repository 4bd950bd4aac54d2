/*
 * Gives typed, non-null access to the thirty children of the activity_test layout: twenty-eight
 * Buttons, one TextView (outTv) and one androidx Toolbar, all under a LinearLayout root. Both
 * inflate overloads inflate the layout, optionally add it to a parent, and delegate to bind. bind
 * resolves every child by id in a fixed order. It returns a fully populated holder, or throws a
 * NullPointerException naming the first id that was not found. Apart from the constructor, nothing
 * in the class writes to the views, so any state lives in the views themselves.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivityTestBinding implements BindingRoot {
  /**
   * Root returned by getRoot; it is the object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All Button fields are final and assigned only through the private constructor, which bind
   * calls after every lookup has succeeded, so none is ever null on a returned instance.
   */
  @NonNull
  public final Button checkVersionUpdate;

  @NonNull
  public final Button cleanAppHomeUpdateTime;

  @NonNull
  public final Button colorPicker;

  @NonNull
  public final Button dailyNote;

  @NonNull
  public final Button displayInfoOut;

  @NonNull
  public final Button egl;

  @NonNull
  public final Button exportLog;

  @NonNull
  public final Button flipClock;

  @NonNull
  public final Button flipClockToBitmap;

  @NonNull
  public final Button gc;

  @NonNull
  public final Button genshinIndex;

  @NonNull
  public final Button genshinWidget;

  @NonNull
  public final Button getUserGameRolesByCookie;

  @NonNull
  public final Button hotWordJson2pb;

  @NonNull
  public final Button hotWordPb2obj;

  @NonNull
  public final Button kill;

  @NonNull
  public final Button lunar;

  @NonNull
  public final Button lyrics;

  @NonNull
  public final Button mdColorPicker;

  @NonNull
  public final Button mihoyoCommunity;

  /**
   * outTv is the single TextView among the children; its lookup is typed as TextView, so the
   * layout element must be a TextView or a subclass for the assignment to succeed.
   */
  @NonNull
  public final TextView outTv;

  @NonNull
  public final Button pickApps;

  @NonNull
  public final Button shortcutList;

  @NonNull
  public final Button shortcutList2;

  @NonNull
  public final Button toast;

  /**
   * The Toolbar type is the androidx appcompat class, so the layout's toolbar element must be that
   * class or a subclass; a platform android.widget.Toolbar would not match this field's type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button unreadInfo;

  @NonNull
  public final Button volumeDown;

  @NonNull
  public final Button volumeUp;

  @NonNull
  public final Button widgetList;

  /**
   * Private, so instances come only from bind; it stores the thirty-one references as given and
   * performs no null checks of its own.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button checkVersionUpdate,
      @NonNull Button cleanAppHomeUpdateTime, @NonNull Button colorPicker,
      @NonNull Button dailyNote, @NonNull Button displayInfoOut, @NonNull Button egl,
      @NonNull Button exportLog, @NonNull Button flipClock, @NonNull Button flipClockToBitmap,
      @NonNull Button gc, @NonNull Button genshinIndex, @NonNull Button genshinWidget,
      @NonNull Button getUserGameRolesByCookie, @NonNull Button hotWordJson2pb,
      @NonNull Button hotWordPb2obj, @NonNull Button kill, @NonNull Button lunar,
      @NonNull Button lyrics, @NonNull Button mdColorPicker, @NonNull Button mihoyoCommunity,
      @NonNull TextView outTv, @NonNull Button pickApps, @NonNull Button shortcutList,
      @NonNull Button shortcutList2, @NonNull Button toast, @NonNull Toolbar toolbar,
      @NonNull Button unreadInfo, @NonNull Button volumeDown, @NonNull Button volumeUp,
      @NonNull Button widgetList) {
    this.rootView = rootView;
    this.checkVersionUpdate = checkVersionUpdate;
    this.cleanAppHomeUpdateTime = cleanAppHomeUpdateTime;
    this.colorPicker = colorPicker;
    this.dailyNote = dailyNote;
    this.displayInfoOut = displayInfoOut;
    this.egl = egl;
    this.exportLog = exportLog;
    this.flipClock = flipClock;
    this.flipClockToBitmap = flipClockToBitmap;
    this.gc = gc;
    this.genshinIndex = genshinIndex;
    this.genshinWidget = genshinWidget;
    this.getUserGameRolesByCookie = getUserGameRolesByCookie;
    this.hotWordJson2pb = hotWordJson2pb;
    this.hotWordPb2obj = hotWordPb2obj;
    this.kill = kill;
    this.lunar = lunar;
    this.lyrics = lyrics;
    this.mdColorPicker = mdColorPicker;
    this.mihoyoCommunity = mihoyoCommunity;
    this.outTv = outTv;
    this.pickApps = pickApps;
    this.shortcutList = shortcutList;
    this.shortcutList2 = shortcutList2;
    this.toast = toast;
    this.toolbar = toolbar;
    this.unreadInfo = unreadInfo;
    this.volumeDown = volumeDown;
    this.volumeUp = volumeUp;
    this.widgetList = widgetList;
  }

  /**
   * Returns the same root object on every call, matching the BindingRoot contract this class
   * implements.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without parent layout params and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional unless attachToParent is true, in which case parent.addView is called and a
   * null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root; otherwise
    // inflate would return the parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup still leaves the root added to parent.
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared; the first null ends the search. For example,
   * if both egl and widget_list are absent, egl is reported because it is checked sixth and
   * widget_list last.
   */
  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the error path, with id holding the last id assigned,
    // which is the one whose lookup came back null.
    missingId: {
      // Each id assignment precedes its lookup so the error message names the correct view; new
      // children must follow the same assign-then-lookup pattern.
      id = R.id.check_version_update;
      // The helper returns the view with this id under rootView, or null; null is the only outcome
      // treated as missing.
      Button checkVersionUpdate = PinyinHelper.findViewById(R.id.check_version_update, rootView);
      if (checkVersionUpdate == null) {
        break missingId;
      }

      id = R.id.clean_app_home_update_time;
      Button cleanAppHomeUpdateTime = PinyinHelper.findViewById(R.id.clean_app_home_update_time, rootView);
      if (cleanAppHomeUpdateTime == null) {
        break missingId;
      }

      id = R.id.color_picker;
      Button colorPicker = PinyinHelper.findViewById(R.id.color_picker, rootView);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.dailyNote;
      Button dailyNote = PinyinHelper.findViewById(R.id.dailyNote, rootView);
      if (dailyNote == null) {
        break missingId;
      }

      id = R.id.display_info_out;
      Button displayInfoOut = PinyinHelper.findViewById(R.id.display_info_out, rootView);
      if (displayInfoOut == null) {
        break missingId;
      }

      id = R.id.egl;
      Button egl = PinyinHelper.findViewById(R.id.egl, rootView);
      if (egl == null) {
        break missingId;
      }

      id = R.id.export_log;
      Button exportLog = PinyinHelper.findViewById(R.id.export_log, rootView);
      if (exportLog == null) {
        break missingId;
      }

      id = R.id.flipClock;
      Button flipClock = PinyinHelper.findViewById(R.id.flipClock, rootView);
      if (flipClock == null) {
        break missingId;
      }

      id = R.id.flipClockToBitmap;
      Button flipClockToBitmap = PinyinHelper.findViewById(R.id.flipClockToBitmap, rootView);
      if (flipClockToBitmap == null) {
        break missingId;
      }

      id = R.id.gc;
      Button gc = PinyinHelper.findViewById(R.id.gc, rootView);
      if (gc == null) {
        break missingId;
      }

      id = R.id.genshin_index;
      Button genshinIndex = PinyinHelper.findViewById(R.id.genshin_index, rootView);
      if (genshinIndex == null) {
        break missingId;
      }

      id = R.id.genshinWidget;
      Button genshinWidget = PinyinHelper.findViewById(R.id.genshinWidget, rootView);
      if (genshinWidget == null) {
        break missingId;
      }

      id = R.id.getUserGameRolesByCookie;
      Button getUserGameRolesByCookie = PinyinHelper.findViewById(R.id.getUserGameRolesByCookie, rootView);
      if (getUserGameRolesByCookie == null) {
        break missingId;
      }

      id = R.id.hot_word_json2pb;
      Button hotWordJson2pb = PinyinHelper.findViewById(R.id.hot_word_json2pb, rootView);
      if (hotWordJson2pb == null) {
        break missingId;
      }

      id = R.id.hot_word_pb2obj;
      Button hotWordPb2obj = PinyinHelper.findViewById(R.id.hot_word_pb2obj, rootView);
      if (hotWordPb2obj == null) {
        break missingId;
      }

      id = R.id.kill;
      Button kill = PinyinHelper.findViewById(R.id.kill, rootView);
      if (kill == null) {
        break missingId;
      }

      id = R.id.lunar;
      Button lunar = PinyinHelper.findViewById(R.id.lunar, rootView);
      if (lunar == null) {
        break missingId;
      }

      id = R.id.lyrics;
      Button lyrics = PinyinHelper.findViewById(R.id.lyrics, rootView);
      if (lyrics == null) {
        break missingId;
      }

      id = R.id.md_color_picker;
      Button mdColorPicker = PinyinHelper.findViewById(R.id.md_color_picker, rootView);
      if (mdColorPicker == null) {
        break missingId;
      }

      id = R.id.mihoyo_community;
      Button mihoyoCommunity = PinyinHelper.findViewById(R.id.mihoyo_community, rootView);
      if (mihoyoCommunity == null) {
        break missingId;
      }

      id = R.id.out_tv;
      TextView outTv = PinyinHelper.findViewById(R.id.out_tv, rootView);
      if (outTv == null) {
        break missingId;
      }

      id = R.id.pick_apps;
      Button pickApps = PinyinHelper.findViewById(R.id.pick_apps, rootView);
      if (pickApps == null) {
        break missingId;
      }

      id = R.id.shortcutList;
      Button shortcutList = PinyinHelper.findViewById(R.id.shortcutList, rootView);
      if (shortcutList == null) {
        break missingId;
      }

      id = R.id.shortcutList2;
      Button shortcutList2 = PinyinHelper.findViewById(R.id.shortcutList2, rootView);
      if (shortcutList2 == null) {
        break missingId;
      }

      id = R.id.toast;
      Button toast = PinyinHelper.findViewById(R.id.toast, rootView);
      if (toast == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The Toolbar lookup follows the same null check as the Buttons; a type mismatch here would
      // surface as a ClassCastException rather than through the missing-id path.
      Toolbar toolbar = PinyinHelper.findViewById(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unreadInfo;
      Button unreadInfo = PinyinHelper.findViewById(R.id.unreadInfo, rootView);
      if (unreadInfo == null) {
        break missingId;
      }

      id = R.id.volume_down;
      Button volumeDown = PinyinHelper.findViewById(R.id.volume_down, rootView);
      if (volumeDown == null) {
        break missingId;
      }

      id = R.id.volume_up;
      Button volumeUp = PinyinHelper.findViewById(R.id.volume_up, rootView);
      if (volumeUp == null) {
        break missingId;
      }

      id = R.id.widget_list;
      Button widgetList = PinyinHelper.findViewById(R.id.widget_list, rootView);
      if (widgetList == null) {
        break missingId;
      }

      // Twenty-eight arguments share the Button type, so their order must mirror the constructor's
      // parameters exactly; a swap compiles silently and leaves fields pointing at the wrong
      // buttons.
      return new ActivityTestBinding((LinearLayout) rootView, checkVersionUpdate,
          cleanAppHomeUpdateTime, colorPicker, dailyNote, displayInfoOut, egl, exportLog, flipClock,
          flipClockToBitmap, gc, genshinIndex, genshinWidget, getUserGameRolesByCookie,
          hotWordJson2pb, hotWordPb2obj, kill, lunar, lyrics, mdColorPicker, mihoyoCommunity, outTv,
          pickApps, shortcutList, shortcutList2, toast, toolbar, unreadInfo, volumeDown, volumeUp,
          widgetList);
    }
    // Converts the failing numeric id into its readable resource name for the message;
    // getResourceName throws Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout lacking a required view is reported as a NullPointerException carrying the fixed
    // prefix plus that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
