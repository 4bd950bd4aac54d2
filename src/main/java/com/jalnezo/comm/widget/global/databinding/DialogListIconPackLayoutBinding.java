/*
 * Holds typed references to the views of the dialog_list_icon_pack_layout layout: a LinearLayout
 * root, an ImageView, a TextView and a RadioButton. Both inflate methods end in bind, and callers
 * that already have an inflated root can call bind directly. bind looks up each child by id in a
 * fixed order and builds the instance only when all three are found. Otherwise it throws, naming
 * the first id that came back null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class DialogListIconPackLayoutBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconPackImg;

  @NonNull
  public final TextView iconPackNameTv;

  @NonNull
  public final RadioButton rb;

  @NonNull
  public static DialogListIconPackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListIconPackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to derive layout params, and attachment is done
    // separately below; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_list_icon_pack_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogListIconPackLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconPackImg, @NonNull TextView iconPackNameTv, @NonNull RadioButton rb) {
    this.rootView = rootView;
    this.iconPackImg = iconPackImg;
    this.iconPackNameTv = iconPackNameTv;
    this.rb = rb;
  }

  @NonNull
  public static DialogListIconPackLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, and each null result breaks out of this labeled
    // block, so the code after it names exactly that id; e.g. if icon_pack_img is found but
    // icon_pack_name_tv is not, id stays R.id.icon_pack_name_tv and the rb lookup never runs.
    missingId: {
      id = R.id.icon_pack_img;
      ImageView iconPackImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (iconPackImg == null) {
        break missingId;
      }

      id = R.id.icon_pack_name_tv;
      TextView iconPackNameTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (iconPackNameTv == null) {
        break missingId;
      }

      id = R.id.rb;
      RadioButton rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (rb == null) {
        break missingId;
      }

      // All three children were found at this point; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new DialogListIconPackLayoutBinding((LinearLayout) rootView, iconPackImg,
          iconPackNameTv, rb);
    }
    // Reached only through a break; the resource name turns the numeric id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
