/*
 * Opens the design screen for countdown design 122 and finds its TargetDateFeature among the
 * design fragment's pages. It picks a date through the card date picker and reads that date back
 * from the preview. The design's resulting style, with a title and a web launch command added, is
 * saved and bound to a launcher widget. The widget's day count is compared with a count computed
 * from today, and a tap is checked to start the web page.
 */
package com.jalnezo.widget.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.time.feature.TargetDateFeature;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences2;
import unnamed.BaseFeature;
import unnamed.DesignFragment;
import unnamed.WidgetDesign;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class CountDown6WidgetTest {

    @Test
    public void pickedDateIsCountedDownAndATapRunsTheTapAction() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        AppPreferences2.mmkv.putInt("privacy_policy", 3);

        // the design screen: the target-date feature's picker sets the date the preview shows
        Intent open = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 122);
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Every feature on every page is scanned. If several matched, the last would be kept, and
        // with none the click below throws NullPointerException.
        TargetDateFeature feature = null;
        for (WidgetDesign.PageBuilder page : ((DesignFragment) design.getSupportFragmentManager().findFragmentByTag("design")).pages) {
            for (BaseFeature f : page.features) {
                if (f instanceof TargetDateFeature) feature = (TargetDateFeature) f;
            }
        }
        feature.vb.clickLayout.performClick();
        CardDatePickerDialog picker = (CardDatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.JANUARY is month 0, the zero-based month numbering DatePicker uses.
        picker.datePicker.updateDate(2030, Calendar.JANUARY, 1);
        // Confirms the picked date, as the dialog's choose button would.
        picker.chooseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WidgetDesignActivityTest.awaitPreview();
        View preview = ((ViewGroup) design.findViewById(R.id.wrap_widget_preview)).getChildAt(0);
        // Year, month and day, zero-padded and joined by hyphens.
        assertEquals("2030-01-01", ((TextView) preview.findViewById(R.id.time_detail_tv)).getText().toString());

        // placed with that date, its own title and a web page as its tap action
        WidgetStyle style = design.designViewModel.style.getValue();
        style.put("text_content", "距离2030");
        style.put("launch", "startWeb://https://example.org/");
        center.saveFavorite("countdown-serial", 122, style);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "countdown-serial");
        View view = ConfigWidgetTest.rendered(launcher, id, R.id.day_num_tv);
        assertEquals("距离2030", ((TextView) view.findViewById(R.id.time_name_tv)).getText().toString());
        // Counted from today in the system default zone. DAYS.between goes negative once the date
        // has passed, and the widget's text must match in either case.
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2030, 1, 1));
        assertEquals(String.valueOf(days), ((TextView) view.findViewById(R.id.day_num_tv)).getText().toString());

        view.findViewById(R.id.parent_layout).performClick();
        // invoke must return true for the tap to count as handled.
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals("https://example.org/", web.getDataString());
    }
}
