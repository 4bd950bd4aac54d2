/*
 * Binds the activity_def_web layout, whose RelativeLayout root holds a ProgressBar, a Toolbar and
 * a WebView, each required. inflate builds the tree and passes it to bind, which finds the
 * children by ID in declaration order and throws a NullPointerException naming the first absent
 * one.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ActivityDefWebBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityDefWebBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
                                @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefWebBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_def_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null here stops the lookups: the toolbar and web view are then not searched for.
      ProgressBar progressBar = (ProgressBar) PinyinHelper.requireView(R.id.progress_bar, rootView);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }
      Toolbar toolbar = (Toolbar) PinyinHelper.requireView(R.id.toolbar, rootView);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      WebView webView = (WebView) PinyinHelper.requireView(R.id.web_view, rootView);
      if (webView == null) {
        id = R.id.web_view;
        break missingId;
      }
      // Casting the root to RelativeLayout throws ClassCastException if the layout root is another
      // type.
      return new ActivityDefWebBinding((RelativeLayout) rootView, progressBar, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
