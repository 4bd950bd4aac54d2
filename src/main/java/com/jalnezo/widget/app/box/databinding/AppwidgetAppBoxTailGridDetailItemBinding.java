/*
 * Holds typed references to one grid item: a RelativeLayout root with an icon image, a name text
 * and a second image named square. inflate creates the tree from its layout and passes it to bind.
 * bind checks the three children in a fixed order and builds the holder only when all of them
 * exist, so every public field is non-null once an instance is returned.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetAppBoxTailGridDetailItemBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIconImg;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final ImageView square;

  private AppwidgetAppBoxTailGridDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appIconImg, @NonNull TextView appNameTv, @NonNull ImageView square) {
    this.rootView = rootView;
    this.appIconImg = appIconImg;
    this.appNameTv = appNameTv;
    this.square = square;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetAppBoxTailGridDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetAppBoxTailGridDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the root still gets layout params
    // from parent. attachToParent separately decides whether the root is added.
    View root = inflater.inflate(R.layout.appwidget_app_box_tail_grid_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetAppBoxTailGridDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, then name, then square. For example, if the name text is absent, id still
    // equals R.id.app_name_tv at the break and square is never searched.
    missingId: {
      id = R.id.app_icon_img;
      ImageView appIconImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (appIconImg == null) {
        break missingId;
      }

      id = R.id.app_name_tv;
      TextView appNameTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (square == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new AppwidgetAppBoxTailGridDetailItemBinding((RelativeLayout) rootView, appIconImg,
          appNameTv, square);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
