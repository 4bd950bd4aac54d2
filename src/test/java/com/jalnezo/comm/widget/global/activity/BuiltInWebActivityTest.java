/*
 * Checks that BuiltInWebActivity.start builds an intent which, used to create the activity, makes
 * its WebView load the given URL. The caller is a bare Activity, so its shadow captures the
 * started intent instead of launching it.
 */
package com.jalnezo.comm.widget.global.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class BuiltInWebActivityTest {

    @Test
    public void opensTheGivenUrl() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BuiltInWebActivity.start(caller, "https://example.org/privacy.html");
        Intent started = Shadows.shadowOf(caller).getNextStartedActivity();

        BuiltInWebActivity web = Robolectric.buildActivity(BuiltInWebActivity.class, started).setup().get();
        WebView webView = web.findViewById(R.id.web_view);
        assertEquals("https://example.org/privacy.html", Shadows.shadowOf(webView).getLastLoadedUrl());
    }
}
