/*
 * Holds typed references to the views of the acitivty_timezone_list_item layout: a LinearLayout
 * root and one required TextView. inflate builds the view tree and hands it to bind, which looks
 * up the child and fails with its resource name if it is absent.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AcitivtyTimezoneListItemBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv;

  private AcitivtyTimezoneListItemBinding(@NonNull LinearLayout rootView,
                                          @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivtyTimezoneListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivtyTimezoneListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
    // Always inflates detached so the parent's layout params still apply; attaching is done by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.acitivty_timezone_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivtyTimezoneListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null lookup breaks out of the labeled block to the error path.
      TextView tv = (TextView) PinyinHelper.requireView(R.id.tv, rootView);
      if (tv == null) {
        id = R.id.tv;
        break missingId;
      }
      return new AcitivtyTimezoneListItemBinding((LinearLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
