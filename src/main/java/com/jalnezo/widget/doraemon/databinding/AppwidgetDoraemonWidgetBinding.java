/*
 * View binding for a widget layout made of a click area, a text view, three images and two
 * containers. inflate loads the layout and passes its root to bind, which looks up each required
 * child by id in a fixed order and wraps the results in a holder whose fields never change. The
 * first lookup that returns null stops the search and throws NullPointerException with that id's
 * resource name. The root is reused as parentLayout, so it must be a RelativeLayout.
 */
package com.jalnezo.widget.doraemon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetDoraemonWidgetBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout clickLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView doraemBgImg;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Private, so the only way to get an instance is through bind. That means every field is
   * non-null once an object exists.
   */
  private AppwidgetDoraemonWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout clickLayout, @NonNull TextView contentTv,
      @NonNull ImageView doraemBgImg, @NonNull ImageView imgIcon,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView square,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.contentTv = contentTv;
    this.doraemBgImg = doraemBgImg;
    this.imgIcon = imgIcon;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetDoraemonWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetDoraemonWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so the
    // returned binding wraps the inflated root rather than the parent. Passing attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_doraemon_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetDoraemonWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Each failed lookup breaks out while id still holds the id just tried, and the
    // code after the block turns that id into the error message.
    missingId: {
      id = R.id.click_layout;
      FrameLayout clickLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.doraem_bg_img;
      ImageView doraemBgImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (doraemBgImg == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (imgIcon == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root view itself serves as
      // parentLayout. A root of another type fails with ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. rootView and parentLayout end up as the same
      // object.
      return new AppwidgetDoraemonWidgetBinding((RelativeLayout) rootView, clickLayout, contentTv,
          doraemBgImg, imgIcon, parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // getResourceName turns the numeric id into "package:type/entry" form, for example
    // "pkg:id/square". It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
