/*
 * Wraps the dialog_check_new_version layout, keeping its LinearLayout root and a single TextView
 * tv. inflate creates the views and hands the root to bind, which requires tv to be present.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class DialogCheckNewVersionBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public static DialogCheckNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added to parent
    // afterwards, so parent cannot be null in that case.
    View root = inflater.inflate(R.layout.dialog_check_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogCheckNewVersionBinding(@NonNull LinearLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @NonNull
  public static DialogCheckNewVersionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip construction and fall through to the error with
    // id still set to the missing view.
    missingId: {
      id = R.id.tv;
      TextView tv = (TextView) PinyinHelper.findViewById(id, rootView);
      if (tv == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout.
      return new DialogCheckNewVersionBinding((LinearLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
