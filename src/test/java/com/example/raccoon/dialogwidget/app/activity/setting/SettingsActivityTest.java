/*
 * Runs the settings screen under night qualifiers with one 2x1 widget placed in the shadow widget
 * manager. Each check confirms that a toggle is written to preferences, reaches the widget centre
 * and, for dark mode, makes the placed widget render again. Orientation is picked from a list
 * dialog, and the night colour on the dark-setting screen started from settings. Widget redraws
 * happen on the centre's own thread, so rerendered polls the slot's view until it changes.
 */
package com.example.raccoon.dialogwidget.app.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraAWidget;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppPreferences2;
import unnamed.BackgroundDefaults;

/** The settings screen, opened as the profile tab opens it, on a night-mode phone with one placed widget. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "night")
public class SettingsActivityTest {

    @Test
    public void settingsAreStoredAppliedAndTheWidgetsRerender() throws InterruptedException {
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // createWidget places a widget of this provider with an initial layout, acting as the home
        // screen would.
        int id = launcher.createWidget(AppWidget2x1Provider.class, R.layout.widget_config_default_view);
        // The first rendered view is kept so a later redraw can be told apart by object identity.
        View placed = ConfigWidgetTest.rendered(launcher, id, R.id.wgt_id_tv);
        // Makes the shadow build a new view on every update instead of reapplying to the old one;
        // without it assertNotSame could never see a redraw.
        launcher.setAlwaysRecreateViewsDuringUpdate(true);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        activity.findViewById(R.id.dark_mode_rb).performClick();
        assertTrue(AppPreferences2.mmkv.getBoolean("enable_dark_mode", false));
        assertTrue(BackgroundDefaults.isDarkMode());
        assertNotSame(placed, rerendered(launcher, id, placed));

        activity.findViewById(R.id.vibrate_rb).performClick();
        assertTrue(AppWidgetCenter.get().enableClickVibrator());

        activity.findViewById(R.id.extra_widget_rb).performClick();
        // Two clicks toggle the extra widget on and back off, which must leave its provider
        // component disabled in the package manager.
        activity.findViewById(R.id.extra_widget_rb).performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, activity.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(activity, ExtraAWidget.class)));

        activity.findViewById(R.id.widget_orientation).performClick();
        ListView list = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.list_view);
        // Picking item 2 must give the same index in the centre and in the stored int, and show
        // "Landscape" as the label.
        shadowOf(list).performItemClick(2);
        assertEquals(2, AppWidgetCenter.get().widgetOrientation());
        assertEquals(2, AppPreferences2.mmkv.getInt("widget_orientation", 0));
        assertEquals("Landscape", ((TextView) activity.findViewById(R.id.widget_orientation_display_tv)).getText().toString());

        activity.findViewById(R.id.night_color_layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        Activity dark = Robolectric.buildActivity(DarkSettingActivity.class, next).setup().get();
        // Reset must write the same default to both the in-memory BackgroundDefaults field and the
        // stored preference.
        dark.findViewById(R.id.bg_color_reset_tv).performClick();
        assertEquals(-15066597, BackgroundDefaults.nightBgColor);
        assertEquals(-15066597, AppPreferences2.mmkv.getInt("night_bg_color", 0));

        // at 95 % (alpha 242), a new hue keeps that transparency where it is stored and what widgets read
        ((ControlSeekbar) dark.findViewById(R.id.comm_bg_alpha_seek_bar)).listener.onStopTrackingTouch(95);
        ((ColorListPickerView) dark.findViewById(R.id.bg_color_picker)).listener.onColorChanged(Color.BLUE);
        // Color.BLUE carries alpha 255, so the expected value shows the picker kept the seekbar's
        // alpha and took only the new colour channels.
        assertEquals(Color.argb(242, 0, 0, 255), BackgroundDefaults.nightBgColor);
        assertEquals(Color.argb(242, 0, 0, 255), AppPreferences2.mmkv.getInt("night_bg_color", 0));
    }

    /** Waits until the centre, on its own thread, has drawn the slot anew. */
    private static View rerendered(ShadowAppWidgetManager launcher, int id, View before) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each round; on
        // timeout it returns the unchanged view so the caller's assertNotSame fails.
        for (int i = 0; i < 100 && launcher.getViewFor(id) == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ConfigWidgetTest.settled();
        return launcher.getViewFor(id);
    }
}
