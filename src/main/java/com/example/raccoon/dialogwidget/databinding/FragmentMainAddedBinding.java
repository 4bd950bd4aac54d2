/*
 * Binds the layout that lists added widgets, giving direct typed access to eight children
 * including a RecyclerView and a Material switch. inflate creates the view tree and passes its
 * root to bind; bind can also be handed a root inflated elsewhere. bind looks up each child in a
 * fixed order and, at the first one missing, throws with that child's resource name instead of
 * returning a partly filled binding. The root is stored privately and exposed through getRoot.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class FragmentMainAddedBinding implements BindingRoot {
  /**
   * Must be a FrameLayout, since bind casts the root to that type before calling the constructor.
   */
  private final FrameLayout rootView;

  public final LinearLayout addWidgetLayout;

  public final TextView addedPrefixTv;

  public final TextView addedSuffixTv;

  public final TextView handAnimaTv;

  public final TextView myWidgetCountNumTv;

  public final TextView myWidgetTv;

  public final SwitchMaterial wgtEditModeCb;

  public final RecyclerView widgetRecyclerView;

  /**
   * Private: the only caller is bind, which passes views it has already checked for null.
   */
  private FragmentMainAddedBinding(FrameLayout rootView,
      LinearLayout addWidgetLayout, TextView addedPrefixTv,
      TextView addedSuffixTv, TextView handAnimaTv,
      TextView myWidgetCountNumTv, TextView myWidgetTv,
      SwitchMaterial wgtEditModeCb, RecyclerView widgetRecyclerView) {
    this.rootView = rootView;
    this.addWidgetLayout = addWidgetLayout;
    this.addedPrefixTv = addedPrefixTv;
    this.addedSuffixTv = addedSuffixTv;
    this.handAnimaTv = handAnimaTv;
    this.myWidgetCountNumTv = myWidgetCountNumTv;
    this.myWidgetTv = myWidgetTv;
    this.wgtEditModeCb = wgtEditModeCb;
    this.widgetRecyclerView = widgetRecyclerView;
  }

  /**
   * Gives back the root passed to bind; after the one-argument inflate it has no parent yet.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentMainAddedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  public static FragmentMainAddedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because attaching would make LayoutInflater return the parent and
    // bind would then search the wrong root.
    View root = inflater.inflate(R.layout.fragment_main_added, parent, false);
    // The requested attach happens here instead, once the layout root is in hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMainAddedBinding bind(View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // A null lookup breaks out of this labeled block; only a run that passes every check reaches
    // the return.
    missingId: {
      id = R.id.add_widget_layout;
      LinearLayout addWidgetLayout = (LinearLayout) PinyinHelper.findChildView(id, rootView);
      if (addWidgetLayout == null) {
        break missingId;
      }

      id = R.id.added_prefix_tv;
      TextView addedPrefixTv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (addedPrefixTv == null) {
        break missingId;
      }

      id = R.id.added_suffix_tv;
      TextView addedSuffixTv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (addedSuffixTv == null) {
        break missingId;
      }

      id = R.id.hand_anima_tv;
      TextView handAnimaTv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (handAnimaTv == null) {
        break missingId;
      }

      id = R.id.my_widget_count_num_tv;
      TextView myWidgetCountNumTv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (myWidgetCountNumTv == null) {
        break missingId;
      }

      id = R.id.my_widget_tv;
      TextView myWidgetTv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (myWidgetTv == null) {
        break missingId;
      }

      id = R.id.wgt_edit_mode_cb;
      SwitchMaterial wgtEditModeCb = (SwitchMaterial) PinyinHelper.findChildView(id, rootView);
      if (wgtEditModeCb == null) {
        break missingId;
      }

      id = R.id.widget_recycler_view;
      RecyclerView widgetRecyclerView = (RecyclerView) PinyinHelper.findChildView(id, rootView);
      if (widgetRecyclerView == null) {
        break missingId;
      }

      // Every one of the eight views was found, so the binding is built with no null fields.
      return new FragmentMainAddedBinding((FrameLayout) rootView, addWidgetLayout, addedPrefixTv,
          addedSuffixTv, handAnimaTv, myWidgetCountNumTv, myWidgetTv, wgtEditModeCb,
          widgetRecyclerView);
    }
    // Example: if my_widget_tv is the first absent child, id equals R.id.my_widget_tv here and the
    // message reads that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
