/*
 * Binds the heat-map chunk colour layout: a LinearLayout root containing a title TextView and an
 * inner LinearLayout, styleLayout. inflate builds the view tree and then calls bind. bind looks up
 * the title, then styleLayout, and creates the holder only if both exist; otherwise it reports the
 * missing id through a NullPointerException.
 */
package com.jalnezo.comm.widget.global.databinding;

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

public final class CommViewFeatureHeatMapChunkColorBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  /**
   * styleLayout is required just as the title is. A null lookup result makes bind throw rather
   * than leave this field unset.
   */
  @NonNull
  public final LinearLayout styleLayout;

  @NonNull
  public static CommViewFeatureHeatMapChunkColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureHeatMapChunkColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off means the method always returns the layout's root, not the
    // parent. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.comm_view_feature_heat_map_chunk_color, parent, false);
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

  private CommViewFeatureHeatMapChunkColorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull LinearLayout styleLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.styleLayout = styleLayout;
  }

  @NonNull
  public static CommViewFeatureHeatMapChunkColorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // Reached only after the title was found. The id is reassigned before this lookup, so a miss
      // reports style_layout.
      id = R.id.style_layout;
      LinearLayout styleLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (styleLayout == null) {
        break missingId;
      }

      return new CommViewFeatureHeatMapChunkColorBinding((LinearLayout) rootView, featureTitleTv,
          styleLayout);
    }
    // Resolves the numeric id to its resource name. For example, a missing title gives a message
    // ending in ":id/feature_title_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
