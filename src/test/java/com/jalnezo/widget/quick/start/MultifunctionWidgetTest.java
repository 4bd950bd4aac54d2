/*
 * Tests the multifunction panel widget in two ways. The first turns Wi-Fi on, places the widget in
 * a 4x2 slot and polls until the Wi-Fi tile has text. It then compares the Wi-Fi and Bluetooth
 * tile texts with resource strings and routes a Wi-Fi tile tap through AppCoreService to the
 * started activity. The second sets BackgroundDefaults.nightMode, saves a style with
 * template_color_0 and opens WidgetDesignActivity for that serial. It checks that the design's
 * style still holds the colour once the preview is done.
 */
package com.jalnezo.widget.quick.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppPreferences2;
import unnamed.BackgroundDefaults;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class MultifunctionWidgetTest {

    /** The Wi-Fi tile shows whether Wi-Fi is on, and a tap on it opens the Wi-Fi settings. */
    @Test
    public void theWifiTileShowsItsStateAndOpensItsSettings() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        launcher.setRequestPinAppWidgetSupported(true);
        center.register(MultifunctionWidget.class);
        center.saveFavorite("panel-96", 96, new WidgetStyle());
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class), 96, "panel-96", new WidgetStyle(), null));
        int slot = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        TextView wifi = null;
        // Up to 200 rounds of 50 ms. Checking for empty text keeps the loop going while the tile
        // exists but has not been filled.
        for (int i = 0; i < 200 && (wifi == null || wifi.getText().length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            wifi = launcher.getViewFor(slot).findViewById(R.id.wifi_title_tv);
            Thread.sleep(50);
        }
        ConfigWidgetTest.settled();
        wifi = launcher.getViewFor(slot).findViewById(R.id.wifi_title_tv);
        assertEquals(app.getString(R.string.wifi_no), wifi.getText().toString());
        // Read from a freshly fetched view, after settled(), like the Wi-Fi tile above.
        assertEquals(app.getString(R.string.bluetooth_off), ((TextView) launcher.getViewFor(slot).findViewById(R.id.bluetooth_title_tv)).getText().toString());

        launcher.getViewFor(slot).findViewById(R.id.wifi_click_layout).performClick();
        Intent click;
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
        Intent started = null;
        // The activity may start only after posted work runs, so the test polls 40 rounds of 50
        // ms. A null result fails at getAction below.
        for (int i = 0; i < 40 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertEquals(Settings.ACTION_WIFI_SETTINGS, started.getAction());
    }

    /** The design opened at night keeps the user's tile colour in the style it saves. */
    @Test
    public void aNightPreviewKeepsTheUsersTileColour() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter.get().register(MultifunctionWidget.class);
        // Set before the design activity is built, so its preview is made with night mode on.
        BackgroundDefaults.nightMode = Configuration.UI_MODE_NIGHT_YES;
        WidgetStyle style = new WidgetStyle();
        // 0x00FF00 is compared as the same int at the end, so any change to the value, including
        // its alpha byte, fails the check.
        style.put("template_color_0", 0x00FF00);
        AppWidgetCenter.get().saveFavorite("panel-96", 96, style);
        Intent intent = new Intent(app, WidgetDesignActivity.class).putExtra("_widget_serial_id", "panel-96");
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        // The style is read only after awaitPreview, so any rewrite the night preview makes to it
        // has already happened.
        WidgetDesignActivityTest.awaitPreview();
        assertEquals(0x00FF00, (int) design.designViewModel.style.getValue().get(0, Integer.class, "template_color_0"));
    }
}
