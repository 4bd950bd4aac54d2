/*
 * Binds the layout of a dialog with a close icon, a title and a DiscoverRecyclerView. inflate
 * produces the tree and always delegates to bind, which requires all three children and throws for
 * the first one missing, so a returned binding has no null fields.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.DiscoverRecyclerView;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class FragmentMainDiscoverDialogMoreWidgetBinding implements BindingRoot {
  /**
   * bind casts the root to LinearLayout; any other root type throws ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageView close;

  public final DiscoverRecyclerView recyclerView;

  public final TextView title;

  private FragmentMainDiscoverDialogMoreWidgetBinding(LinearLayout rootView,
      ImageView close, DiscoverRecyclerView recyclerView,
      TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMainDiscoverDialogMoreWidgetBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  public static FragmentMainDiscoverDialogMoreWidgetBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Not attached here so bind gets the layout root; LayoutInflater would return the parent if it
    // attached.
    View root = inflater.inflate(R.layout.fragment_main_discover_dialog_more_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMainDiscoverDialogMoreWidgetBinding bind(View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out to the exception; completing the block returns the binding.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) PinyinHelper.findChildView(id, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      DiscoverRecyclerView recyclerView = (DiscoverRecyclerView) PinyinHelper.findChildView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) PinyinHelper.findChildView(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new FragmentMainDiscoverDialogMoreWidgetBinding((LinearLayout) rootView, close,
          recyclerView, title);
    }
    // Example: if close and recycler_view are found but title is not, id is R.id.title and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
