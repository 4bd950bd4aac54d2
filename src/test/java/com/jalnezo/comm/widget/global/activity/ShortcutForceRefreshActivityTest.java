/*
 * Builds ShortcutForceRefreshActivity, confirms its tip dialog, then checks the two preference
 * flags and that the activity finishes.
 */
package com.jalnezo.comm.widget.global.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences2;

/** The edit-mode shortcut: the first time, its tip's button switches edit mode on and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutForceRefreshActivityTest {

    @Test
    public void theTipsButtonSwitchesEditModeOnce() {
        ShortcutForceRefreshActivity activity = Robolectric.buildActivity(ShortcutForceRefreshActivity.class).setup().get();
        // Draining the main looper lets any posted work, such as showing the dialog, run before
        // getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppPreferences2.mmkv.getBoolean("change_tip_widget", false));
        // The read defaults to true here, so a false result shows that the button stored false.
        assertFalse(AppPreferences2.mmkv.getBoolean("first_change_tip_widget", true));
        assertTrue(activity.isFinishing());
    }
}
