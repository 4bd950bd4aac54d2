/*
 * Binds a list widget to a real slot and then calls SDKRemoteViewsService as a launcher would to
 * fill its list. A favourite of widget type 40 is bound to a new 4x2 slot and two rows are
 * appended to the running widget's store. A factory obtained from an intent carrying the slot's
 * system id, serial id and list view id is expected to return both rows, the newest first.
 */
package com.jalnezo.comm.widget.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.widget.time.ListTimeBaseWidget;
import com.jalnezo.widget.time.bean.TimeListItem;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;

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
public class ListWidgetFactoryTest {

    @Test
    public void listServiceHandsBackTheWidgetsFactoryWithItsRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        TodayOnHistoryWidgetTest.renderOnLooperThread(center);
        // Set as in the other centre tests before binding; PrivacyPolicyTipTest shows that without
        // it every slot renders the privacy tip instead.
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        center.saveFavorite("list-serial", 40, new WidgetStyle());
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        // Binding ties the new system id to the saved favourite; rendered waits until the time
        // title shows text, so the running widget exists when it is fetched below.
        center.bindWidget(id, "list-serial");
        ConfigWidgetTest.rendered(launcher, id, R.id.time_title);
        WidgetStore store = center.getRunningWidgetBySystemId(id).widget.getStore();
        // Both rows target the current time and differ only in create time, 1000 and 2000, which
        // decides their order.
        ListTimeBaseWidget.Companion.appendItem(store, new TimeListItem().setId("a").setTitle("考试").setCreateTime(1000L).setTarget(System.currentTimeMillis()));
        ListTimeBaseWidget.Companion.appendItem(store, new TimeListItem().setId("b").setTitle("旅行").setCreateTime(2000L).setTarget(System.currentTimeMillis()));

        // the intent that the widget's list binds (WidgetView.setListAdapter)
        Intent intent = new Intent(app, SDKRemoteViewsService.class)
                .putExtra("_system_widget_id", id).putExtra("_widget_serial_id", "list-serial")
                .putExtra("_listview", R.id.time_list).putExtra("_adapter_name", (String) null);
        RemoteViewsService service = Robolectric.buildService(SDKRemoteViewsService.class, intent).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(intent);
        // onCreate then onDataSetChanged is the order a launcher uses, and onDataSetChanged is
        // where a RemoteViewsFactory loads its data, so the count is read only after it.
        factory.onCreate();
        factory.onDataSetChanged();

        // newest first by default
        assertEquals(2, factory.getCount());
        // Each RemoteViews is applied into a throwaway FrameLayout to read the title; the row with
        // create time 2000 is expected at position 0 and the one with 1000 at position 1.
        TextView title = factory.getViewAt(0).apply(app, new FrameLayout(app)).findViewById(R.id.time_title_tv);
        assertEquals("旅行", title.getText().toString());
        title = factory.getViewAt(1).apply(app, new FrameLayout(app)).findViewById(R.id.time_title_tv);
        assertEquals("考试", title.getText().toString());
    }
}
