/*
 * Holds typed references to the views of the item_good_evaluate_layout layout: a FrameLayout root,
 * an ImageView, two MaterialCardView containers and three TextViews. Callers either inflate the
 * layout through one of the inflate overloads, which end in bind, or pass an already-inflated root
 * straight to bind. bind resolves every child by resource ID before building the object, so a
 * returned binding never holds a null view. If a child is missing, bind throws
 * NullPointerException instead of returning.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.card.MaterialCardView;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ItemGoodEvaluateLayoutBinding implements unnamed.BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final MaterialCardView avatarImgLayout;

  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final TextView evaluateTv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is what keeps each
   * field non-null.
   */
  private ItemGoodEvaluateLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarImg,
      @NonNull MaterialCardView avatarImgLayout, @NonNull MaterialCardView cardLayout,
      @NonNull TextView evaluateTv, @NonNull TextView infoTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.avatarImgLayout = avatarImgLayout;
    this.cardLayout = cardLayout;
    this.evaluateTv = evaluateTv;
    this.infoTv = infoTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params and
    // inflate returns the layout's own root rather than the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_good_evaluate_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodEvaluateLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.avatar_img;
      ImageView avatarImg = (ImageView) PinyinHelper.findViewById(id, rootView);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.avatar_img_layout;
      MaterialCardView avatarImgLayout = (MaterialCardView) PinyinHelper.findViewById(id, rootView);
      if (avatarImgLayout == null) {
        break missingId;
      }

      id = R.id.card_layout;
      MaterialCardView cardLayout = (MaterialCardView) PinyinHelper.findViewById(id, rootView);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.evaluate_tv;
      TextView evaluateTv = (TextView) PinyinHelper.findViewById(id, rootView);
      if (evaluateTv == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = (TextView) PinyinHelper.findViewById(id, rootView);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) PinyinHelper.findViewById(id, rootView);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemGoodEvaluateLayoutBinding((FrameLayout) rootView, avatarImg, avatarImgLayout,
          cardLayout, evaluateTv, infoTv, nameTv);
    }
    // id still holds the ID whose lookup failed. For example, if avatar_img is found but
    // avatar_img_layout is not, id is R.id.avatar_img_layout, and the message names it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
