/*
 * Holds typed references to the views of the appwidget_interesting_term_2x2 layout, so callers can
 * reach them without doing their own lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind resolves each required child by id in a fixed order and stops at the
 * first one that is absent; otherwise it hands all of them to the private constructor. Every field
 * is final and set once, so an instance never changes after bind returns it.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetInterestingTerm2x2Binding implements BindingRoot {
  /**
   * rootView is the inflated layout root itself; getRoot returns it, and parentLayout refers to
   * the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionBgLayout;

  @NonNull
  public final FrameLayout actionLayout;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final TextView cmd1CmdTv;

  @NonNull
  public final TextView cmd1NameTv;

  @NonNull
  public final TextView cmd1Symbol1Tv;

  @NonNull
  public final TextView cmd1Symbol2Tv;

  @NonNull
  public final TextView cmd2Tv;

  @NonNull
  public final TextView cmd3Tv;

  /**
   * cmd4Tv is the only slot typed as TextClock rather than TextView, so bind casts that child to
   * TextClock and fails with ClassCastException if the layout holds a different class there.
   */
  @NonNull
  public final TextClock cmd4Tv;

  @NonNull
  public final TextView cmd5Tv;

  @NonNull
  public final TextView cmd6NameTv;

  @NonNull
  public final TextView cmd6Symbol1Tv;

  @NonNull
  public final TextView cmd6Symbol2Tv;

  @NonNull
  public final FrameLayout cmdCursorLayout;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AppwidgetInterestingTerm2x2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionBgLayout, @NonNull FrameLayout actionLayout,
      @NonNull FrameLayout bgLayout, @NonNull TextView cmd1CmdTv, @NonNull TextView cmd1NameTv,
      @NonNull TextView cmd1Symbol1Tv, @NonNull TextView cmd1Symbol2Tv, @NonNull TextView cmd2Tv,
      @NonNull TextView cmd3Tv, @NonNull TextClock cmd4Tv, @NonNull TextView cmd5Tv,
      @NonNull TextView cmd6NameTv, @NonNull TextView cmd6Symbol1Tv, @NonNull TextView cmd6Symbol2Tv,
      @NonNull FrameLayout cmdCursorLayout, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView square, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.actionBgLayout = actionBgLayout;
    this.actionLayout = actionLayout;
    this.bgLayout = bgLayout;
    this.cmd1CmdTv = cmd1CmdTv;
    this.cmd1NameTv = cmd1NameTv;
    this.cmd1Symbol1Tv = cmd1Symbol1Tv;
    this.cmd1Symbol2Tv = cmd1Symbol2Tv;
    this.cmd2Tv = cmd2Tv;
    this.cmd3Tv = cmd3Tv;
    this.cmd4Tv = cmd4Tv;
    this.cmd5Tv = cmd5Tv;
    this.cmd6NameTv = cmd6NameTv;
    this.cmd6Symbol1Tv = cmd6Symbol1Tv;
    this.cmd6Symbol2Tv = cmd6Symbol2Tv;
    this.cmdCursorLayout = cmdCursorLayout;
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

  /**
   * Convenience overload that inflates with no parent, so the root gets no layout params from a
   * parent and is not attached anywhere.
   */
  @NonNull
  public static AppwidgetInterestingTerm2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingTerm2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below, because
    // LayoutInflater returns the parent rather than the new view when it attaches, and bind needs
    // the inflated root; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.appwidget_interesting_term_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingTerm2x2Binding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that returned null.
    int id;
    // Each break leaves the block and falls through to the throw; reaching the return means all
    // eighteen looked-up children were found. Checks run top to bottom, so if both bg_layout and
    // square are absent, bg_layout is the one reported.
    missingId: {
      id = R.id.action_bg_layout;
      // The cast runs before the null check, so a view that has this id but another class throws
      // ClassCastException instead of the missing-view error.
      ImageView actionBgLayout = (ImageView) PinyinHelper.findChildView(id, rootView);
      if (actionBgLayout == null) {
        break missingId;
      }

      id = R.id.action_layout;
      FrameLayout actionLayout = (FrameLayout) PinyinHelper.findChildView(id, rootView);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findChildView(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.cmd_1_cmd_tv;
      TextView cmd1CmdTv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (cmd1CmdTv == null) {
        break missingId;
      }

      id = R.id.cmd_1_name_tv;
      TextView cmd1NameTv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (cmd1NameTv == null) {
        break missingId;
      }

      id = R.id.cmd_1_symbol_1_tv;
      TextView cmd1Symbol1Tv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (cmd1Symbol1Tv == null) {
        break missingId;
      }

      id = R.id.cmd_1_symbol_2_tv;
      TextView cmd1Symbol2Tv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (cmd1Symbol2Tv == null) {
        break missingId;
      }

      id = R.id.cmd_2_tv;
      TextView cmd2Tv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (cmd2Tv == null) {
        break missingId;
      }

      id = R.id.cmd_3_tv;
      TextView cmd3Tv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (cmd3Tv == null) {
        break missingId;
      }

      id = R.id.cmd_4_tv;
      TextClock cmd4Tv = (TextClock) PinyinHelper.findChildView(id, rootView);
      if (cmd4Tv == null) {
        break missingId;
      }

      id = R.id.cmd_5_tv;
      TextView cmd5Tv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (cmd5Tv == null) {
        break missingId;
      }

      id = R.id.cmd_6_name_tv;
      TextView cmd6NameTv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (cmd6NameTv == null) {
        break missingId;
      }

      id = R.id.cmd_6_symbol_1_tv;
      TextView cmd6Symbol1Tv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (cmd6Symbol1Tv == null) {
        break missingId;
      }

      id = R.id.cmd_6_symbol_2_tv;
      TextView cmd6Symbol2Tv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (cmd6Symbol2Tv == null) {
        break missingId;
      }

      id = R.id.cmd_cursor_layout;
      FrameLayout cmdCursorLayout = (FrameLayout) PinyinHelper.findChildView(id, rootView);
      if (cmdCursorLayout == null) {
        break missingId;
      }

      // parentLayout needs no lookup because it is the root view itself cast to RelativeLayout; it
      // can never be missing, but a root of another type throws ClassCastException here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findChildView(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findChildView(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findChildView(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and parentLayout end up as the
      // same RelativeLayout.
      return new AppwidgetInterestingTerm2x2Binding((RelativeLayout) rootView, actionBgLayout,
          actionLayout, bgLayout, cmd1CmdTv, cmd1NameTv, cmd1Symbol1Tv, cmd1Symbol2Tv, cmd2Tv,
          cmd3Tv, cmd4Tv, cmd5Tv, cmd6NameTv, cmd6Symbol1Tv, cmd6Symbol2Tv, cmdCursorLayout,
          parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // getResourceName turns the numeric id kept from the failed lookup into its full resource name
    // for the message; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException marks a layout that lacks a required child and names the first
    // missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
