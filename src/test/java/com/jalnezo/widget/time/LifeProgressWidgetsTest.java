/*
 * Drives three life-progress widget styles end to end under Robolectric. The design screen's
 * time-type feature picks the year option, and that style is saved as a favorite and bound to a
 * slot in the shadow launcher, whose rendered views are then checked. A tap is captured as a
 * started service intent and replayed through the center, then the main looper is polled until the
 * year text changes from days to a percentage. The center has to be started and the privacy
 * preference stored before any screen is built or widget bound; hoursLeftToday recomputes the
 * expected hours text independently of the widget.
 */
package com.jalnezo.widget.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest.feature;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.time.feature.Life3TimeTypeFeature;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class LifeProgressWidgetsTest {

    /**
     * Casts whatever view has this id under root to TextView, so the id must name a text view that
     * is present in the rendered tree.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Counts whole minutes until the next midnight in GMT+8 and formats them as hours with one
     * decimal; at 21:45:30 the gap is 134.5 minutes, truncated to 134, and 134/60f = 2.233 gives
     * "2.2时".
     */
    private static String hoursLeftToday() {
        // the widget's day is the calendar library's (Solar reads the time in GMT+8)
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        // Milliseconds are cleared so that the clone below starts from the same second; any
        // leftover seconds are still dropped by the integer division.
        now.set(Calendar.MILLISECOND, 0);
        // The clone is moved to midnight, leaving now untouched as the start of the difference.
        Calendar midnight = (Calendar) now.clone();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        // Adding a day after zeroing the time gives the next midnight; Calendar's add carries over
        // month and year ends, so 31 December rolls to 1 January.
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        int minutesLeft = (int) ((midnight.getTimeInMillis() - now.getTimeInMillis()) / 60000);
        // The default locale decides the decimal separator, so this string matches the widget only
        // if both format with the same locale.
        return String.format(Locale.getDefault(), "%.1f时", minutesLeft / 60f);
    }

    @Test
    public void pickedBarIsShownAndTheTopTapSwitchesDaysAndPercent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The center is started before get() is called, so the calls below reach the running
        // instance.
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        // Stored before the design screen or any widget is built, as every test in this set does.
        AppPreferences2.mmkv.putInt("privacy_policy", 3);

        // the design screen of #3: its time-type feature picks the year bar
        Intent open = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 182);
        // setup() takes the activity through create, start and resume; the idle that follows runs
        // work posted during that, so the features exist before they are looked up.
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Life3TimeTypeFeature feature = feature(design, Life3TimeTypeFeature.class);
        // Clicking the selected value opens the options popup, which becomes the latest popup
        // window read on the next line.
        feature.vb.selectedValueTv.performClick();
        ViewGroup options = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.options_container);
        // The option at index 1 is clicked; the two assertions below confirm that this index is
        // the year choice.
        options.getChildAt(1).performClick();
        // The click's effect reaches the view model through the main looper, so it is drained
        // before the style is read.
        shadowOf(Looper.getMainLooper()).idle();
        WidgetStyle style = design.designViewModel.style.getValue();
        assertEquals("year", Life3TimeTypeFeature.getSelectedValue(style));
        // Both the stored style value and the label shown on the screen are checked, so a label
        // that fails to refresh is caught as well.
        assertEquals(app.getString(R.string.life_3_time_type_year), feature.vb.selectedValueTv.getText().toString());

        // placed with that style: only the year bar, in days left
        center.saveFavorite("life-serial", 182, style);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        // Each createWidget call allocates a new system widget id backed by the default config
        // layout.
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        // Binding ties the new system id to the favorite saved under this serial, so the widget
        // renders with the picked style.
        center.bindWidget(id, "life-serial");
        View view = ConfigWidgetTest.rendered(launcher, id, R.id.year_tv);
        assertEquals(View.VISIBLE, view.findViewById(R.id.progress_year_bar).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.progress_life_bar).getVisibility());
        assertTrue(text(view, R.id.year_tv).endsWith("天"));

        // a tap on the top area shows what is left as a percentage
        view.findViewById(R.id.top_layout).performClick();
        // A click on the rendered view is recorded as a started service intent; tapSent finds it
        // and invoke must report it as handled.
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        // Polls for up to 100 rounds of 50 ms, about 5 seconds, while the widget re-renders off
        // the main thread.
        for (int i = 0; i < 100 && !text(launcher.getViewFor(id), R.id.year_tv).endsWith("%"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ConfigWidgetTest.settled();
        // Asserted after the loop, which also stops when its rounds run out without the change.
        assertTrue(text(launcher.getViewFor(id), R.id.year_tv).endsWith("%"));

        // the first and second styles render their bars too
        center.saveFavorite("life1-serial", 127, new WidgetStyle());
        int first = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(first, "life1-serial");
        // Sampled before rendering and again inside the assertion, so a minute boundary that
        // passes during the render still matches one of the two values.
        String before = hoursLeftToday();
        View firstView = ConfigWidgetTest.rendered(launcher, first, R.id.life_tv);
        assertTrue(text(firstView, R.id.life_tv).endsWith("天"));
        // today: the minutes left until midnight, in hours
        String day = text(firstView, R.id.day_tv);
        assertTrue(day, day.equals(before) || day.equals(hoursLeftToday()));
        center.saveFavorite("life2-serial", 145, new WidgetStyle());
        int second = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(second, "life2-serial");
        // The second style's percentage text is the only thing checked for it.
        assertTrue(text(ConfigWidgetTest.rendered(launcher, second, R.id.pre_tv), R.id.pre_tv).endsWith("%"));
    }
}
