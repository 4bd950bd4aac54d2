/*
 * Binds the appwidget_time_style_5_list_item row layout to typed fields: three text views plus the
 * root row itself. inflate builds the tree and passes it to bind. bind checks day_num_tv, day_tv
 * and time_title_tv in that order and throws on the first one whose lookup yields null.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTimeStyle5ListItemBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayNumTv;

  @NonNull
  public final TextView dayTv;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking it up.
   */
  @NonNull
  public final LinearLayout timeItemLayout;

  @NonNull
  public final TextView timeTitleTv;

  private AppwidgetTimeStyle5ListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayNumTv, @NonNull TextView dayTv, @NonNull LinearLayout timeItemLayout,
      @NonNull TextView timeTitleTv) {
    this.rootView = rootView;
    this.dayNumTv = dayNumTv;
    this.dayTv = dayTv;
    this.timeItemLayout = timeItemLayout;
    this.timeTitleTv = timeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeStyle5ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeStyle5ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_time_style_5_list_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeStyle5ListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block; success returns from inside, so the throw after
    // it runs only when a view is missing.
    missingId: {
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

      // The root is cast, not looked up, so this step cannot take the missing-id path; a root that
      // is not a LinearLayout throws ClassCastException.
      LinearLayout timeItemLayout = (LinearLayout) rootView;

      id = R.id.time_title_tv;
      TextView timeTitleTv = (TextView) PinyinHelper.findViewById(id, rootView);
      if (timeTitleTv == null) {
        break missingId;
      }

      return new AppwidgetTimeStyle5ListItemBinding((LinearLayout) rootView, dayNumTv, dayTv,
          timeItemLayout, timeTitleTv);
    }
    // id still holds the last attempted lookup; for example, if day_num_tv was found and day_tv
    // was not, the message names day_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
