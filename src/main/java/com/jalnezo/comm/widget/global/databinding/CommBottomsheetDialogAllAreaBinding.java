/*
 * Binds the comm_bottomsheet_dialog_all_area layout, whose LinearLayout root holds a close image,
 * a RecyclerView and a title text. inflate builds the tree, and bind resolves each child by id
 * through PinyinHelper.findChildViewById, throwing if any lookup returns null, so a returned
 * binding always has all three fields set.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommBottomsheetDialogAllAreaBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private CommBottomsheetDialogAllAreaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommBottomsheetDialogAllAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommBottomsheetDialogAllAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects;
    // attachment, when requested, is done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.comm_bottomsheet_dialog_all_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommBottomsheetDialogAllAreaBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Lookups run in the order close, recycler_view, title; the first null result breaks here and
    // skips the rest, so only that id is reported.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) PinyinHelper.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new CommBottomsheetDialogAllAreaBinding((LinearLayout) rootView, close, recyclerView,
          title);
    }
    // getResourceName turns the numeric id into its package:id/name form, for example one ending
    // in id/close when the close view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
