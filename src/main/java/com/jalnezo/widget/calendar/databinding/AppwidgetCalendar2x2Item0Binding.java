/*
 * Gives typed access to the appwidget_calendar_2x2_item_0 layout, a FrameLayout root holding the
 * item_title1 text view. inflate creates the tree detached and passes it to bind. bind requires
 * item_title1, uses the root itself as parentLayout, and throws a NullPointerException naming the
 * resource if the title view is absent.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetCalendar2x2Item0Binding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemTitle1;

  @NonNull
  public final FrameLayout parentLayout;

  private AppwidgetCalendar2x2Item0Binding(@NonNull FrameLayout rootView,
      @NonNull TextView itemTitle1, @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.itemTitle1 = itemTitle1;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCalendar2x2Item0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCalendar2x2Item0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.appwidget_calendar_2x2_item_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCalendar2x2Item0Binding bind(@NonNull View rootView) {
    // Stays at item_title1 on the only failure path, so the message always names that view.
    int id;
    missingId: {
      id = R.id.item_title1;
      TextView itemTitle1 = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.item_title1, rootView);
      if (itemTitle1 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new AppwidgetCalendar2x2Item0Binding((FrameLayout) rootView, itemTitle1, parentLayout);
    }
    // Turns the id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
