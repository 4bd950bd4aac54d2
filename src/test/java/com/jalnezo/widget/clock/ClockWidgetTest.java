/*
 * Covers the clock widgets. Every type in the CLOCK group, and the chip clock as well, is placed
 * and must render without R.id.wgt_id_tv. The card clock is also checked for its style, today's
 * date and weekday, and its taps. The design tests open each clock's design screen and check that
 * edits made through a feature reach the stored style and the rebuilt preview. @Before gives each
 * test a fresh centre and launcher, and @After waits for the preview executor. place, waitFor, tap
 * and startedScreen share the app, center and launcher fields.
 */
package com.jalnezo.widget.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest.feature;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.global.activity.flipclock.FlipClockActivity;
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0;
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.clock.feature.AnalogClock2StyleFeature;
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature;
import com.jalnezo.widget.clock.feature.ClockTextStyleFeature;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Predicate;

import unnamed.AppPreferences2;
import unnamed.BackgroundDefaults;
import unnamed.DesignFragment;
import unnamed.WidgetInfo3;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class ClockWidgetTest {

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
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        // createWidgetToDesktop in place is asserted to return true, with pin requests marked as
        // supported here.
        launcher.setRequestPinAppWidgetSupported(true);
    }

    /** Places the widget on a new launcher slot, as the widget chooser does, and returns the slot. */
    private int place(Class<? extends com.jalnezo.comm.widget.sdk.SDKWidget> type, WidgetStyle style) {
        // Reads the widget id from the class's WidgetInfo3 annotation and saves the favourite
        // under "clock-" plus that id; an id of 46 gives "clock-46". Each call makes a new
        // launcher slot and returns its id.
        center.register(type);
        int widgetId = type.getAnnotation(WidgetInfo3.class).widgetId();
        String serialId = "clock-" + widgetId;
        center.saveFavorite(serialId, widgetId, style);
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class),
                widgetId, serialId, style, null));
        return launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
    }

    /** The centre renders on its own thread; waits until the slot's view passes the check. */
    private View waitFor(int id, Predicate<View> check) throws InterruptedException {
        // Tries up to 100 times with a 50 ms sleep between tries. When the check passes, it waits
        // for the centre to settle and reads the view again. On time-out it returns the current
        // view.
        for (int i = 0; i < 100; i++) {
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
        launcher.getViewFor(id).findViewById(viewId).performClick();
        Intent click;
        do {
            // Other queued services are skipped until the action_widget_click intent turns up. A
            // fresh AppCoreService then receives it.
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
    }

    /** The click reaches the widget on the centre's thread; waits for the screen it opens. */
    private String startedScreen() throws InterruptedException {
        // Tries up to 40 times with a 50 ms sleep between tries, about 2 seconds. It returns the
        // class name of the first activity started, or null when none is started. A null result
        // therefore costs the full wait.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started.getComponent().getClassName();
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Every placement is in this one test. */
    @Test
    public void everyClockRendersAndTheCardClockTakesItsStyleShowsTodayAndTaps() throws InterruptedException {
        WidgetStyle cardStyle = new WidgetStyle();
        cardStyle.put("font_color", Color.BLUE);
        cardStyle.put("font_size", 20);
        cardStyle.put("text_clock_format", "HH:mm:ss");
        // The launch_0 target is what the clock tap at the end of the test is expected to open.
        cardStyle.put("launch_0", "flipClock://");
        int card = -1;
        for (WidgetTypeEnumPlus type : WidgetTypeEnumPlus.all) {
            // The chip clock is placed along with the CLOCK group, even though it sits outside
            // that group.
            if (type.group == WidgetGroupEnum.CLOCK || type.clazz == ChipClockWidget.class) {
                boolean isCard = type.clazz == CardClockWidget.class;
                int id = place(type.clazz, isCard ? cardStyle : new WidgetStyle());
                // The wait ends when wgt_id_tv is gone, and the assertion names the type if it is
                // still there.
                View view = waitFor(id, v -> v.findViewById(R.id.wgt_id_tv) == null);
                assertNull(type.name(), view.findViewById(R.id.wgt_id_tv));
                // Keeps the card clock's slot and leaves it at -1 for every other type.
                card = isCard ? id : card;
            }
        }
        TextClock clock = launcher.getViewFor(card).findViewById(R.id.clock_tv);
        assertEquals(Color.BLUE, clock.getCurrentTextColor());
        // The stored font_size of 20 is expected to come out as a text size of 30.
        assertEquals(30f, clock.getTextSize(), 0.01f);
        assertEquals("HH:mm:ss", clock.getFormat24Hour().toString());

        // shown on a screen, the date and weekday read the device's today, in the clock's time zone
        View shown = launcher.getViewFor(card);
        // Attaching the view to an activity lets the TextClocks set their text. If the date clock
        // has no time zone, the default zone is used.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(shown);
        TextClock date = shown.findViewById(R.id.date_tv);
        Calendar today = Calendar.getInstance(date.getTimeZone() == null
                ? TimeZone.getDefault() : TimeZone.getTimeZone(date.getTimeZone()));
        // Uses Robolectric's clock so that "today" matches the time the TextClock read.
        today.setTimeInMillis(ShadowSystem.currentTimeMillis());
        // One is added to the month because Calendar months start at 0. For example, 2 March reads
        // as 3月2日.
        assertEquals((today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日",
                date.getText().toString());
        assertEquals(today.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()),
                ((TextClock) shown.findViewById(R.id.week_tv)).getText().toString());

        // the date area has no target: nothing opens; the clock opens the full-screen clock
        tap(card, R.id.date_area_layout);
        assertNull(startedScreen());
        tap(card, R.id.clock_tv);
        assertEquals(FlipClockActivity.class.getName(), startedScreen());
    }

    @Test
    public void everyClockDesignOpensAndTheCardClockFormatReachesThePreview() {
        for (WidgetTypeEnumPlus type : WidgetTypeEnumPlus.all) {
            if (type.group == WidgetGroupEnum.CLOCK || type.clazz == ChipClockWidget.class) {
                center.register(type.clazz);
                // Each clock's design is opened by widget id and must hold exactly one preview
                // child, and the assertion names the type when it fails.
                ViewGroup preview = openDesign(type.clazz.getAnnotation(WidgetInfo3.class).widgetId())
                        .findViewById(R.id.wrap_widget_preview);
                assertEquals(type.name(), 1, preview.getChildCount());
            }
        }
        // Widget id 46 is expected to open with a CardClockDesign fragment.
        WidgetDesignActivity design = openDesign(46);
        assertTrue(fragment(design) instanceof CardClockDesign);
        feature(design, CommLaunchFeature0.class);
        feature(design, CommLaunchFeature1.class);
        ClockTextFormatFeature format = feature(design, ClockTextFormatFeature.class);
        // Before any edit, the format feature shows HH:mm.
        assertEquals("HH:mm", format.vb.formatTv.getText().toString());

        format.vb.setFormatLayout.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.txt_et)).setText("HH:mm:ss");
        dialog.findViewById(R.id.secondly_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HH:mm:ss", format.vb.formatTv.getText().toString());
        WidgetDesignActivityTest.awaitPreview();
        ViewGroup box = design.findViewById(R.id.wrap_widget_preview);
        TextClock clock = box.getChildAt(0).findViewById(R.id.clock_tv);
        assertEquals("HH:mm:ss", clock.getFormat24Hour().toString());
    }

    @Test
    public void theChipClocksSampleFormatIsStoredAndReachesThePreview() {
        center.register(ChipClockWidget.class);
        WidgetDesignActivity design = openDesign(37);
        // The third row of the clock table has a TextClock sample as its first child. Clicking the
        // sample stores its format in the style.
        ViewGroup row = (ViewGroup) feature(design, ClockTextStyleFeature.class).vb.clockTableLayout.getChildAt(2);
        TextClock sample = (TextClock) row.getChildAt(0);
        assertEquals("EEEE HH:mm", sample.getFormat24Hour().toString());
        sample.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("EEEE HH:mm", ClockTextFormatFeature.Companion.getFormat(design.designViewModel.style.getValue()));
        WidgetDesignActivityTest.awaitPreview();
        ViewGroup box = design.findViewById(R.id.wrap_widget_preview);
        assertEquals("EEEE HH:mm", ((TextClock) box.getChildAt(0).findViewById(R.id.content_tv)).getFormat24Hour().toString());
    }

    @Test
    public void theSecondAndroidClocksColourTileStoresItsIndex() {
        center.register(Android12Clock2Widget.class);
        WidgetDesignActivity design = openDesign(71);
        ViewGroup grid = feature(design, AnalogClock2StyleFeature.class).vb.styleGridLayout;
        // There are eight colour tiles. Clicking the tile at index 2 stores 2 under clock_style,
        // so a tile's index is the value it saves.
        assertEquals(8, grid.getChildCount());
        grid.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, (int) design.designViewModel.style.getValue().get(0, Integer.class, "clock_style"));
        WidgetDesignActivityTest.awaitPreview();
    }

    /** The week and month clocks' designs opened at night keep the user's colours in the style they save. */
    @Test
    public void aNightPreviewKeepsTheUsersColours() {
        // Night mode is set once, and both widget ids 75 and 76 are checked in one loop. Each
        // design is opened from a saved favourite, and both template colours must come back
        // unchanged.
        BackgroundDefaults.nightMode = Configuration.UI_MODE_NIGHT_YES;
        for (int widgetId : new int[]{75, 76}) {
            center.register(widgetId == 75 ? WeekClockWidget.class : MonthWidthTimeClockWidget.class);
            WidgetStyle style = new WidgetStyle();
            style.put("template_color_0", 0x00FF00);
            style.put("template_color_1", 0x0000FF);
            center.saveFavorite("clock-" + widgetId, widgetId, style);
            Intent intent = new Intent(app, WidgetDesignActivity.class).putExtra("_widget_serial_id", "clock-" + widgetId);
            WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
            WidgetDesignActivityTest.awaitPreview();
            WidgetStyle edited = design.designViewModel.style.getValue();
            assertEquals("widget " + widgetId, 0x00FF00, (int) edited.get(0, Integer.class, "template_color_0"));
            assertEquals("widget " + widgetId, 0x0000FF, (int) edited.get(0, Integer.class, "template_color_1"));
        }
    }

    /**
     * Opens the design by widget id rather than by a saved serial. It idles and waits for the
     * preview so that the features and the preview exist before it returns.
     */
    private WidgetDesignActivity openDesign(int widgetId) {
        Intent intent = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", widgetId);
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WidgetDesignActivityTest.awaitPreview();
        return activity;
    }

    private static DesignFragment fragment(WidgetDesignActivity activity) {
        // Finds the fragment by the tag "design"; the cast fails if the fragment there is some
        // other type.
        return (DesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design");
    }

}
