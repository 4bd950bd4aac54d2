/*
 * Binds the activity_settings_popop_list layout, whose LinearLayout root must contain a ListView
 * with id list_view. The inflate overloads inflate the layout, optionally add it to a parent, and
 * hand the root to bind. bind either returns a holder of both views or throws with the missing
 * id's resource name.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivitySettingsPopopListBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  private ActivitySettingsPopopListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsPopopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsPopopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; with attachToParent true the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_settings_popop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsPopopListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_view;
      // Only one child is required, so the only error this method can report is the missing
      // list_view.
      ListView listView = PinyinHelper.findViewById(R.id.list_view, rootView);
      if (listView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here even though list_view was found.
      return new ActivitySettingsPopopListBinding((LinearLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
