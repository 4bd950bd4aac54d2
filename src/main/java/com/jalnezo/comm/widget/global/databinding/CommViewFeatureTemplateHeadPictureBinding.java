/*
 * Binds the comm_view_feature_template_head_picture layout to a FrameLayout, a title TextView, a
 * RecyclerView and an inner LinearLayout, all required. inflate creates the view tree and
 * delegates to bind, which looks up the four ids in turn. bind builds the instance only when none
 * of the lookups is null; the first null ends in a NullPointerException with that id's resource
 * name.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class CommViewFeatureTemplateHeadPictureBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout more;

  @NonNull
  public final TextView normalFeatureTitleTv;

  @NonNull
  public final RecyclerView templateHeadRecyclerView;

  @NonNull
  public final LinearLayout wrap;

  private CommViewFeatureTemplateHeadPictureBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout more, @NonNull TextView normalFeatureTitleTv,
      @NonNull RecyclerView templateHeadRecyclerView, @NonNull LinearLayout wrap) {
    this.rootView = rootView;
    this.more = more;
    this.normalFeatureTitleTv = normalFeatureTitleTv;
    this.templateHeadRecyclerView = templateHeadRecyclerView;
    this.wrap = wrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureTemplateHeadPictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureTemplateHeadPictureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by inflate, so the inflater call is
    // the same either way. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.comm_view_feature_template_head_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureTemplateHeadPictureBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // When the lookup for more, normal_feature_title_tv, template_head_recycler_view or wrap
    // returns null, control jumps past the return to the throw. Any lookups after the failed one
    // are skipped.
    missingId: {
      id = R.id.more;
      FrameLayout more = PinyinHelper.findViewById(R.id.more, rootView);
      if (more == null) {
        break missingId;
      }

      id = R.id.normal_feature_title_tv;
      TextView normalFeatureTitleTv = PinyinHelper.findViewById(R.id.normal_feature_title_tv, rootView);
      if (normalFeatureTitleTv == null) {
        break missingId;
      }

      id = R.id.template_head_recycler_view;
      RecyclerView templateHeadRecyclerView = PinyinHelper.findViewById(R.id.template_head_recycler_view, rootView);
      if (templateHeadRecyclerView == null) {
        break missingId;
      }

      id = R.id.wrap;
      LinearLayout wrap = PinyinHelper.findViewById(R.id.wrap, rootView);
      if (wrap == null) {
        break missingId;
      }

      // The four views go into the constructor in field order, and the cast requires the root to
      // be a LinearLayout.
      return new CommViewFeatureTemplateHeadPictureBinding((LinearLayout) rootView, more,
          normalFeatureTitleTv, templateHeadRecyclerView, wrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
