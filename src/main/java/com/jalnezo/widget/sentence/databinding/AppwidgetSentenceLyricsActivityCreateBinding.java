/*
 * Binds the appwidget_sentence_lyrics_activity_create layout, a LinearLayout root with two text
 * inputs, an info text, a spinner and a toolbar, into typed final fields. Both inflate overloads
 * end in bind, which looks up the five ids in a fixed order and throws naming the first that is
 * absent. One holder per inflated tree keeps the lookups in a single place, so callers reach each
 * input field directly instead of searching by id.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

/**
 * All view fields are set once by the private constructor; a partly bound instance cannot exist,
 * because bind either returns a full one or throws.
 */
public final class AppwidgetSentenceLyricsActivityCreateBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final EditText edittextFrom;

  @NonNull
  public final TextView inputInfo;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final Toolbar toolbar;

  private AppwidgetSentenceLyricsActivityCreateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edittext, @NonNull EditText edittextFrom, @NonNull TextView inputInfo,
      @NonNull AppCompatSpinner spinner, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.edittextFrom = edittextFrom;
    this.inputInfo = inputInfo;
    this.spinner = spinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceLyricsActivityCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root keeps no container-based layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceLyricsActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater; a true attachToParent adds the root afterwards and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_activity_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSentenceLyricsActivityCreateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // A break here skips the constructor call and goes to the error path with id on the view just
    // looked up; if several are absent, the order edittext, edittext_from, input_info, spinner,
    // toolbar decides which is named.
    missingId: {
      id = R.id.edittext;
      EditText edittext = (EditText) PinyinHelper.findView(R.id.edittext, rootView);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.edittext_from;
      EditText edittextFrom = (EditText) PinyinHelper.findView(R.id.edittext_from, rootView);
      if (edittextFrom == null) {
        break missingId;
      }

      id = R.id.input_info;
      TextView inputInfo = (TextView) PinyinHelper.findView(R.id.input_info, rootView);
      if (inputInfo == null) {
        break missingId;
      }

      id = R.id.spinner;
      // The cast requires the appcompat spinner class specifically; a plain framework Spinner
      // under this id would throw a ClassCastException.
      AppCompatSpinner spinner = (AppCompatSpinner) PinyinHelper.findView(R.id.spinner, rootView);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) PinyinHelper.findView(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, after all five lookups succeeded.
      return new AppwidgetSentenceLyricsActivityCreateBinding((LinearLayout) rootView, edittext,
          edittextFrom, inputInfo, spinner, toolbar);
    }
    // For example, a missing input_info gives a message ending in id/input_info, taken from the
    // resource name of the recorded id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
