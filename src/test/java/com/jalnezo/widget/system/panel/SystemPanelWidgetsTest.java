/*
 * Drives three system-panel widgets and their design screens under Robolectric. A sticky battery
 * broadcast and registered storage stats feed the rendered panels. Each widget is placed through
 * place, which files a style under a "panel-" serial and binds a fresh launcher id to it. The
 * rendered views are read for battery, storage and brand text, and taps are passed to
 * AppWidgetCenter.invoke so the started activity can be checked. The same design ids are then
 * opened in WidgetDesignActivity to check which style keys each control writes, and place needs
 * the launcher field assigned first.
 */
package com.jalnezo.widget.system.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import unnamed.AppPreferences2;
import unnamed.BackgroundDefaults;
import unnamed.DesignFragment;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class SystemPanelWidgetsTest {

    /**
     * Shadow of the application's AppWidgetManager; it stays null until the test assigns it, and
     * place reads it, so that assignment must come before the first placement.
     */
    private ShadowAppWidgetManager launcher;

    /**
     * Two ids are in play here: widgetId is the design id stored with the favourite and later
     * passed as "_widgetId" to the design screen, while the returned id is the one the shadow
     * launcher allocates. For widgetId 72 the serial is "panel-72", and the favourite is saved
     * before the launcher id is bound to that serial.
     */
    private int place(int widgetId, WidgetStyle style) {
        String serial = "panel-" + widgetId;
        AppWidgetCenter.get().saveFavorite(serial, widgetId, style);
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        AppWidgetCenter.get().bindWidget(id, serial);
        return id;
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView, and
     * NullPointerException if no view with that id exists.
     */
    private static String text(View view, int viewId) {
        return ((TextView) view.findViewById(viewId)).getText().toString();
    }

    @Test
    public void panelsShowBatteryStorageAndBrandAndTheIslandsPaidEmojisNeedVip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        // Sticky, so a later registration for battery changes is handed this intent at once; the
        // level 64 is the figure the panels print.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 64).putExtra("status", 2));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 4096-byte blocks: 1024 free of 4096, so 4.0 MB free and the bar at 75
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator, 4096, 1024, 1024);
        // Runs the main-looper work queued so far, so the broadcast and setup are handled before
        // any widget is placed.
        shadowOf(Looper.getMainLooper()).idle();

        // the first panel: battery, free storage, brand; its battery cell opens power usage
        int card = place(72, new WidgetStyle());
        View view = ConfigWidgetTest.rendered(launcher, card, R.id.storage_tv);
        // The 64 from the sticky broadcast, shown with a percent sign here; the island at the end
        // prints it bare.
        assertEquals("64%", text(view, R.id.battery_num_tv));
        assertEquals("4.0 MB", text(view, R.id.storage_tv));
        // Compared with Build.BRAND itself, so the check holds whatever brand the test runtime
        // reports.
        assertEquals(Build.BRAND, text(view, R.id.brand_tv));
        view.findViewById(R.id.battery_layout).performClick();
        // The click alone is not checked; the tap goes through AppWidgetCenter.invoke, which must
        // report true before the started activity is read.
        assertTrue(AppWidgetCenter.get().invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(app).getNextStartedActivity().getAction());
        // the second panel: the same in its own cells, in the user's panel font size; the maker cell opens settings
        WidgetStyle big = new WidgetStyle();
        // The brand text size check further down expects this 20, in sp.
        big.put("progress_1", 20);
        int panel2 = place(95, big);
        view = ConfigWidgetTest.rendered(launcher, panel2, R.id.storage_tv);
        assertEquals("64%", text(view, R.id.battery_num_tv));
        assertEquals("4.0 MB", text(view, R.id.storage_tv));
        // getTextSize is in pixels, and dividing by scaledDensity turns it back into sp, so the 20
        // reads as 20 at any test density, within 0.01.
        assertEquals(20f, ((TextView) view.findViewById(R.id.brand_tv)).getTextSize() / app.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        view.findViewById(R.id.mfr_layout).performClick();
        assertTrue(AppWidgetCenter.get().invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // the dynamic island: battery and storage, and the free emoji by default
        int island = place(133, new WidgetStyle());
        view = ConfigWidgetTest.rendered(launcher, island, R.id.storage_tv);
        // No percent sign on the island, unlike the two panels.
        assertEquals("64", text(view, R.id.battery_num_tv));
        assertEquals(View.VISIBLE, view.findViewById(R.id.emoji_img).getVisibility());

        // its design: a paid emoji is refused without VIP, a free one is taken
        Intent open = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 133);
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        design.findViewById(R.id.rocket_1f680_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Still empty after the paid emoji's click, so that choice was not written to the style.
        assertEquals("", design.designViewModel.style.getValue().get("", String.class, "dynamic_island_emoji"));
        design.findViewById(R.id.fish_1f41f_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fish_1f41f", design.designViewModel.style.getValue().get("", String.class, "dynamic_island_emoji"));
        // Besides the stored value, the fish view itself is marked selected.
        assertTrue(design.findViewById(R.id.fish_1f41f_img).isSelected());
        // the first panel's design: its brand toggle stores the plain background
        open = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 72);
        design = Robolectric.buildActivity(WidgetDesignActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioGroup) design.findViewById(R.id.brand_toggle_group)).check(R.id.bg_rb);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bg", design.designViewModel.style.getValue().get("", String.class, "brand_panel_bg"));
        // its dark preset: the panel's background and font colours are stored, and the preview takes the font
        ViewGroup presets = design.findViewById(R.id.style_layout);
        // Four presets; index 1 is the dark one.
        assertEquals(4, presets.getChildCount());
        presets.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WidgetStyle style = design.designViewModel.style.getValue();
        assertEquals(Color.WHITE, (int) style.get(0, Integer.class, "font_color"));
        assertEquals("color://" + 0xFF212121, style.get("", String.class, "bg"));
        // The preview is rebuilt after the preset click, so the test waits for it before reading
        // the preview's text colour.
        WidgetDesignActivityTest.awaitPreview();
        ViewGroup box = design.findViewById(R.id.wrap_widget_preview);
        // The first child of the preview box is the rendered widget, and its storage cell now
        // carries the preset's white font.
        assertEquals(Color.WHITE, ((TextView) box.getChildAt(0).findViewById(R.id.storage_tv)).getCurrentTextColor());
        // the second panel's design opens on its own pages
        open = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 95);
        design = Robolectric.buildActivity(WidgetDesignActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening design 95 yields a non-empty page list in the fragment tagged "design".
        assertFalse(((DesignFragment) design.getSupportFragmentManager().findFragmentByTag("design")).pages.isEmpty());
        // at night, that design keeps the user's panel colour in the style it saves
        BackgroundDefaults.nightMode = Configuration.UI_MODE_NIGHT_YES;
        WidgetStyle coloured = new WidgetStyle();
        coloured.put("template_color_0", 0x00FF00);
        // Replaces the "panel-95" favourite that place stored, still under design id 95, with a
        // style holding only the template colour.
        AppWidgetCenter.get().saveFavorite("panel-95", 95, coloured);
        // Opened by serial this time rather than by design id.
        open = new Intent(app, WidgetDesignActivity.class).putExtra("_widget_serial_id", "panel-95");
        design = Robolectric.buildActivity(WidgetDesignActivity.class, open).setup().get();
        WidgetDesignActivityTest.awaitPreview();
        // 0x00FF00 has zero alpha; it comes back unchanged, so the night-mode defaults did not
        // replace it.
        assertEquals(0x00FF00, (int) design.designViewModel.style.getValue().get(0, Integer.class, "template_color_0"));
    }
}
