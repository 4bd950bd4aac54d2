/*
 * Crop screen whose whole content view is a CropWidget, set up from the launching intent's extras:
 * aspect ratio, image path and maximum height. The action bar shows an up arrow that finishes the
 * screen, and the menu adds an always-visible done item whose click is handled by a
 * MenuItemListener built with this activity.
 */
package com.dalsatec.core.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.dalsatec.core.widget.CropWidget;

import androidx.appcompat.app.ActionBar;
import unnamed.MenuItemListener;

public class CropActivity extends BaseActivity {
  public static final int DEFAULT_VALUE = 0;

  public CropWidget cropWidget = null;

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    cropWidget = new CropWidget(this);
    setContentView(cropWidget);

    Bundle data = getIntent().getExtras();
    // With no extras the widget is left unconfigured; a missing key gives 0f, null or 0.
    if (data != null) {
      float aspet = data.getFloat("aspet");
      String path = data.getString("path");
      int maxHeight = data.getInt("max_height");
      cropWidget.setAspet(aspet);
      cropWidget.setBitmap(path);
      cropWidget.setMaxHeight(maxHeight);
    }
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    menu.add(R.string.done).setIcon(R.drawable.ic_done_white_24dp)
      .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
      .setOnMenuItemClickListener(new MenuItemListener(this));
    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    // True is returned for every item, so each selection counts as handled even when it is not the
    // home button.
    return true;
  }
}
