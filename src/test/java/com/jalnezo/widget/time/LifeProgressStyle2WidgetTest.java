/*
 * Checks the timer type of the second life-progress widget, design id 145. On the design screen,
 * TimerTypeFeature starts on life, and a click on month leaves the stored value at life. A
 * favourite saved directly with month under STYLE_KEY is then placed, and its percentage text is
 * compared with today's share of the current month.
 */
package com.jalnezo.widget.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest.feature;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.time.feature.TimerTypeFeature;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class LifeProgressStyle2WidgetTest {

    /** The design offers life, year and month (a change waits for VIP); a stored month is what the widget counts. */
    @Test
    public void theStoredTimerTypeIsWhatTheBarCounts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        Intent open = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 145);
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The statically imported helper from WidgetDesignActivityTest.
        TimerTypeFeature feature = feature(design, TimerTypeFeature.class);
        // The check boxes are found by tag, so the tags "life" and "month" must stay as they are.
        CheckBox life = feature.vb.flowLayout.findViewWithTag("life");
        CheckBox month = feature.vb.flowLayout.findViewWithTag("month");
        assertTrue(life.isChecked());
        month.performClick();
        // Life stays ticked and month does not take the tick.
        assertTrue(life.isChecked());
        assertFalse(month.isChecked());
        // Read back through TimerTypeFeature.get from the design's current style.
        assertEquals("life", TimerTypeFeature.get(design.designViewModel.style.getValue()));

        // placed with month stored: the bar counts the days of this month
        WidgetStyle style = new WidgetStyle();
        style.put(TimerTypeFeature.STYLE_KEY, "month");
        // Saved directly rather than through the design screen, which does not take month.
        center.saveFavorite("life2-month", 145, style);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "life2-month");
        Calendar today = Calendar.getInstance();
        // Integer division truncates: day 10 of a 31-day month gives 1000 / 31 = 32, shown as
        // "32%". Calendar.getInstance uses the default zone and the current day.
        int percent = today.get(Calendar.DAY_OF_MONTH) * 100 / today.getActualMaximum(Calendar.DAY_OF_MONTH);
        TextView pre = ConfigWidgetTest.rendered(launcher, id, R.id.pre_tv).findViewById(R.id.pre_tv);
        assertEquals(percent + "%", pre.getText().toString());
    }
}
