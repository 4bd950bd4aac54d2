/*
 * Wraps the view tree inflated from the activity_about_app layout and holds final, typed
 * references to eight views inside it, so callers need no further lookups. Callers either use
 * inflate, which inflates the layout and then delegates to bind, or call bind on a tree they
 * already hold. bind looks up each view in a fixed order. It builds the instance through the
 * private constructor only if every lookup returns a view; otherwise it throws an exception naming
 * the first missing id.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ActivityAboutAppBinding implements BindingRoot {
  /**
   * The view that bind was given, cast to LinearLayout. getRoot returns this same object, and the
   * public fields point at views found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout beianLayout;

  @NonNull
  public final FrameLayout openSourceLayout;

  @NonNull
  public final TextView ourStoryDetailTv;

  @NonNull
  public final TextView ourStoryTv;

  @NonNull
  public final FrameLayout privacyPolicyLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final FrameLayout userAgreementLayout;

  /**
   * Private, so instances come only from bind, which calls this after all eight lookups have
   * returned non-null views.
   */
  private ActivityAboutAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull LinearLayout beianLayout, @NonNull FrameLayout openSourceLayout,
      @NonNull TextView ourStoryDetailTv, @NonNull TextView ourStoryTv,
      @NonNull FrameLayout privacyPolicyLayout, @NonNull LinearLayout topLayout,
      @NonNull FrameLayout userAgreementLayout) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.beianLayout = beianLayout;
    this.openSourceLayout = openSourceLayout;
    this.ourStoryDetailTv = ourStoryDetailTv;
    this.ourStoryTv = ourStoryTv;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.topLayout = topLayout;
    this.userAgreementLayout = userAgreementLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches and then binds. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent but leaves
    // attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Each id is stored before its lookup, so a null result breaks out with id naming that view.
    // For example, if back_img is found but beian_layout is not, id holds R.id.beian_layout and
    // the later lookups never run. A view that exists under an id but has another class fails at
    // its cast with a ClassCastException instead.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.back_img, rootView);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.beian_layout;
      LinearLayout beianLayout = (LinearLayout) PinyinHelper.findViewByIdRecursive(R.id.beian_layout, rootView);
      if (beianLayout == null) {
        break missingId;
      }

      id = R.id.open_source_layout;
      FrameLayout openSourceLayout = (FrameLayout) PinyinHelper.findViewByIdRecursive(R.id.open_source_layout, rootView);
      if (openSourceLayout == null) {
        break missingId;
      }

      id = R.id.our_story_detail_tv;
      TextView ourStoryDetailTv = (TextView) PinyinHelper.findViewByIdRecursive(R.id.our_story_detail_tv, rootView);
      if (ourStoryDetailTv == null) {
        break missingId;
      }

      id = R.id.our_story_tv;
      TextView ourStoryTv = (TextView) PinyinHelper.findViewByIdRecursive(R.id.our_story_tv, rootView);
      if (ourStoryTv == null) {
        break missingId;
      }

      id = R.id.privacy_policy_layout;
      FrameLayout privacyPolicyLayout = (FrameLayout) PinyinHelper.findViewByIdRecursive(R.id.privacy_policy_layout, rootView);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = (LinearLayout) PinyinHelper.findViewByIdRecursive(R.id.top_layout, rootView);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.user_agreement_layout;
      FrameLayout userAgreementLayout = (FrameLayout) PinyinHelper.findViewByIdRecursive(R.id.user_agreement_layout, rootView);
      if (userAgreementLayout == null) {
        break missingId;
      }

      // The layout's root must itself be a LinearLayout, or this cast throws.
      return new ActivityAboutAppBinding((LinearLayout) rootView, backImg, beianLayout,
          openSourceLayout, ourStoryDetailTv, ourStoryTv, privacyPolicyLayout, topLayout,
          userAgreementLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
