/*
 * Maps the appwidget_time_style_8_list_item row layout to typed fields: day count and day text
 * views with their background image and container, a tail layout with a target time text, a title
 * text and a bottom line image. inflate builds the row, and bind checks eight ids in a fixed
 * order. bind throws on the first null lookup, naming that id's resource. The RelativeLayout root
 * is kept both as rootView and as timeItemLayout.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTimeStyle8ListItemBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dayNumBgImg;

  @NonNull
  public final LinearLayout dayNumLayout;

  @NonNull
  public final TextView dayNumTv;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final RelativeLayout tailLayout;

  @NonNull
  public final TextView targetTimeTv;

  /**
   * Not looked up: bind stores the cast root here, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout timeItemLayout;

  @NonNull
  public final TextView timeTitleTv;

  @NonNull
  public final ImageView tvBottomLineImg;

  private AppwidgetTimeStyle8ListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dayNumBgImg, @NonNull LinearLayout dayNumLayout,
      @NonNull TextView dayNumTv, @NonNull TextView dayTv, @NonNull RelativeLayout tailLayout,
      @NonNull TextView targetTimeTv, @NonNull RelativeLayout timeItemLayout,
      @NonNull TextView timeTitleTv, @NonNull ImageView tvBottomLineImg) {
    this.rootView = rootView;
    this.dayNumBgImg = dayNumBgImg;
    this.dayNumLayout = dayNumLayout;
    this.dayNumTv = dayNumTv;
    this.dayTv = dayTv;
    this.tailLayout = tailLayout;
    this.targetTimeTv = targetTimeTv;
    this.timeItemLayout = timeItemLayout;
    this.timeTitleTv = timeTitleTv;
    this.tvBottomLineImg = tvBottomLineImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeStyle8ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeStyle8ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater; an attach request is handled by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.appwidget_time_style_8_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding with all fields filled in, or throws; it never returns null or a partly
   * filled binding.
   */
  @NonNull
  public static AppwidgetTimeStyle8ListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block through a break, and id then names the failing view;
    // success returns from inside.
    missingId: {
      id = R.id.day_num_bg_img;
      ImageView dayNumBgImg = (ImageView) PinyinHelper.findViewById(id, rootView);
      if (dayNumBgImg == null) {
        break missingId;
      }

      id = R.id.day_num_layout;
      LinearLayout dayNumLayout = (LinearLayout) PinyinHelper.findViewById(id, rootView);
      if (dayNumLayout == null) {
        break missingId;
      }

      id = R.id.day_num_tv;
      TextView dayNumTv = (TextView) PinyinHelper.findViewById(id, rootView);
      if (dayNumTv == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = (TextView) PinyinHelper.findViewById(id, rootView);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.tail_layout;
      RelativeLayout tailLayout = (RelativeLayout) PinyinHelper.findViewById(id, rootView);
      if (tailLayout == null) {
        break missingId;
      }

      id = R.id.target_time_tv;
      TextView targetTimeTv = (TextView) PinyinHelper.findViewById(id, rootView);
      if (targetTimeTv == null) {
        break missingId;
      }

      // Placed between target_time_tv and time_title_tv with no lookup; a root that is not a
      // RelativeLayout throws ClassCastException here, after six lookups have succeeded.
      RelativeLayout timeItemLayout = (RelativeLayout) rootView;

      id = R.id.time_title_tv;
      TextView timeTitleTv = (TextView) PinyinHelper.findViewById(id, rootView);
      if (timeTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_bottom_line_img;
      ImageView tvBottomLineImg = (ImageView) PinyinHelper.findViewById(id, rootView);
      if (tvBottomLineImg == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and timeItemLayout.
      return new AppwidgetTimeStyle8ListItemBinding((RelativeLayout) rootView, dayNumBgImg,
          dayNumLayout, dayNumTv, dayTv, tailLayout, targetTimeTv, timeItemLayout, timeTitleTv,
          tvBottomLineImg);
    }
    // If tail_layout is absent, the four earlier lookups pass and id becomes R.id.tail_layout, so
    // the message names it; later ids such as target_time_tv are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
