/*
 * Holds typed references to the title TextView and the RadioGroup of the gift-type panel. It is
 * built either by inflating its layout or by binding a root that is already inflated. Both inflate
 * overloads end in bind, which resolves each child by id in a fixed order and stops at the first
 * one that is absent. The three fields are final and set once in the private constructor.
 */
package com.jalnezo.widget.stardewvalley.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

/**
 * Binding for the letter's attachment feature: its title and the none/gift/coin choice.
 */
public final class AppwidgetStardewvalleyViewFeatureShowGiftBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RadioGroup giftTypeGroup;

  private AppwidgetStardewvalleyViewFeatureShowGiftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull RadioGroup giftTypeGroup) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.giftTypeGroup = giftTypeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetStardewvalleyViewFeatureShowGiftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetStardewvalleyViewFeatureShowGiftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is the view bind needs. The parent is still passed so the inflater can build layout
    // params from it, and the root is added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_stardewvalley_view_feature_show_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetStardewvalleyViewFeatureShowGiftBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The lookups run title first, then group. With the title present and the group absent, the
    // second break fires and the message names gift_type_group.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildView(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.gift_type_group;
      RadioGroup giftTypeGroup = (RadioGroup) PinyinHelper.findChildView(R.id.gift_type_group, rootView);
      if (giftTypeGroup == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed. The cast requires the layout's root to be
      // a LinearLayout, or a ClassCastException is thrown.
      return new AppwidgetStardewvalleyViewFeatureShowGiftBinding((LinearLayout) rootView,
          featureTitleTv, giftTypeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException carrying the full resource name, rather
    // than as a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
