/*
 * Binds the layout appwidget_interesting_fragment_hot_word_detail to typed, non-null fields:
 * eighteen children found by ID, plus parentLayout, which is the RelativeLayout root itself.
 * inflate inflates the layout and hands the root to bind, which resolves the children in field
 * order. It calls the private constructor only if none is missing; otherwise it throws
 * NullPointerException naming the first missing ID. All fields are final, so a built instance
 * keeps the same views for its lifetime.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetInterestingFragmentHotWordDetailBinding implements BindingRoot {
  /**
   * Private and returned only by getRoot. The constructor is reachable only from bind, which
   * passes the same view here and as parentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final TextView derivationTv;

  @NonNull
  public final ImageView editImg;

  @NonNull
  public final TextView exampleTv;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final ImageView hideImg;

  /**
   * Same object as the root; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView pinyinTv;

  /**
   * Typed ImageButton, unlike the other image fields that are ImageView, so callers get the button
   * type without a cast.
   */
  @NonNull
  public final ImageButton refreshImg;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView showNumBgImg;

  @NonNull
  public final TextView showNumTv;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final ImageView wordSexBgImg;

  @NonNull
  public final TextView wordSexTv;

  @NonNull
  public final TextView wordTv;

  @NonNull
  public final RelativeLayout wordTypeLayout;

  @NonNull
  public final TextView wordTypeTv;

  /**
   * Only assigns fields; bind has already ensured every argument is non-null before calling it.
   */
  private AppwidgetInterestingFragmentHotWordDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImg, @NonNull ImageView deleteImg, @NonNull TextView derivationTv,
      @NonNull ImageView editImg, @NonNull TextView exampleTv, @NonNull TextView explanation,
      @NonNull ImageView hideImg, @NonNull RelativeLayout parentLayout,
      @NonNull TextView pinyinTv, @NonNull ImageButton refreshImg, @NonNull ScrollView scrollView,
      @NonNull ImageView showNumBgImg, @NonNull TextView showNumTv,
      @NonNull FrameLayout topLayout, @NonNull ImageView wordSexBgImg,
      @NonNull TextView wordSexTv, @NonNull TextView wordTv,
      @NonNull RelativeLayout wordTypeLayout, @NonNull TextView wordTypeTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.deleteImg = deleteImg;
    this.derivationTv = derivationTv;
    this.editImg = editImg;
    this.exampleTv = exampleTv;
    this.explanation = explanation;
    this.hideImg = hideImg;
    this.parentLayout = parentLayout;
    this.pinyinTv = pinyinTv;
    this.refreshImg = refreshImg;
    this.scrollView = scrollView;
    this.showNumBgImg = showNumBgImg;
    this.showNumTv = showNumTv;
    this.topLayout = topLayout;
    this.wordSexBgImg = wordSexBgImg;
    this.wordSexTv = wordSexTv;
    this.wordTv = wordTv;
    this.wordTypeLayout = wordTypeLayout;
    this.wordTypeTv = wordTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_* attributes are not applied to
   * it.
   */
  @NonNull
  public static AppwidgetInterestingFragmentHotWordDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingFragmentHotWordDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, not parent, and
    // bind receives the right view.
    View root = inflater.inflate(R.layout.appwidget_interesting_fragment_hot_word_detail, parent, false);
    // Manual attach; parent must be non-null whenever attachToParent is true. It happens before
    // bind, so a missing child still throws after the root was added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingFragmentHotWordDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the error path below it; the return at its end
    // is the only way to finish normally.
    missingId:
    {
      // Each step sets id first, so a break leaves id naming the failed lookup. Example: if
      // back_img and delete_img are found but derivation_tv is not, the message names
      // derivation_tv, and later IDs are never checked.
      id = R.id.back_img;
      ImageView backImg = PinyinHelper.findViewByIdRecursive(R.id.back_img, rootView);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.delete_img;
      ImageView deleteImg = PinyinHelper.findViewByIdRecursive(R.id.delete_img, rootView);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.derivation_tv;
      TextView derivationTv = PinyinHelper.findViewByIdRecursive(R.id.derivation_tv, rootView);
      if (derivationTv == null) {
        break missingId;
      }

      id = R.id.edit_img;
      ImageView editImg = PinyinHelper.findViewByIdRecursive(R.id.edit_img, rootView);
      if (editImg == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleTv = PinyinHelper.findViewByIdRecursive(R.id.example_tv, rootView);
      if (exampleTv == null) {
        break missingId;
      }

      id = R.id.explanation;
      TextView explanation = PinyinHelper.findViewByIdRecursive(R.id.explanation, rootView);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.hide_img;
      ImageView hideImg = PinyinHelper.findViewByIdRecursive(R.id.hide_img, rootView);
      if (hideImg == null) {
        break missingId;
      }

      // No lookup and no id update, so this step cannot cause the break. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.pinyin_tv;
      TextView pinyinTv = PinyinHelper.findViewByIdRecursive(R.id.pinyin_tv, rootView);
      if (pinyinTv == null) {
        break missingId;
      }

      id = R.id.refresh_img;
      ImageButton refreshImg = PinyinHelper.findViewByIdRecursive(R.id.refresh_img, rootView);
      if (refreshImg == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = PinyinHelper.findViewByIdRecursive(R.id.scrollView, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.show_num_bg_img;
      ImageView showNumBgImg = PinyinHelper.findViewByIdRecursive(R.id.show_num_bg_img, rootView);
      if (showNumBgImg == null) {
        break missingId;
      }

      id = R.id.show_num_tv;
      TextView showNumTv = PinyinHelper.findViewByIdRecursive(R.id.show_num_tv, rootView);
      if (showNumTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = PinyinHelper.findViewByIdRecursive(R.id.top_layout, rootView);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.word_sex_bg_img;
      ImageView wordSexBgImg = PinyinHelper.findViewByIdRecursive(R.id.word_sex_bg_img, rootView);
      if (wordSexBgImg == null) {
        break missingId;
      }

      id = R.id.word_sex_tv;
      TextView wordSexTv = PinyinHelper.findViewByIdRecursive(R.id.word_sex_tv, rootView);
      if (wordSexTv == null) {
        break missingId;
      }

      id = R.id.word_tv;
      TextView wordTv = PinyinHelper.findViewByIdRecursive(R.id.word_tv, rootView);
      if (wordTv == null) {
        break missingId;
      }

      id = R.id.word_type_layout;
      RelativeLayout wordTypeLayout = PinyinHelper.findViewByIdRecursive(R.id.word_type_layout, rootView);
      if (wordTypeLayout == null) {
        break missingId;
      }

      id = R.id.word_type_tv;
      TextView wordTypeTv = PinyinHelper.findViewByIdRecursive(R.id.word_type_tv, rootView);
      if (wordTypeTv == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded; the root is cast again and passed as
      // both rootView and parentLayout.
      return new AppwidgetInterestingFragmentHotWordDetailBinding((RelativeLayout) rootView,
          backImg, deleteImg, derivationTv, editImg, exampleTv, explanation, hideImg, parentLayout,
          pinyinTv, refreshImg, scrollView, showNumBgImg, showNumTv, topLayout, wordSexBgImg,
          wordSexTv, wordTv, wordTypeLayout, wordTypeTv);
    }
    // Converts the stored ID to its resource name for the message, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
