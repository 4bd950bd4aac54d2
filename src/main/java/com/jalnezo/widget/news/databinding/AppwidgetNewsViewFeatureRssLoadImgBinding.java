/*
 * Wraps a layout rooted in a LinearLayout that contains a title TextView, two RadioButtons and the
 * RadioGroup around them. A caller inflates it with one of the inflate overloads, or passes an
 * existing view to bind. bind fetches the children by id in a fixed order and builds the binding
 * only if none is null; the first gap raises an exception naming that id.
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

public final class AppwidgetNewsViewFeatureRssLoadImgBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RadioButton rbLoad;

  @NonNull
  public final RadioButton rbNotLoad;

  @NonNull
  public final RadioGroup rssLoadImgGroup;

  /**
   * Only bind calls this, after confirming each child is present, so the non-null field contracts
   * hold for every instance.
   */
  private AppwidgetNewsViewFeatureRssLoadImgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull RadioButton rbLoad,
      @NonNull RadioButton rbNotLoad, @NonNull RadioGroup rssLoadImgGroup) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.rbLoad = rbLoad;
    this.rbNotLoad = rbNotLoad;
    this.rssLoadImgGroup = rssLoadImgGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetNewsViewFeatureRssLoadImgBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the layout params the root declares in XML are
    // then not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetNewsViewFeatureRssLoadImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root instead of the parent, which is what
    // bind needs. Any attaching is done afterwards.
    View root = inflater.inflate(R.layout.appwidget_news_view_feature_rss_load_img, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, and it needs parent to be non-null at
      // that point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetNewsViewFeatureRssLoadImgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the error below.
    int id;
    // A null check that fails breaks out of the block with id naming the view it could not find.
    // For example, if rb_not_load is absent, the two earlier checks pass and that id reaches the
    // message.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = PinyinHelper.findChildView(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.rb_load;
      RadioButton rbLoad = PinyinHelper.findChildView(id, rootView);
      if (rbLoad == null) {
        break missingId;
      }

      id = R.id.rb_not_load;
      RadioButton rbNotLoad = PinyinHelper.findChildView(id, rootView);
      if (rbNotLoad == null) {
        break missingId;
      }

      id = R.id.rss_load_Img_group;
      RadioGroup rssLoadImgGroup = PinyinHelper.findChildView(id, rootView);
      if (rssLoadImgGroup == null) {
        break missingId;
      }

      // All four children were found at this point. The cast to LinearLayout throws if bind was
      // handed a root of another type.
      return new AppwidgetNewsViewFeatureRssLoadImgBinding((LinearLayout) rootView, featureTitleTv,
          rbLoad, rbNotLoad, rssLoadImgGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
