package com.example.raccoon.dialogwidget.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.main.profile.MainProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BackgroundDefaults;

/** The launcher screen from the app's start: privacy consent first, then the three tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static Fragment shownTab(MainActivity activity) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isDetached() && f.isAdded()) {
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void consentShowsFirstAndAgreeingShowsTheThreeTabs() {
        MainActivity activity = start();
        View overlay = activity.findViewById(R.id.full_container);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        overlay.findViewById(R.id.first_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(BackgroundDefaults.isPrivacyAgreed());
        assertTrue(shownTab(activity) instanceof DiscoverFragment);

        activity.findViewById(R.id.nav_menu_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(activity) instanceof MainFavoriteFragment);
        activity.findViewById(R.id.nav_menu_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(activity) instanceof MainProfileFragment);
    }

    @Test
    public void disagreeingClosesTheApp() {
        MainActivity activity = start();
        activity.findViewById(R.id.secondly_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
