/*
 * Renders each calendar widget into a shadow launcher slot and checks the dates it shows against
 * Calendar.getInstance, so expectations follow the day the tests run. place and text save and bind
 * a favourite and read one rendered view; they share the app and launcher fields the tests set
 * first. The first test pages the month grid by replaying taps through the widget center, measures
 * the 2x2 grid's day cells in slot coordinates, and opens each design screen. The second saves a
 * green accent for three widgets and reads it back from a design opened in night mode.
 */
package com.jalnezo.widget.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppPreferences2;
import unnamed.BackgroundDefaults;
import unnamed.DesignFragment;
import unnamed.WidgetStyle;

/**
 * Native graphics mode gives real text measurement and layout, which the day-cell positions below
 * depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalendarWidgetsTest {

    private Application app;
    private ShadowAppWidgetManager launcher;

    /**
     * Saves the style under "calendar-" plus the widget id and binds a new slot to it; ids placed
     * twice, such as 99 and 159, share one serial.
     */
    private int place(int widgetId, WidgetStyle style) {
        String serial = "calendar-" + widgetId;
        AppWidgetCenter.get().saveFavorite(serial, widgetId, style);
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        AppWidgetCenter.get().bindWidget(id, serial);
        return id;
    }

    private String text(int id, int viewId) throws InterruptedException {
        return ((TextView) ConfigWidgetTest.rendered(launcher, id, viewId).findViewById(viewId)).getText().toString();
    }

    @Test
    public void calendarsRenderTodayAndTheMonthGridPagesOnTaps() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        // Aligns the Android system clock with the JVM clock, so widgets and the Calendar
        // expectations here see the same day.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());

        // the month grid, in the user's font colour, pages to the next month and back
        WidgetStyle style = new WidgetStyle();
        style.put("font_color", 0xFF112233);
        int grid = place(115, style);
        Calendar now = Calendar.getInstance();
        // The expected text is the 1-based month number plus its suffix character; MONTH is
        // 0-based, so March gives 2 + 1 = 3.
        assertEquals((now.get(Calendar.MONTH) + 1) + "月", text(grid, R.id.month_tv));
        View view = launcher.getViewFor(grid);
        assertEquals(0xFF112233, ((TextView) view.findViewById(R.id.month_tv)).getCurrentTextColor());
        // On the current month the button back to it is hidden; after paging it must be visible.
        assertEquals(View.GONE, view.findViewById(R.id.cur_btn).getVisibility());
        view.findViewById(R.id.next_btn).performClick();
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        // With the day pinned to the 10th, adding a month lands on the following month from any
        // date; on 20 December this gives 10 January, so the expected month is 1.
        now.set(Calendar.DAY_OF_MONTH, 10);
        now.add(Calendar.MONTH, 1);
        String next = (now.get(Calendar.MONTH) + 1) + "月";
        // The new month renders asynchronously, so the label is polled up to 100 times, 50 ms
        // apart, before the strict check.
        for (int i = 0; i < 100 && !next.equals(text(grid, R.id.month_tv)); i++) {
            Thread.sleep(50);
        }
        assertEquals(next, text(grid, R.id.month_tv));
        assertEquals(View.VISIBLE, launcher.getViewFor(grid).findViewById(R.id.cur_btn).getVisibility());
        // a browsed month marks no day as today, not even the one with today's number
        ConfigWidgetTest.settled();
        ViewGroup nextDays = (ViewGroup) ((ViewGroup) launcher.getViewFor(grid).findViewById(R.id.wrap_calendar)).getChildAt(0);
        for (int i = 0; i < nextDays.getChildCount(); i++) {
            // An image alpha of 0 leaves a day's background marker invisible, so no cell in the
            // browsed month is highlighted.
            assertEquals(0, ((ImageView) nextDays.getChildAt(i).findViewById(R.id.calendar_day_bg_img)).getImageAlpha());
        }

        // the other calendars show today's month or lunar date
        assertTrue(text(place(99, new WidgetStyle()), R.id.month_tv).length() > 0);
        assertTrue(text(place(98, new WidgetStyle()), R.id.lunar_describe_tv).contains("年"));
        assertTrue(text(place(159, new WidgetStyle()), R.id.lunar_describe_tv).contains("年"));
        assertTrue(text(place(179, new WidgetStyle()), R.id.week).contains("月"));
        // the lunar calendar: today's lunar month and day, and what the day suits
        int lunar = place(80, new WidgetStyle());
        assertTrue(text(lunar, R.id.month).contains("月"));
        assertTrue(text(lunar, R.id.yi_tv1).length() > 0);
        // the holiday calendar: the month's number behind the grid, and the coming holidays in rows
        int holiday = place(61, new WidgetStyle());
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1), text(holiday, R.id.month_tv));
        assertTrue(((ViewGroup) launcher.getViewFor(holiday).findViewById(R.id.holiday_info_context_layout)).getChildCount() >= 3);
        // without calendar access, the schedule calendars say so in place of today's events
        int schedule2x2 = place(79, new WidgetStyle());
        assertEquals(app.getString(R.string.calendar_permissions_are_not_authorized), text(schedule2x2, R.id.item_title1));
        // and a tap opens its design screen on the calendar page, where access is asked for
        launcher.getViewFor(schedule2x2).findViewById(R.id.parent_layout).performClick();
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        Intent designTab = shadowOf(app).getNextStartedActivity();
        // The started intent carries the calendar page's tab name, and the design opens on that
        // page.
        assertEquals(app.getString(R.string.design_calendar), designTab.getStringExtra("check_tab_name"));
        int schedule = place(97, new WidgetStyle());
        assertEquals(app.getString(R.string.calendar_permissions_are_not_authorized), text(schedule, R.id.item_title1));
        // %02d pads the 1-based month, so March reads "03".
        assertEquals(String.format("%02d", Calendar.getInstance().get(Calendar.MONTH) + 1), text(schedule, R.id.month_tv));

        // the 2x2 calendar on a launcher slot of 2x2 cells shows its month as rows of seven days
        int apple = place(99, new WidgetStyle());
        text(apple, R.id.month_tv);
        // Waits up to 100 rounds of 50 ms for the day grid to be added to the wrap_calendar
        // container.
        for (int i = 0; i < 100 && ((ViewGroup) launcher.getViewFor(apple).findViewById(R.id.wrap_calendar)).getChildCount() == 0; i++) {
            Thread.sleep(50);
        }
        ConfigWidgetTest.settled();
        View slot = launcher.getViewFor(apple);
        // The position checks below treat the slot as 300 pixels tall.
        ConfigWidgetTest.onLauncher(slot, 300, 300);
        GridLayout days = (GridLayout) ((ViewGroup) slot.findViewById(R.id.wrap_calendar)).getChildAt(0);
        // The cell count must be whole weeks and at least four of them, e.g. 35 cells for five
        // rows.
        assertEquals(0, days.getChildCount() % 7);
        assertTrue(days.getChildCount() >= 28);
        List<Rect> numbers = new ArrayList<>();
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView day = days.getChildAt(i).findViewById(R.id.calendar_day_tv);
            Rect at = ConfigWidgetTest.onSlot(day, slot);
            assertTrue(day.getText().length() > 0 && at.width() > 0 && at.height() > 0);
            // each day sits under its weekday's column, in the row of its week
            Rect weekday = ConfigWidgetTest.onSlot(slot.findViewById(CalendarApple2x2Widget.Companion.getWeekNameTvIds()[i % 7]), slot);
            assertTrue("day " + day.getText() + " under the weekdays", at.top >= weekday.bottom && at.bottom <= 300);
            assertTrue(at.centerX() >= weekday.left && at.centerX() < weekday.right);
            if (i % 7 > 0) {
                assertEquals(numbers.get(i - 1).top, at.top);
                assertTrue(at.left >= numbers.get(i - 1).right);
            } else if (i > 0) {
                assertTrue(at.top >= numbers.get(i - 7).bottom);
            }
            numbers.add(at);
        }

        // the date fields read today's date and weekday, not the time
        int dated = place(159, new WidgetStyle());
        View dates = ConfigWidgetTest.rendered(launcher, dated, R.id.lunar_describe_tv);
        // Attaching the view to an activity window lets its TextClocks set their text, which is
        // read after idling.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(dates);
        shadowOf(Looper.getMainLooper()).idle();
        Calendar today = Calendar.getInstance();
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), ((TextClock) dates.findViewById(R.id.day_tc)).getText().toString());
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月",
                ((TextClock) dates.findViewById(R.id.year_month_tc)).getText().toString());
        // EEEE formats today as the full weekday name in the default locale.
        assertEquals(android.text.format.DateFormat.format("EEEE", today).toString(),
                ((TextClock) dates.findViewById(R.id.week_tc)).getText().toString());

        // each calendar's design screen opens on its own pages of features
        for (int widgetId : new int[]{61, 79, 80, 97, 98, 99, 115, 159, 179}) {
            Intent open = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", widgetId);
            WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, open).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(((DesignFragment) design.getSupportFragmentManager().findFragmentByTag("design")).pages.isEmpty());
        }
    }

    /** A calendar's design opened at night keeps the accent the user chose in the style it saves. */
    @Test
    public void aNightPreviewKeepsTheUsersAccent() {
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        // Night mode is set before any design screen opens in this test.
        BackgroundDefaults.nightMode = Configuration.UI_MODE_NIGHT_YES;
        for (int widgetId : new int[]{97, 98, 159}) {
            WidgetStyle style = new WidgetStyle();
            // Opaque green is stored as the first template colour. getColorWithAlpha must return
            // it unchanged from the edited style after the night preview.
            CommTemplateColor0Feature.putColor(style, 0xFF00FF00);
            AppWidgetCenter.get().saveFavorite("calendar-" + widgetId, widgetId, style);
            // The design is opened by favourite serial, so it loads the saved style with the
            // accent.
            Intent open = new Intent(app, WidgetDesignActivity.class).putExtra("_widget_serial_id", "calendar-" + widgetId);
            WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, open).setup().get();
            // The preview is awaited so its rendering has run before the edited style is read.
            WidgetDesignActivityTest.awaitPreview();
            WidgetStyle edited = ((DesignFragment) design.getSupportFragmentManager().findFragmentByTag("design")).viewModel.style.getValue();
            assertEquals("widget " + widgetId, 0xFF00FF00, CommTemplateColor0Feature.getColorWithAlpha(edited, 0, 0));
        }
    }
}
