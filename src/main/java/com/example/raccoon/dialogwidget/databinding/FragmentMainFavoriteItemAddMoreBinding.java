/*
 * Binds the favorites add-more item layout, whose FrameLayout root holds a LinearLayout found by
 * id and exposed as wrapMore. Both inflate overloads route through bind, so the one child is
 * checked before a binding exists.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class FragmentMainFavoriteItemAddMoreBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout wrapMore;

  private FragmentMainFavoriteItemAddMoreBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout wrapMore) {
    this.rootView = rootView;
    this.wrapMore = wrapMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFavoriteItemAddMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params and is left for the caller
    // to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFavoriteItemAddMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the FrameLayout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_main_favorite_item_add_more, parent, false);
    // parent is dereferenced here, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFavoriteItemAddMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.wrap_more;
      LinearLayout wrapMore = (LinearLayout) PinyinHelper.findChildView(id, rootView);
      if (wrapMore == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentMainFavoriteItemAddMoreBinding((FrameLayout) rootView, wrapMore);
    }
    // This line is reached only when wrapMore is absent, so id here is always R.id.wrap_more and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
