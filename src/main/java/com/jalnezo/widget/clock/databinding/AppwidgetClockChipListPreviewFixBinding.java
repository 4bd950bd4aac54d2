/*
 * Binds the appwidget_clock_chip_list_preview_fix layout, using FixTextClock for its text. inflate
 * creates the layout and passes the root to bind. bind resolves chip_bg_img, content_tv and
 * head_img, throwing on the first one missing. Unlike bindings that expose a parentLayout field,
 * the root is reachable only through getRoot.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.dalsatec.core.widget.FixTextClock;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetClockChipListPreviewFixBinding implements BindingRoot {
  /**
   * The root given to bind; it is only cast to RelativeLayout when the binding is constructed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chipBgImg;

  @NonNull
  public final FixTextClock contentTv;

  @NonNull
  public final ImageView headImg;

  /**
   * Private, so only bind creates instances, after all three lookups have returned views.
   */
  private AppwidgetClockChipListPreviewFixBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chipBgImg, @NonNull FixTextClock contentTv, @NonNull ImageView headImg) {
    this.rootView = rootView;
    this.chipBgImg = chipBgImg;
    this.contentTv = contentTv;
    this.headImg = headImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockChipListPreviewFixBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root has no parent-generated layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockChipListPreviewFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested; the parent only yields layout params
    // here, and addView below attaches. A null parent with attachToParent true makes addView
    // throw.
    View root = inflater.inflate(R.layout.appwidget_clock_chip_list_preview_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockChipListPreviewFixBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.chip_bg_img;
      ImageView chipBgImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (chipBgImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      FixTextClock contentTv = (FixTextClock) PinyinHelper.findChildViewById(id, rootView);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (headImg == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have succeeded, so a root that is not a
      // RelativeLayout throws ClassCastException at this point rather than earlier.
      return new AppwidgetClockChipListPreviewFixBinding((RelativeLayout) rootView, chipBgImg,
          contentTv, headImg);
    }
    // id holds the ID whose lookup failed. For example, if content_tv is absent, chip_bg_img was
    // found first, and the message ends with id/content_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
