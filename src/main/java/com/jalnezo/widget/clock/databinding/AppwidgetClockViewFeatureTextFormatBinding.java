/*
 * Holds typed references to the views of the clock text-format layout: a title text, a format text
 * and the layout for setting the format. Both inflate methods end in bind, which resolves each
 * child and builds the object only when all are found, so no field is left null.
 */
package com.jalnezo.widget.clock.databinding;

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

public final class AppwidgetClockViewFeatureTextFormatBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView formatTv;

  @NonNull
  public final LinearLayout setFormatLayout;

  private AppwidgetClockViewFeatureTextFormatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull TextView formatTv,
      @NonNull LinearLayout setFormatLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.formatTv = formatTv;
    this.setFormatLayout = setFormatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockViewFeatureTextFormatBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockViewFeatureTextFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout parameters; addView attaches
    // the view below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.appwidget_clock_view_feature_text_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockViewFeatureTextFormatBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break from this labeled block leaves id on the first
    // missing view; if both format_tv and set_format_layout are absent, only format_tv is named in
    // the message.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.format_tv;
      TextView formatTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (formatTv == null) {
        break missingId;
      }

      id = R.id.set_format_layout;
      LinearLayout setFormatLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (setFormatLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // when every child was found.
      return new AppwidgetClockViewFeatureTextFormatBinding((LinearLayout) rootView,
          featureTitleTv, formatTv, setFormatLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
