/*
 * Binds one row of the activity_settings_popop_list_item layout: a LinearLayout root holding an
 * ImageView check and a TextView title. inflate builds the row, optionally adds it to a parent,
 * and passes it to bind. bind finds both children by id and builds the holder, or throws with the
 * first missing id's resource name.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivitySettingsPopopListItemBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView title;

  private ActivitySettingsPopopListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView check, @NonNull TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsPopopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsPopopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by hand below, so the returned binding
    // always wraps the row itself, never the parent.
    View root = inflater.inflate(R.layout.activity_settings_popop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsPopopListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // check is looked up before title, so a row missing both is reported as missing check.
      id = R.id.check;
      ImageView check = PinyinHelper.findViewById(R.id.check, rootView);
      if (check == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = PinyinHelper.findViewById(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // Both children are non-null at this point; the root is cast to LinearLayout and would throw
      // ClassCastException for any other root type.
      return new ActivitySettingsPopopListItemBinding((LinearLayout) rootView, check, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
