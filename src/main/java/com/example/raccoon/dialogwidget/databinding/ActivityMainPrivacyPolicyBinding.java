/*
 * Binds the activity_main_privacy_policy layout, rooted at a RelativeLayout, to four children:
 * three TextViews and a FrameLayout named fits. bind resolves them in field order and throws a
 * NullPointerException naming the first missing id, so getRoot and the public fields are usable
 * only on a binding that bind returned.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivityMainPrivacyPolicyBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * firstBtn and secondlyBtn are held as TextView, so any TextView subclass is accepted under
   * those ids, while a non-TextView view fails the cast in bind.
   */
  @NonNull
  public final TextView firstBtn;

  @NonNull
  public final FrameLayout fits;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView secondlyBtn;

  private ActivityMainPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstBtn, @NonNull FrameLayout fits, @NonNull TextView msg,
      @NonNull TextView secondlyBtn) {
    this.rootView = rootView;
    this.firstBtn = firstBtn;
    this.fits = fits;
    this.msg = msg;
    this.secondlyBtn = secondlyBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added at the end of the parent's children by addView;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_main_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.first_btn;
      TextView firstBtn = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (firstBtn == null) {
        break missingId;
      }

      id = R.id.fits;
      FrameLayout fits = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (fits == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (msg == null) {
        break missingId;
      }

      id = R.id.secondly_btn;
      TextView secondlyBtn = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (secondlyBtn == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root comes after the four child checks, so a wrong root
      // class throws a ClassCastException only after those checks succeed.
      return new ActivityMainPrivacyPolicyBinding((RelativeLayout) rootView, firstBtn, fits, msg,
          secondlyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
