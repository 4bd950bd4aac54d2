/*
 * Gives typed, final references to the views of the hot word edit layout, whose root is a
 * LinearLayout. Either inflate overload builds the tree and hands its root to bind. bind looks up
 * twelve views by id in a fixed order, stops at the first one that is missing and throws naming
 * it, and otherwise passes them all to the private constructor. Once built, the object holds
 * nothing but these references, so it can be created once per inflated tree and read from freely.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * Only inflate and bind can create instances because the constructor is private, and bind never
 * returns one with a null field.
 */
public final class AppwidgetInterestingFragmentHotWordEditBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final Chip badBtn;

  @NonNull
  public final ChipGroup chipGroupWordSex;

  @NonNull
  public final EditText derivationEditText;

  @NonNull
  public final EditText exampleEditText;

  @NonNull
  public final EditText explanationEditText;

  @NonNull
  public final Chip goodBtn;

  @NonNull
  public final Chip neutralBtn;

  /**
   * Not found by id: bind fills it with the root itself, so it is the very object getRoot returns.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final EditText pinyinEditText;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final EditText wordEditText;

  private AppwidgetInterestingFragmentHotWordEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addButton, @NonNull TextView backButton, @NonNull Chip badBtn,
      @NonNull ChipGroup chipGroupWordSex, @NonNull EditText derivationEditText,
      @NonNull EditText exampleEditText, @NonNull EditText explanationEditText,
      @NonNull Chip goodBtn, @NonNull Chip neutralBtn, @NonNull LinearLayout parentLayout,
      @NonNull EditText pinyinEditText, @NonNull TextView titleTextView,
      @NonNull EditText wordEditText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backButton = backButton;
    this.badBtn = badBtn;
    this.chipGroupWordSex = chipGroupWordSex;
    this.derivationEditText = derivationEditText;
    this.exampleEditText = exampleEditText;
    this.explanationEditText = explanationEditText;
    this.goodBtn = goodBtn;
    this.neutralBtn = neutralBtn;
    this.parentLayout = parentLayout;
    this.pinyinEditText = pinyinEditText;
    this.titleTextView = titleTextView;
    this.wordEditText = wordEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is not attached anywhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static AppwidgetInterestingFragmentHotWordEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingFragmentHotWordEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, which bind needs, while the
    // parent, if any, still shapes its layout params.
    View root = inflater.inflate(R.layout.appwidget_interesting_fragment_hot_word_edit, parent, false);
    // A true flag requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingFragmentHotWordEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed check breaks out of this block straight to the throw below; reaching the return
    // means all twelve lookups succeeded.
    missingId: {
      id = R.id.add_button;
      TextView addButton = PinyinHelper.findViewByIdRecursive(R.id.add_button, rootView);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      TextView backButton = PinyinHelper.findViewByIdRecursive(R.id.back_button, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bad_btn;
      Chip badBtn = PinyinHelper.findViewByIdRecursive(R.id.bad_btn, rootView);
      if (badBtn == null) {
        break missingId;
      }

      id = R.id.chip_group_word_sex;
      ChipGroup chipGroupWordSex = PinyinHelper.findViewByIdRecursive(R.id.chip_group_word_sex, rootView);
      if (chipGroupWordSex == null) {
        break missingId;
      }

      id = R.id.derivation_edit_text;
      EditText derivationEditText = PinyinHelper.findViewByIdRecursive(R.id.derivation_edit_text, rootView);
      if (derivationEditText == null) {
        break missingId;
      }

      id = R.id.example_edit_text;
      EditText exampleEditText = PinyinHelper.findViewByIdRecursive(R.id.example_edit_text, rootView);
      if (exampleEditText == null) {
        break missingId;
      }

      id = R.id.explanation_edit_text;
      EditText explanationEditText = PinyinHelper.findViewByIdRecursive(R.id.explanation_edit_text, rootView);
      if (explanationEditText == null) {
        break missingId;
      }

      id = R.id.good_btn;
      Chip goodBtn = PinyinHelper.findViewByIdRecursive(R.id.good_btn, rootView);
      if (goodBtn == null) {
        break missingId;
      }

      id = R.id.neutral_btn;
      Chip neutralBtn = PinyinHelper.findViewByIdRecursive(R.id.neutral_btn, rootView);
      if (neutralBtn == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no id is recorded for it; a root that is not a
      // LinearLayout fails here with ClassCastException, after the nine lookups above have passed.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.pinyin_edit_text;
      EditText pinyinEditText = PinyinHelper.findViewByIdRecursive(R.id.pinyin_edit_text, rootView);
      if (pinyinEditText == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = PinyinHelper.findViewByIdRecursive(R.id.title_text_view, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.word_edit_text;
      EditText wordEditText = PinyinHelper.findViewByIdRecursive(R.id.word_edit_text, rootView);
      if (wordEditText == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as parentLayout, so both fields hold the same
      // LinearLayout.
      return new AppwidgetInterestingFragmentHotWordEditBinding((LinearLayout) rootView, addButton,
          backButton, badBtn, chipGroupWordSex, derivationEditText, exampleEditText,
          explanationEditText, goodBtn, neutralBtn, parentLayout, pinyinEditText, titleTextView,
          wordEditText);
    }
    // Worked case: add_button is found but back_button is not, so id still holds R.id.back_button
    // and the message ends with its package-qualified name in package:id/back_button form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
