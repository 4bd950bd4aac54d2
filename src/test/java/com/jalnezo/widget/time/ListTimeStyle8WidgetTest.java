/*
 * Checks that the countdown list's sort setting, picked on the design screen, decides the order of
 * the rows in the widget's list. The sort feature writes the sort_field and comm_sort keys into
 * the style, and that style is saved as a favorite and bound to a launcher slot. Two countdowns
 * are then written straight into the widget's store. A RemoteViewsFactory obtained from
 * SDKRemoteViewsService with the same extras a launcher would send supplies the first row for the
 * check.
 */
package com.jalnezo.widget.time;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest.feature;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.comm.widget.sdk.SDKRemoteViewsService;
import com.jalnezo.widget.time.bean.TimeListItem;
import com.jalnezo.widget.time.feature.ListTimeSortFeature;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppPreferences2;
import unnamed.WidgetStore;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class ListTimeStyle8WidgetTest {

    /** The sort feature stores the picked field and order, and the countdown list's rows follow them. */
    @Test
    public void theSortPickedOnTheDesignOrdersTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        Intent open = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 146);
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListTimeSortFeature feature = feature(design, ListTimeSortFeature.class);
        // The count button sets the sort field and the asc button turns on ascending order; the
        // two assertions read both back from the style.
        feature.vb.count.performClick();
        feature.vb.asc.performClick();
        WidgetStyle style = design.designViewModel.style.getValue();
        // The first argument of get is the fallback returned when the key has no value, so an
        // unset key reads as "" or false here.
        assertEquals("count", style.get("", String.class, "sort_field"));
        assertEquals(Boolean.TRUE, style.get(false, Boolean.class, "comm_sort"));

        // placed with that sort: the nearer day comes first, though it was created first
        center.saveFavorite("sorted-serial", 146, style);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "sorted-serial");
        // Rendering once first makes the widget running, so getRunningWidgetBySystemId on the next
        // line can find its store.
        ConfigWidgetTest.rendered(launcher, id, R.id.time_title);
        WidgetStore store = center.getRunningWidgetBySystemId(id).widget.getStore();
        // One day is 24 × 3600 × 1000 = 86,400,000 ms; both items are built from the same now.
        long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
        // near has 10 days to go and far has 100, so an ascending sort by count puts near at row
        // 0.
        ListTimeBaseWidget.Companion.saveData(store, Arrays.asList(
                new TimeListItem().setId("near").setTitle("near").setCreateTime(now - day).setTarget(now + 10 * day),
                new TimeListItem().setId("far").setTitle("far").setCreateTime(now).setTarget(now + 100 * day)));
        // The extras name the system widget, the favorite serial, the list view and the "time"
        // adapter, which is what the service needs to build the matching factory.
        Intent intent = new Intent(app, SDKRemoteViewsService.class)
                .putExtra("_system_widget_id", id).putExtra("_widget_serial_id", "sorted-serial")
                .putExtra("_listview", R.id.time_list).putExtra("_adapter_name", "time");
        RemoteViewsService service = Robolectric.buildService(SDKRemoteViewsService.class, intent).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(intent);
        // onCreate and then onDataSetChanged load the rows from the store; getViewAt before that
        // would have nothing to return.
        factory.onCreate();
        factory.onDataSetChanged();
        // apply inflates the row's RemoteViews under a throwaway FrameLayout so that its title
        // text can be read.
        TextView first = factory.getViewAt(0).apply(app, new FrameLayout(app)).findViewById(R.id.time_title_tv);
        assertEquals("near", first.getText().toString());
    }
}
