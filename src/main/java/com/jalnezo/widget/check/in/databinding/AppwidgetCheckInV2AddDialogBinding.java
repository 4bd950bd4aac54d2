/*
 * Binds the add dialog, a LinearLayout root with three EditTexts for title, subtitle and emoji.
 * inflate(inflater) delegates with no parent. The full inflate adds the root to parent only on
 * request and returns the wrapper from bind.
 */
package com.jalnezo.widget.check.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.raccoon.dialogwidget.R;
import unnamed.BindingRoot;

/** Typed references to the views of appwidget_check_in_v2_add_dialog. */
public final class AppwidgetCheckInV2AddDialogBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final EditText titleEt;
  @NonNull
  public final EditText subTitleEt;
  @NonNull
  public final EditText emojiEt;

  private AppwidgetCheckInV2AddDialogBinding(@NonNull View rootView) {
    // A root of any type other than LinearLayout ends binding with ClassCastException.
    this.rootView = (LinearLayout) rootView;
    // The three fields are read with findViewById and left unchecked, so bind itself never reports
    // a missing view.
    this.titleEt = rootView.findViewById(R.id.title_et);
    this.subTitleEt = rootView.findViewById(R.id.sub_title_et);
    this.emojiEt = rootView.findViewById(R.id.emoji_et);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCheckInV2AddDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCheckInV2AddDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, which leaves that to the addView
    // below.
    View root = inflater.inflate(R.layout.appwidget_check_in_v2_add_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCheckInV2AddDialogBinding bind(@NonNull View rootView) {
    return new AppwidgetCheckInV2AddDialogBinding(rootView);
  }
}
