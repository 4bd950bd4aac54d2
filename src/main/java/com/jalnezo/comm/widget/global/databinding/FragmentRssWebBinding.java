/*
 * Binds the fragment_rss_web layout: a CoordinatorLayout root with an AppBarLayout, a
 * FloatingActionButton, a TextView, a Toolbar and a WebView. inflate builds the view tree and can
 * attach it to a parent; it then hands the root to bind. bind finds the five children by id in
 * declaration order and builds the instance only when every lookup is non-null. The first missing
 * child ends the search and is reported by name in a NullPointerException.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class FragmentRssWebBinding implements BindingRoot {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  @NonNull
  public static FragmentRssWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRssWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is explicit, so with attachToParent true a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_rss_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  private FragmentRssWebBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FloatingActionButton fab, @NonNull TextView titleTv, @NonNull Toolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fab = fab;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static FragmentRssWebBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the child being sought; e.g. if app_bar and fab are found but title_tv is not, the
    // break leaves id as R.id.title_tv and the toolbar and web_view lookups are skipped.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) PinyinHelper.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) PinyinHelper.findChildViewById(id, rootView);
      if (fab == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) PinyinHelper.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Last lookup; a null web_view is reported like the others, after all four earlier children
      // succeeded.
      id = R.id.web_view;
      WebView webView = (WebView) PinyinHelper.findChildViewById(id, rootView);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout here; a different root type throws
      // ClassCastException rather than the missing-id exception.
      return new FragmentRssWebBinding((CoordinatorLayout) rootView, appBar, fab, titleTv, toolbar,
          webView);
    }
    // Runs only after a break, and builds the message from the resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
