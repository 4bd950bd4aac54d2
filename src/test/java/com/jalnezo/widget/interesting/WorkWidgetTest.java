/*
 * Robolectric tests for the work-day widgets: three countdown styles, a fourth countdown and two
 * day-money salary widgets are placed in launcher slots of the shadow AppWidgetManager, and their
 * rendered views are checked. setUp registers every widget class with a started AppWidgetCenter
 * before any test places a widget. place stores the style as a favourite, has the center put the
 * widget on the desktop and returns a fresh launcher slot. waitFor then polls that slot until a
 * predicate holds, and tap replays a view click through AppCoreService so the widget reacts. Each
 * test calls these in that order (place, waitFor, then tap and waitFor again), since a tap needs a
 * rendered view to click.
 */
package com.jalnezo.widget.interesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.function.Predicate;

import unnamed.AppPreferences2;
import unnamed.BaseFeature;
import unnamed.DesignFragment;
import unnamed.WidgetDesign;
import unnamed.WidgetStyle;

/**
 * Each test runs on a fresh Robolectric application, so nothing placed in one test is seen by the
 * other.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkWidgetTest {
    /**
     * Test application that owns the widget center, the launcher shadow and the started-service
     * queue read by tap.
     */
    private Application app;
    /**
     * Widget center, fetched after startCenter and shared by place and the assertions on running
     * widgets.
     */
    private AppWidgetCenter center;
    /**
     * Shadow of the system AppWidgetManager, standing in for the home screen: it creates slots and
     * holds each slot's current view.
     */
    private ShadowAppWidgetManager launcher;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The center is started on this application before AppWidgetCenter.get() is called and
        // widget classes are registered on it.
        ConfigWidgetTest.startCenter(app);
        center = AppWidgetCenter.get();
        center.register(WorkCountdownStyle1Widget.class);
        center.register(DayMoneyStyle1Widget.class);
        center.register(WorkCountdownStyle2Widget.class);
        center.register(WorkCountdownStyle4Widget.class);
        center.register(WorkCountdownStyle3Widget.class);
        center.register(DayMoneyStyle2Widget.class);
        // Seeds the privacy_policy preference in the shared store before any widget renders.
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        // Reports pinning as supported, since place asserts that createWidgetToDesktop returns
        // true.
        launcher.setRequestPinAppWidgetSupported(true);
    }

    /**
     * The id returned is the slot the shadow allocates, not the widgetId passed in. Later calls to
     * waitFor and tap must use that returned id, while widgetId only picks which widget the
     * favourite and the desktop request refer to.
     */
    private int place(int widgetId, String serialId, WidgetStyle style) {
        center.saveFavorite(serialId, widgetId, style);
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget2x1Provider.class),
                widgetId, serialId, style, null));
        return launcher.createWidget(AppWidget2x1Provider.class, R.layout.widget_config_default_view);
    }

    /**
     * Runs up to 200 rounds of draining the main looper and then sleeping 50 ms, about 10 seconds
     * in all. It stops early once the slot has a view that passes check. On timeout it returns the
     * current view unchecked, so the caller's own assertEquals reports what was actually shown.
     */
    private View waitFor(int id, Predicate<View> check) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            // Widget updates are posted to the main looper, so it must be drained before each look
            // at the slot's view.
            shadowOf(Looper.getMainLooper()).idle();
            View view = launcher.getViewFor(id);
            if (view != null && check.test(view)) {
                ConfigWidgetTest.settled();
                // The view is fetched again after settled() rather than returning the one tested,
                // so the caller gets the latest view the launcher holds.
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
        // Started services are queued in order, so any ahead of the click are skipped until one
        // with action action_widget_click turns up. performClick must have queued such an intent.
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        // Robolectric only records started services, so the click intent is handed to a directly
        // built AppCoreService with start id 1.
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
    }

    @Test
    public void workCountdownStartsWorkOnTapAndCountsDownInTheChosenStyle() throws InterruptedException {
        // the framework's clock (DateUtils.isToday) starts at the epoch under Robolectric: today is today
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // One style serves every widget placed in this test: a working window from 00:00 to 23:59
        // and font_size 20.
        WidgetStyle style = new WidgetStyle();
        style.put("work_start_time", "00:00");
        style.put("work_end_time", "23:59");
        style.put("font_size", 20);
        int id = place(165, "work-serial", style);
        View view = waitFor(id, v -> v.findViewById(R.id.before_work_layout) != null
                && v.findViewById(R.id.before_work_layout).getVisibility() == View.VISIBLE);
        // Before the first tap only the before-work panel shows and the countdown panel stays
        // hidden.
        assertEquals(View.VISIBLE, view.findViewById(R.id.before_work_layout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.working_layout).getVisibility());

        // a tap on the before-work panel starts the working day: the countdown shows
        tap(id, R.id.before_work_layout);
        view = waitFor(id, v -> v.findViewById(R.id.working_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view.findViewById(R.id.working_layout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.before_work_layout).getVisibility());
        TextView countdown = view.findViewById(R.id.chronometer);
        // Text size is in pixels, so dividing by density gives dp; for example 26 px at density
        // 1.0 gives 26, within the 0.5 tolerance. With font_size 20 this countdown shows about 26,
        // while #3 and #4 below show 20.
        assertEquals(26f, countdown.getTextSize() / app.getResources().getDisplayMetrics().density, 0.5f);
        // A zero click_start (the default) would mean work never started; the tap must have stored
        // a positive value in the running widget's store.
        assertTrue(center.getRunningWidgetBySystemId(id).widget.getStore().getLong("click_start", 0L) > 0);

        // both salaries show what today's work has earned; a tap on the amount hides it
        for (int salary : new int[]{163, 166}) {
            // Salary widgets 163 and 166 are placed with the same style, each under its own
            // serial.
            int money = place(salary, "day-money-serial-" + salary, style);
            view = waitFor(money, v -> v.findViewById(R.id.day_money_amount) != null
                    && ((TextView) v.findViewById(R.id.day_money_amount)).getText().toString().startsWith("¥"));
            // The earned amount is a yuan figure with grouping commas and two decimals, such as
            // ¥1,234.56.
            assertTrue(((TextView) view.findViewById(R.id.day_money_amount)).getText().toString().matches("¥[0-9,]+\\.[0-9]{2}"));
            tap(money, R.id.day_money_amount);
            // After the tap the amount is masked as ¥***.** rather than cleared.
            view = waitFor(money, v -> "¥***.**".contentEquals(((TextView) v.findViewById(R.id.day_money_amount)).getText()));
            assertEquals("¥***.**", ((TextView) view.findViewById(R.id.day_money_amount)).getText().toString());
        }

        // countdowns #2 and #4 beside their month calendars, and #3: a tap on the before-work panel starts work
        int[][] countdowns = {{167, R.id.working_layout, 26}, {168, R.id.work_time_layout, 20}, {169, R.id.work_time_layout, 20}};
        // Each row holds a widget id, the layout that must show after the tap, and the chronometer
        // size in dp; 167 uses working_layout at 26, while 168 and 169 use work_time_layout at 20.
        for (int[] c : countdowns) {
            int slot = place(c[0], "work-serial-" + c[0], style);
            view = waitFor(slot, v -> v.findViewById(R.id.before_work_layout) != null
                    && v.findViewById(R.id.before_work_layout).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, view.findViewById(R.id.before_work_layout).getVisibility());
            // Slot 168 (countdown #3) has no calendar to check; the others must have filled
            // wrap_calendar with at least one child.
            assertTrue(c[0] == 168 || ((android.view.ViewGroup) view.findViewById(R.id.wrap_calendar)).getChildCount() > 0);
            tap(slot, R.id.before_work_layout);
            // The lambda can read c because the enhanced-for variable is effectively final in each
            // round.
            view = waitFor(slot, v -> v.findViewById(c[1]).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, view.findViewById(c[1]).getVisibility());
            assertEquals(View.GONE, view.findViewById(R.id.before_work_layout).getVisibility());
            TextView clock = view.findViewById(R.id.chronometer);
            assertEquals(c[2], clock.getTextSize() / app.getResources().getDisplayMetrics().density, 0.5f);
        }
    }

    @Test
    public void calendarDesignsSetTheWeekStartTheirWidgetsShow() throws InterruptedException {
        // countdowns #4 and #2 and salary #2 beside their month calendars
        for (int widgetId : new int[]{169, 167, 166}) {
            // The design screen is opened for the widget id through the _widgetId extra, as when a
            // widget is edited.
            Intent intent = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", widgetId);
            WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // the widget's lunar line, today's colour and the lunar and month sizes are on its pages too
            WidgetDesignActivityTest.feature(design, CommTemplateBoolean0Feature.class);
            WidgetDesignActivityTest.feature(design, CommTemplateColor0Feature.class);
            WidgetDesignActivityTest.feature(design, CommTemplateProgress1Feature.class);
            WidgetDesignActivityTest.feature(design, CommTemplateProgress2Feature.class);
            // Checking the show button of the Boolean1 feature changes the design's style, and
            // that style is what place uses below.
            WidgetDesignActivityTest.feature(design, CommTemplateBoolean1Feature.class).vb.booleantoggleGroup1.check(R.id.template_boolean1_show_rb);
            shadowOf(Looper.getMainLooper()).idle();
            // The preview must finish rendering before the style is read from the view model.
            WidgetDesignActivityTest.awaitPreview();
            // The widget is placed with the style edited on the design screen, not with a fresh
            // one.
            int id = place(widgetId, "work-serial-week-" + widgetId, design.designViewModel.style.getValue());
            View view = waitFor(id, v -> v.findViewById(R.id.week_tv_1) != null);
            // The first weekday label must read 一, so the week starts on Monday.
            assertEquals("一", ((TextView) view.findViewById(R.id.week_tv_1)).getText().toString());
        }
    }
}
