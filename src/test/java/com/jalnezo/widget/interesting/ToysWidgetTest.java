/*
 * Robolectric tests for a group of small widgets: fan, air conditioner, Friday, plate, home card,
 * terminal and sound. setUp starts the center and registers these seven widget classes. The first
 * test places each widget in turn through place, waits for its drawing, taps through
 * AppCoreService, and checks the widget's store or its drawn text. The second test opens the
 * air-conditioner design and steps its temperature by one tap.
 */
package com.jalnezo.widget.interesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.interesting.feature.AirConditionTempFeature;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Predicate;
import android.net.Uri;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignFullActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import unnamed.AssetReader;

import unnamed.AppPreferences2;
import unnamed.BaseFeature;
import unnamed.DesignFragment;
import unnamed.WidgetDesign;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class ToysWidgetTest {

    /** Design previews are built on the preview executor: none may reach the next test's main looper. */
    @After
    public void previewsDone() {
        WidgetDesignActivityTest.awaitPreview();
    }
    private Application app;
    private AppWidgetCenter center;
    private ShadowAppWidgetManager launcher;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        center = AppWidgetCenter.get();
        center.register(FanWidget.class);
        center.register(AirConditionWidget.class);
        center.register(FridayWidget.class);
        center.register(NetRedPlateWidget.class);
        center.register(HomeCardWidget.class);
        center.register(Term2x2Widget.class);
        center.register(SoundWidget.class);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        launcher.setRequestPinAppWidgetSupported(true);
    }

    /**
     * Puts the favourite on the desktop through the center, asserting success, then creates the
     * shadow 2x1 slot and returns the launcher's slot id rather than widgetId.
     */
    private int place(int widgetId, String serialId, WidgetStyle style) {
        center.saveFavorite(serialId, widgetId, style);
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget2x1Provider.class),
                widgetId, serialId, style, null));
        return launcher.createWidget(AppWidget2x1Provider.class, R.layout.widget_config_default_view);
    }

    /**
     * Polls at most 400 rounds of 50 ms, about 20 seconds. On timeout it returns the current view,
     * possibly null, without failing.
     */
    private View waitFor(int id, Predicate<View> check) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View view = launcher.getViewFor(id);
            if (view != null && check.test(view)) {
                ConfigWidgetTest.settled();
                return launcher.getViewFor(id);
            }
            Thread.sleep(50);
        }
        return launcher.getViewFor(id);
    }

    /** A tap on the slot's view goes, as on a launcher, through the app's service. */
    private void tap(int id, int viewId) {
        // The click only queues a service intent. Non-click intents are skipped, and the
        // "action_widget_click" one is run by hand through AppCoreService, since Robolectric does
        // not run started services itself.
        launcher.getViewFor(id).findViewById(viewId).performClick();
        Intent click;
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
    }

    @Test
    public void fanSpeedCyclesAirConditionSwitchesOffFridayAnswers() throws Exception {
        // the centre keeps its slots for the whole run, so the three widgets share one launcher
        WidgetStyle style = new WidgetStyle();
        style.put("font_size", 20);
        int id = place(161, "friday-serial", style);
        View view = waitFor(id, v -> v.findViewById(R.id.tv_is_friday) != null);
        TextView answer = view.findViewById(R.id.tv_is_friday);
        assertTrue(answer.getText().length() > 0);
        // With font_size 20 in the style, the answer's pixel size divided by the screen density
        // must come to about 42, within 0.5.
        assertEquals(42f, answer.getTextSize() / app.getResources().getDisplayMetrics().density, 0.5f);
    

        int fan = place(123, "fan-serial", new WidgetStyle());
        waitFor(fan, v -> v.findViewById(R.id.speed_btn) != null);
        tap(fan, R.id.speed_btn);
        // The fan's store reads 1 when speed is unset. The service writes the new speed
        // asynchronously, so this polls at most 100 rounds of 20 ms for 2.
        for (int i = 0; i < 100 && center.getRunningWidgetBySystemId(fan).widget.getStore().getInt("speed", 1) != 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(2, center.getRunningWidgetBySystemId(fan).widget.getStore().getInt("speed", 1));
        tap(fan, R.id.speed_btn);
        tap(fan, R.id.speed_btn);
        // After three taps in all, the fan must be switched off, with switch_on false and speed 0.
        waitFor(fan, v -> !center.getRunningWidgetBySystemId(fan).widget.getStore().getBoolean("switch_on", true));
        assertEquals(0, center.getRunningWidgetBySystemId(fan).widget.getStore().getInt("speed", 1));

        int ac = place(125, "ac-serial", new WidgetStyle());
        waitFor(ac, v -> v.findViewById(R.id.status_img) != null);
        tap(ac, R.id.status_img);
        // The status flag reads true when unset; one tap must store false.
        waitFor(ac, v -> !center.getRunningWidgetBySystemId(ac).widget.getStore().getBoolean("status", true));
        assertFalse(center.getRunningWidgetBySystemId(ac).widget.getStore().getBoolean("status", true));

        // the plate shows the user's two lines
        WidgetStyle plateStyle = new WidgetStyle();
        plateStyle.put("string_0", "Top");
        plateStyle.put("string_1", "Bottom");
        int plate = place(134, "plate-serial", plateStyle);
        View plateView = waitFor(plate, v -> v.findViewById(R.id.small_txt_tv) != null);
        assertEquals("Top", ((TextView) plateView.findViewById(R.id.txt_tv)).getText().toString());
        assertEquals("Bottom", ((TextView) plateView.findViewById(R.id.small_txt_tv)).getText().toString());
        // the home card counts the days since one date and until another
        WidgetStyle home = new WidgetStyle();
        home.put("template_t_a_d_text_1", "Since ");
        // 86_400_000 is the number of milliseconds in a day, so the first date lies 10 days back
        // and the second 3 days ahead. The card must draw each text followed by the day count and
        // 天.
        home.put("template_t_a_d_date_1", System.currentTimeMillis() - 10 * 86_400_000L);
        home.put("template_t_a_d_text_2", "Until ");
        home.put("template_t_a_d_date_2", System.currentTimeMillis() + 3 * 86_400_000L);
        int card = place(141, "home-card-serial", home);
        View cardView = waitFor(card, v -> v.findViewById(R.id.red_cd_tv) != null);
        assertEquals("Since 10天", ((TextView) cardView.findViewById(R.id.blue_cd_tv)).getText().toString());
        assertEquals("Until 3天", ((TextView) cardView.findViewById(R.id.red_cd_tv)).getText().toString());
        // the terminal names the device the user typed and the memory in use
        WidgetStyle term = new WidgetStyle();
        term.put("string_0", "pixel");
        int terminal = place(131, "term-serial", term);
        View termView = waitFor(terminal, v -> v.findViewById(R.id.cmd_5_tv) != null);
        // The second command line must end with two spaces and the device name from string_0. The
        // memory line must contain a "/".
        assertTrue(((TextView) termView.findViewById(R.id.cmd_2_tv)).getText().toString().endsWith("  pixel"));
        assertTrue(((TextView) termView.findViewById(R.id.cmd_5_tv)).getText().toString().contains("/"));
        // its prompt: the name, then ":~$"
        String prompt = ((TextView) termView.findViewById(R.id.cmd_6_name_tv)).getText() + ""
                + ((TextView) termView.findViewById(R.id.cmd_6_symbol_1_tv)).getText()
                + ((TextView) termView.findViewById(R.id.cmd_6_symbol_2_tv)).getText();
        assertEquals("leo:~$", prompt.trim());
        // the sound: with no audio a tap opens its design; with the audio of a picked video it plays
        int sound = place(158, "sound-serial", new WidgetStyle());
        waitFor(sound, v -> v.findViewById(R.id.volume_icon_img) != null);
        // With no audio file in the widget's directory, the tap must start
        // WidgetDesignFullActivity.
        tap(sound, R.id.parent_layout);
        assertEquals(WidgetDesignFullActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        File voice = new File(AssetReader.getWidgetDir("sound-serial"), "video/video_file");
        voice.getParentFile().mkdirs();
        Files.write(voice.toPath(), new byte[]{1, 2, 3});
        // The 3-byte file is written under the widget's directory. MediaInfo gives it a 60,000 ms
        // duration and no preparation delay, so ShadowMediaPlayer accepts this data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(voice).toString()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        tap(sound, R.id.parent_layout);
        // While playing, the view flipper must be VISIBLE and the volume icon GONE.
        View playing = waitFor(sound, v -> v.findViewById(R.id.view_flipper).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, playing.findViewById(R.id.volume_icon_img).getVisibility());
    }

    @Test
    public void airConditionDesignStepsTheTemperature() {
        // Opens the design for widget 125, the air conditioner placed in the first test.
        Intent intent = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 125);
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DesignFragment design = (DesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design");
        AirConditionTempFeature temp = null;
        // Scans every feature on every page and keeps the last AirConditionTempFeature found.
        for (WidgetDesign.PageBuilder page : design.pages) {
            for (BaseFeature feature : page.features) {
                if (feature instanceof AirConditionTempFeature) {
                    temp = (AirConditionTempFeature) feature;
                }
            }
        }
        assertNotNull(temp);
        // One tap on the up control must store 26.5 in the style, within 0.01, and show "26.5°C"
        // in the label.
        temp.vb.wrapSeekbarUp.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(26.5f, AirConditionTempFeature.getStyle(activity.designViewModel.style.getValue()), 0.01f);
        assertEquals("26.5°C", temp.vb.tempValTv.getText().toString());
    }
}
