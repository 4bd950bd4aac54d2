/*
 * Abstract base activity with shared helpers for subclasses: starting activities by class, turning
 * string resources into HTML text, showing messages as a toast or a Snackbar, resolving theme
 * colors and tinted drawables, and getting ViewModels at activity or application scope. Each
 * ViewModelProvider is created on first request and then reused. onCreate adds the instance to the
 * shared ActivityStack.activities list and onDestroy removes it, so the list holds created, not
 * yet destroyed instances of subclasses. Back press closes the whole task, not just this screen.
 */
package com.dalsatec.core.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.snackbar.Snackbar;
import com.dalsatec.core.BaseApplication;
import com.dalsatec.core.utils.ToastUtils;

import java.util.ArrayList;

import unnamed.ByteFormatter;
import unnamed.ActivityStack;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModel;

@SuppressLint("Registered")
public abstract class BaseActivity extends AppCompatActivity {

  public static final String TAG = "BaseActivity";


  public void startActivity(Class<?> clazz) {
    startActivity(new Intent(this, clazz));
  }


  public void startActivity(Class<?> clazz, int reqCode) {
    // The result comes back through onActivityResult with the same reqCode, so callers must use
    // distinct codes to tell screens apart.
    startActivityForResult(new Intent(this, clazz), reqCode);
  }


  public final CharSequence getHtmlString(@StringRes int res) {
    // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY, which separates block elements with blank lines.
    return HtmlCompat.fromHtml(getString(res), 0);
  }

  public final CharSequence getHtmlString(@StringRes int res, Object... args) {
    // Arguments are substituted before parsing, so any markup inside an argument is rendered as
    // HTML too.
    return HtmlCompat.fromHtml(getString(res, args), 0);
  }

  public void toast(@StringRes int res) {
    toast(getString(res));
  }

  public void toast(Throwable t) {
    // Only the message text is shown, not the exception type or stack trace.
    toast(t.getMessage());
  }

  public void toast(String text) {
    ToastUtils.show(text);
  }

  public void toast(int resId, View v) {
    toast(getString(resId), v);
  }

  public void toast(String text, View view) {
    Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
    // The background is resolved from the theme attribute on every call, so it follows the theme
    // active at call time.
    snackbar.getView().setBackgroundColor(ByteFormatter.resolveColor(this, R.attr.custom_snackbar_background));
    snackbar.show();
  }

  private ViewModelProvider.Factory getApplicationFactory(Activity activity) {
    Application application = activity.getApplication();
    // The factory can build AndroidViewModel subclasses because it hands them the Application.
    return ViewModelProvider.AndroidViewModelFactory.getInstance(application);
  }

  public BaseActivity getActivity() {
    return this;
  }

  /**
   * These providers are null until their getter first runs; after that the same provider is
   * reused.
   */
  private ViewModelProvider mActivityProvider;
  private ViewModelProvider mApplicationProvider;
  private ViewModelProvider mFragmentProvider;

  @SuppressWarnings("unchecked")
  public <T extends ViewModel> T getActivityScopeViewModel(Class<T> tClass) {
    if (mActivityProvider == null)
      mActivityProvider = new ViewModelProvider(this);
    return mActivityProvider.get(tClass);
  }

  @SuppressWarnings("unchecked")
  public <T extends ViewModel> T getApplicationScopeViewModel(Class<T> vmClass) {
    if (mApplicationProvider == null) {
      BaseApplication application = (BaseApplication) this.getApplicationContext();
      // The provider stores ViewModels in the application's store, so they outlive this activity
      // and are shared by every activity using this method; the cast above fails with
      // ClassCastException if the application context is not a BaseApplication.
      mApplicationProvider = new ViewModelProvider(application, this.getApplicationFactory(this));
    }
    return mApplicationProvider.get(vmClass);
  }

  public int getAttrColor(@AttrRes int resId) {
    return ByteFormatter.resolveColor(this, resId);
  }

  public Activity getContext() {
    return this;
  }

  @SuppressWarnings("unchecked")
  public <T extends ViewModel> T getFragmentScopeViewModel(Class<T> tClass) {
    if (mFragmentProvider == null)
      mFragmentProvider = new ViewModelProvider(this);
    return mFragmentProvider.get(tClass);
  }

  public Drawable getTintDrawable(@DrawableRes int res, @ColorRes int color) {
    Drawable drawable = getDrawable(res);
    // The tint is applied to the drawable returned by getDrawable, which is then handed back to
    // the caller.
    drawable.setTint(getColor(color));
    return drawable;
  }

  @Override
  public void onBackPressed() {
    // finishAndRemoveTask finishes this activity and also removes its task from the recent-tasks
    // list.
    this.finishAndRemoveTask();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ArrayList<Activity> activities = ActivityStack.activities;
    // The contains check keeps the list free of duplicates if onCreate runs again for the same
    // instance.
    if (!activities.contains(this))
      activities.add(this);
  }

  @Override
  public void onDestroy() {
    ArrayList<Activity> activities = ActivityStack.activities;
    // The instance is removed before super.onDestroy runs.
    activities.remove(this);
    for (Activity activity : activities) {
    }
    super.onDestroy();
  }
}
