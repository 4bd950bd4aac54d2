/*
 * Inflates the style-5 calendar layout and gathers its frames, containers, date texts,
 * day-of-month clock and square image into typed public fields. inflate delegates to bind, which
 * looks each view up by id in a fixed order. bind either passes them all to the private
 * constructor or throws a NullPointerException naming the first id it could not find, so a
 * returned instance has every looked-up field set.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetCalendarStyle5Binding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final TextClock dayOfMonth;

  @NonNull
  public final TextView month;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final TextView week;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetCalendarStyle5Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull RelativeLayout dateLayout,
      @NonNull TextClock dayOfMonth, @NonNull TextView month,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView square, @NonNull TextView week,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.dateLayout = dateLayout;
    this.dayOfMonth = dayOfMonth;
    this.month = month;
    this.parentLayout = parentLayout;
    this.square = square;
    this.week = week;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCalendarStyle5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCalendarStyle5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater apply layout params for that
    // container while leaving attachment to the branch below. That branch calls parent.addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_calendar_style_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCalendarStyle5Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // A break from any failed check leaves this block and falls through to the throw. The block
    // can only be left that way, because the success path returns from inside it.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.date_layout;
      RelativeLayout dateLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.day_of_month;
      // The cast needs the view with this id to be a TextClock or a subclass of it. A plain
      // TextView under this id would throw ClassCastException instead of the missing-view message.
      TextClock dayOfMonth = (TextClock) PinyinHelper.findChildViewById(id, rootView);
      if (dayOfMonth == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (month == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never be the id named in the
      // missing-view message. It is the same RelativeLayout object that getRoot() returns.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (week == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several neighbours share
      // a type, such as month and week or the two RelativeLayouts, so a swap would still compile
      // and bind the wrong view to a field.
      return new AppwidgetCalendarStyle5Binding((RelativeLayout) rootView, bgLayout, dateLayout,
          dayOfMonth, month, parentLayout, square, week, wgtTopLayout, wgtViewLayout);
    }
    // For example, with bg_layout, date_layout and day_of_month found but month missing, id is
    // R.id.month here. The later lookups for square, week and the two layouts never run, so only
    // that first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
