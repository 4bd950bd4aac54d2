/*
 * Holds typed references to the custom color dialog's alpha SeekBar, color code input, current
 * alpha text and preview image, with a LinearLayout root. Inflation through either overload, and
 * binding of an existing root, both end in bind. bind looks up the four children in a fixed order
 * and throws a NullPointerException naming the first that is missing.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class DialogCustomColorLayoutBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar alphaSeekBar;

  @NonNull
  public final EditText colorCodeEt;

  @NonNull
  public final TextView currentAlphaTv;

  @NonNull
  public final ImageView previewImg;

  private DialogCustomColorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar alphaSeekBar, @NonNull EditText colorCodeEt,
      @NonNull TextView currentAlphaTv, @NonNull ImageView previewImg) {
    this.rootView = rootView;
    this.alphaSeekBar = alphaSeekBar;
    this.colorCodeEt = colorCodeEt;
    this.currentAlphaTv = currentAlphaTv;
    this.previewImg = previewImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the returned root is unattached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater hands back the layout root that bind expects. An
    // optional manual attach follows and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_custom_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomColorLayoutBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup currently in progress into the error path.
    int id;
    missingId: {
      // The alpha SeekBar is checked first, so a layout missing several of these views always
      // reports alpha_seek_bar if it is among them.
      id = R.id.alpha_seek_bar;
      SeekBar alphaSeekBar = PinyinHelper.findViewById(R.id.alpha_seek_bar, rootView);
      if (alphaSeekBar == null) {
        break missingId;
      }

      id = R.id.color_code_et;
      EditText colorCodeEt = PinyinHelper.findViewById(R.id.color_code_et, rootView);
      if (colorCodeEt == null) {
        break missingId;
      }

      id = R.id.current_alpha_tv;
      TextView currentAlphaTv = PinyinHelper.findViewById(R.id.current_alpha_tv, rootView);
      if (currentAlphaTv == null) {
        break missingId;
      }

      id = R.id.preview_img;
      ImageView previewImg = PinyinHelper.findViewById(R.id.preview_img, rootView);
      if (previewImg == null) {
        break missingId;
      }

      // Only reached when all four children were found; the root must be a LinearLayout for the
      // cast to succeed.
      return new DialogCustomColorLayoutBinding((LinearLayout) rootView, alphaSeekBar, colorCodeEt,
          currentAlphaTv, previewImg);
    }
    // If preview_img is the only view missing, the three earlier lookups pass, id ends as
    // R.id.preview_img, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
