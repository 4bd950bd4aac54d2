/*
 * Binds the login screen's views (a button, the root layout itself, a toolbar, a WKWebView and a
 * tips container) to typed fields. A binding comes from inflate, which passes the inflated root to
 * bind, or from bind called directly on an existing root. Four of the views are looked up by id
 * and checked for null, while the parent layout is taken from the root without a lookup.
 */
package com.jalnezo.widget.mihoyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;
import com.dalsatec.core.widget.webview.webkit.WKWebView;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetMihoyoActivityLoginBinding implements BindingRoot {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button agree;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WKWebView webView;

  @NonNull
  public final LinearLayout wrapTips;

  @NonNull
  public static AppwidgetMihoyoActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetMihoyoActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the view handed to bind is the inflated
    // root and not the parent it might have been added to.
    View root = inflater.inflate(R.layout.appwidget_mihoyo_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private AppwidgetMihoyoActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button agree, @NonNull LinearLayout parentLayout, @NonNull Toolbar toolbar,
      @NonNull WKWebView webView, @NonNull LinearLayout wrapTips) {
    this.rootView = rootView;
    this.agree = agree;
    this.parentLayout = parentLayout;
    this.toolbar = toolbar;
    this.webView = webView;
    this.wrapTips = wrapTips;
  }

  @NonNull
  public static AppwidgetMihoyoActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Views are resolved in the order agree, toolbar, web_view, wrap_tips, and id is updated
    // before each search, so a break always reports the one just tried.
    missingId: {
      id = R.id.agree;
      Button agree = PinyinHelper.findViewByIdRecursive(R.id.agree, rootView);
      if (agree == null) {
        break missingId;
      }

      // parentLayout is the root view itself, so there is no id search or null check here, and the
      // constructor gets the same object twice: as parentLayout and as the root.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = PinyinHelper.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WKWebView webView = PinyinHelper.findViewByIdRecursive(R.id.web_view, rootView);
      if (webView == null) {
        break missingId;
      }

      id = R.id.wrap_tips;
      LinearLayout wrapTips = PinyinHelper.findViewByIdRecursive(R.id.wrap_tips, rootView);
      if (wrapTips == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a LinearLayout would
      // already have failed at the cast above.
      return new AppwidgetMihoyoActivityLoginBinding((LinearLayout) rootView, agree, parentLayout,
          toolbar, webView, wrapTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
