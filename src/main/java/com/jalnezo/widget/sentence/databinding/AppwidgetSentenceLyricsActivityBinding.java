/*
 * Binds the appwidget_sentence_lyrics_activity layout, a FrameLayout root holding a SlidingLayout
 * plus two included views that are wrapped in their own binding classes. bind finds each included
 * root by id, then passes it to the matching nested bind, so failures can come from either level.
 * The result holds the nested app and nav bindings alongside drawerLayout, giving callers typed
 * access to the whole screen through one object.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.dalsatec.core.widget.layout.SlidingLayout;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetSentenceLyricsActivityBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppwidgetSentenceLyricsActivityAppBinding app;

  @NonNull
  public final SlidingLayout drawerLayout;

  @NonNull
  public final AppwidgetSentenceLyricsActivityNavBinding nav;

  private AppwidgetSentenceLyricsActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AppwidgetSentenceLyricsActivityAppBinding app,
      @NonNull SlidingLayout drawerLayout,
      @NonNull AppwidgetSentenceLyricsActivityNavBinding nav) {
    this.rootView = rootView;
    this.app = app;
    this.drawerLayout = drawerLayout;
    this.nav = nav;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceLyricsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot to a container, for example as an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceLyricsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent is applied by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSentenceLyricsActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.app;
      // The included view is looked up as a plain View, because its typed children are resolved by
      // the nested binding rather than here.
      View app = PinyinHelper.findView(R.id.app, rootView);
      if (app == null) {
        break missingId;
      }
      // The nested bind runs before drawer_layout is checked, so a child missing inside the app
      // include throws from the nested class, naming the inner id, even if drawer_layout is also
      // missing.
      AppwidgetSentenceLyricsActivityAppBinding binding_app = AppwidgetSentenceLyricsActivityAppBinding.bind(app);

      id = R.id.drawer_layout;
      SlidingLayout drawerLayout = (SlidingLayout) PinyinHelper.findView(R.id.drawer_layout, rootView);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = PinyinHelper.findView(R.id.nav, rootView);
      if (nav == null) {
        break missingId;
      }
      // Same as for app: a missing child inside the nav include throws from the nested bind with
      // that child's id, and the id variable here is not involved.
      AppwidgetSentenceLyricsActivityNavBinding binding_nav = AppwidgetSentenceLyricsActivityNavBinding.bind(nav);

      // The root is cast to FrameLayout only after every lookup succeeded, so a wrong root type
      // surfaces as a ClassCastException at this point.
      return new AppwidgetSentenceLyricsActivityBinding((FrameLayout) rootView, binding_app,
          drawerLayout, binding_nav);
    }
    // Reached only when one of the three top-level lookups yields null; getResourceName gives a
    // name such as package:id/drawer_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
