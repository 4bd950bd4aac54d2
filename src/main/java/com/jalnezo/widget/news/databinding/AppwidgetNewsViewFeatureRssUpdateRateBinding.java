/*
 * Binds a LinearLayout-rooted layout made of a title TextView, a RadioGroup and four RadioButtons,
 * exposing each as a final field. The inflate overloads inflate the layout and feed its root to
 * bind, and bind can also take a view inflated elsewhere. bind resolves the six children in a
 * fixed order, so the instance is created only when every one is present. The first absent child
 * aborts with an exception that names its id.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetNewsViewFeatureRssUpdateRateBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RadioButton rb0;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rbManual;

  @NonNull
  public final RadioGroup rssUpdateRateToggleGroup;

  /**
   * Private, so instances come only from bind, and only after every child argument is known to be
   * non-null.
   */
  private AppwidgetNewsViewFeatureRssUpdateRateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull RadioButton rb0, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rbManual,
      @NonNull RadioGroup rssUpdateRateToggleGroup) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rbManual = rbManual;
    this.rssUpdateRateToggleGroup = rssUpdateRateToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetNewsViewFeatureRssUpdateRateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout params unresolved and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetNewsViewFeatureRssUpdateRateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root and not the parent, which is what bind
    // expects. Attaching is handled separately below.
    View root = inflater.inflate(R.layout.appwidget_news_view_feature_rss_update_rate, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetNewsViewFeatureRssUpdateRateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the error below.
    int id;
    // Each failed null check breaks straight past the return, leaving id at the view that could
    // not be found. For example, if rb_2 is missing, feature_title_tv, rb_0 and rb_1 pass, and the
    // exception names rb_2.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = PinyinHelper.findChildView(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.rb_0;
      RadioButton rb0 = PinyinHelper.findChildView(id, rootView);
      if (rb0 == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = PinyinHelper.findChildView(id, rootView);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = PinyinHelper.findChildView(id, rootView);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_manual;
      RadioButton rbManual = PinyinHelper.findChildView(id, rootView);
      if (rbManual == null) {
        break missingId;
      }

      id = R.id.rss_update_rate_toggle_group;
      RadioGroup rssUpdateRateToggleGroup = PinyinHelper.findChildView(id, rootView);
      if (rssUpdateRateToggleGroup == null) {
        break missingId;
      }

      // All six children were found here. The cast throws ClassCastException if the supplied root
      // is not a LinearLayout.
      return new AppwidgetNewsViewFeatureRssUpdateRateBinding((LinearLayout) rootView,
          featureTitleTv, rb0, rb1, rb2, rbManual, rssUpdateRateToggleGroup);
    }
    // getResourceName maps the failing numeric id back to its resource name, so the message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
