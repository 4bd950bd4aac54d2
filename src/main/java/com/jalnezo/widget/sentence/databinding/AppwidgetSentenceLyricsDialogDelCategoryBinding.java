/*
 * Binds the appwidget_sentence_lyrics_dialog_del_category layout, a LinearLayout root holding one
 * CheckBox. Both inflate overloads hand the inflated root to bind. bind finds the checkbox by ID
 * and reuses the root as parentLayout, or throws with the checkbox's resource name if it is
 * absent.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetSentenceLyricsDialogDelCategoryBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout parentLayout;

  private AppwidgetSentenceLyricsDialogDelCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceLyricsDialogDelCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceLyricsDialogDelCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching happens in the
    // next step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_dialog_del_category, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSentenceLyricsDialogDelCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the checkbox is looked up, so on the error path id is always R.id.checkbox.
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) PinyinHelper.findChildView(R.id.checkbox, rootView);
      if (checkbox == null) {
        break missingId;
      }

      // parentLayout is the root itself. A root that is not a LinearLayout fails this cast with a
      // ClassCastException rather than the missing-view exception.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new AppwidgetSentenceLyricsDialogDelCategoryBinding((LinearLayout) rootView, checkbox,
          parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
