/*
 * Gives typed, final references to the views of the appwidget_target layout so callers skip
 * repeated id lookups. Either inflate overload builds the view tree and passes it to bind; bind
 * can also take a tree inflated elsewhere. bind finds each required child in turn, binds the empty
 * child through AppwidgetTargetEmptyLayoutBinding, and constructs the holder only once every
 * lookup succeeds. If a child is absent, it throws a NullPointerException that names the first
 * missing id in lookup order.
 */
package com.jalnezo.widget.target.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTargetBinding implements BindingRoot {
  private final RelativeLayout rootView;

  /**
   * Built by passing the found empty view to AppwidgetTargetEmptyLayoutBinding.bind, so that
   * binding searches for its children only under this view.
   */
  public final AppwidgetTargetEmptyLayoutBinding empty;

  /**
   * The same object as the root, so no id lookup is made for it.
   */
  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final ListView targetList;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetTargetBinding(RelativeLayout rootView,
      AppwidgetTargetEmptyLayoutBinding empty, RelativeLayout parentLayout,
      ImageView square, ListView targetList,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.parentLayout = parentLayout;
    this.square = square;
    this.targetList = targetList;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTargetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTargetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; attaching
    // happens below. A null parent together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.appwidget_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTargetBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = PinyinHelper.findViewByIdRecursive(R.id.empty, rootView);
      if (empty == null) {
        break missingId;
      }
      // The nested bind can throw for a missing child of the empty layout, and the message names
      // that nested id.
      AppwidgetTargetEmptyLayoutBinding binding_empty = AppwidgetTargetEmptyLayoutBinding.bind(empty);

      // This cast runs before the later lookups, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.target_list;
      ListView targetList = (ListView) PinyinHelper.findViewByIdRecursive(R.id.target_list, rootView);
      if (targetList == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetTargetBinding((RelativeLayout) rootView, binding_empty, parentLayout,
          square, targetList, wgtTopLayout, wgtViewLayout);
    }
    // Reached only through a break, with id set to the failed lookup; if both square and
    // target_list are absent, square is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
