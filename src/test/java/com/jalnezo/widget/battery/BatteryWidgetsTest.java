/*
 * Checks the battery widgets against a battery state sent as a sticky broadcast. place saves each
 * widget id as a favourite and binds it to a shadow launcher slot, and text reads one rendered
 * view from that slot. The single test walks the block, card and Bluetooth widgets and replays
 * taps through the widget center. It then opens design screens to check the card's layout size
 * feature and that the other two have pages. The launcher field is set inside the test and used by
 * both helpers, so neither may run before it is set.
 */
package com.jalnezo.widget.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignFullActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.Set;

import unnamed.AppPreferences2;
import unnamed.DesignFragment;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class BatteryWidgetsTest {

    private ShadowAppWidgetManager launcher;

    /**
     * Saves the style under "battery-" plus the widget id, creates a fresh launcher slot and binds
     * it to that serial. Placing 119 twice reuses the serial battery-119 for both slots.
     */
    private int place(int widgetId, WidgetStyle style) {
        String serial = "battery-" + widgetId;
        AppWidgetCenter.get().saveFavorite(serial, widgetId, style);
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        AppWidgetCenter.get().bindWidget(id, serial);
        return id;
    }

    /**
     * Reads the text of viewId from the view ConfigWidgetTest.rendered returns for the slot; that
     * view must be a TextView.
     */
    private String text(int id, int viewId) throws InterruptedException {
        return ((TextView) ConfigWidgetTest.rendered(launcher, id, viewId).findViewById(viewId)).getText().toString();
    }

    @Test
    public void batteriesShowTheBatteryAndTheirTapsAndLayoutSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        // A sticky broadcast stays available after it is sent, so widgets rendered later still
        // receive level 57 and the other extras.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57)
                .putExtra("voltage", 4012).putExtra("temperature", 301).putExtra("status", 2)
                .putExtra("technology", "Li-ion"));
        shadowOf(Looper.getMainLooper()).idle();

        // the block: level, temperature and voltage, in the user's font size
        WidgetStyle style = new WidgetStyle();
        style.put("font_size", 20);
        int block = place(32, style);
        assertEquals("57", text(block, R.id.battery_num_tv));
        // Worked through: temperature 301 shows as 30.1℃ and voltage 4012 as 4.0V.
        assertEquals("30.1℃/4.0V/2", text(block, R.id.battery_info_tv));
        // the card: its ring, charging bolt and technology; with no launch command a tap opens power usage
        WidgetStyle card = new WidgetStyle();
        card.put("font_color", 0x336699);
        int cardId = place(49, card);
        assertEquals("57", text(cardId, R.id.battery_num_tv));
        View view = launcher.getViewFor(cardId);
        assertTrue(((TextView) view.findViewById(R.id.battery_info_tv)).getText().toString().endsWith("/Li-ion"));
        // The colour 0x336699 was stored without an alpha byte and is expected back fully opaque,
        // as 0xFF336699.
        assertEquals(0xFF336699, ((TextView) view.findViewById(R.id.battery_num_tv)).getCurrentTextColor());
        assertEquals(View.VISIBLE, view.findViewById(R.id.bolt_img).getVisibility());
        view.findViewById(R.id.parent_layout).performClick();
        // The click is handed back through the center's invoke, which must report it handled
        // before the started activity is read.
        assertTrue(AppWidgetCenter.get().invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        assertEquals("android.intent.action.POWER_USAGE_SUMMARY", shadowOf(app).getNextStartedActivity().getAction());
        // the Bluetooth battery: without access it asks for it, and a tap with no device opens its design
        int bluetooth = place(119, new WidgetStyle());
        // No BLUETOOTH_CONNECT permission has been granted at this point.
        assertEquals(app.getString(R.string.no_bluetooth_access), text(bluetooth, R.id.battery_info_tv));
        launcher.getViewFor(bluetooth).findViewById(R.id.parent_layout).performClick();
        assertTrue(AppWidgetCenter.get().invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        assertEquals(WidgetDesignFullActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // with access, the chosen paired device's name and battery
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice headset = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(headset).setName("Buds");
        shadowOf(headset).setBatteryLevel(80);
        shadowOf(headset).setConnected(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(headset));
        WidgetStyle chosen = new WidgetStyle();
        chosen.put("bluetooth_address", "00:11:22:33:44:55");
        // A second slot for widget 119, now with the headset's address chosen; its level of 80 is
        // expected as "80%".
        int buds = place(119, chosen);
        assertEquals("80%", text(buds, R.id.battery_info_tv));
        assertEquals("Buds", ((TextView) launcher.getViewFor(buds).findViewById(R.id.battery_device_tv)).getText().toString());

        // the card's design: the layout size feature turns the preview into the mini layout
        Intent open = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 49);
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioGroup) design.findViewById(R.id.size_toggle_group)).check(R.id.size_small);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, (int) design.designViewModel.style.getValue().get(0, int.class, "layout_size"));
        WidgetDesignActivityTest.awaitPreview();
        assertEquals(View.VISIBLE, ((ViewGroup) design.findViewById(R.id.wrap_widget_preview)).getChildAt(0).findViewById(R.id.battery_num_tv).getVisibility());
        // the other two designs open on their own pages
        for (int widgetId : new int[]{32, 119}) {
            open = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", widgetId);
            design = Robolectric.buildActivity(WidgetDesignActivity.class, open).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(((DesignFragment) design.getSupportFragmentManager().findFragmentByTag("design")).pages.isEmpty());
        }
    }
}
