/*
 * Drives the check-in widget from start to finish under Robolectric. It starts an AppServer on a
 * free port and points the API base property at it. It logs in by phone with the code the server
 * recorded and saves the decoded account. It then binds a check-in widget and runs add, check-in,
 * sync, detail, manager and a second style in order, because each step relies on the item the
 * earlier ones made. Dialogs come from passing a widget tap to AppWidgetCenter.invoke and building
 * SDKFunctionActivity from the intent it started. List rows are read through an
 * SDKRemoteViewsService factory, and background work is polled with await.
 */
package com.jalnezo.widget.check.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.comm.widget.sdk.SDKRemoteViewsService;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;
import com.jalnezo.jni.RaccoonComm;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.widget.check.in.activity.CheckInManagerActivity;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Base64;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import server.AppServer;
import unnamed.CheckInDao;
import unnamed.AppPreferences2;
import unnamed.MihoyoApi;
import unnamed.MihoyoApiHolder;
import unnamed.WidgetHelper;
import unnamed.WidgetStyle;

/** The check-in widget against the server stand-in: add an item, check in today, and sync back from the server. */
@RunWith(RobolectricTestRunner.class)
public class CheckInWidgetTest {
    private AppServer server;

    @After
    public void stopServer() {
        server.stop();
        // System properties live for the whole JVM, so the base URL set by the test is cleared
        // here and not seen by later tests.
        System.clearProperty("raccoon.api.base");
    }

    /**
     * Tries up to 200 times with a 50 ms sleep between tries, so it waits about 10 seconds at
     * most. Each try idles the main looper first so that posted callbacks can run. It ends by
     * asserting the condition, which fails the test if the condition never became true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The dialog a widget tap opens, through SDKFunctionActivity as the widget launches it. */
    private static Dialog open(Application app, Intent tap) {
        // The centre handles the tap by starting SDKFunctionActivity. Building that started intent
        // and idling the looper lets the activity show its dialog, which is then read as the
        // latest dialog.
        AppWidgetCenter.get().invoke(app, tap);
        Robolectric.buildActivity(SDKFunctionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns a count only when this year's log for the item has today's slot set to CHECK_IN, and
     * returns 0 otherwise. The log is split on commas and indexed by Calendar.MONTH, which starts
     * at 0, and then by day of month. For example, on 5 March it reads segment 2 and the character
     * at index 5.
     */
    private static int todayMarks(CheckInDao dao, String uid) {
        Calendar now = Calendar.getInstance();
        for (CheckInLog log : dao.findLogByGuid(uid)) {
            if (log.year == now.get(Calendar.YEAR)
                    && log.log.split(",")[now.get(Calendar.MONTH)].charAt(now.get(Calendar.DAY_OF_MONTH)) == CheckInLog.CHECK_IN) {
                // The count comes from WidgetHelper.countOnes over the whole year's log string,
                // not from today's slot alone.
                return WidgetHelper.countOnes(log.log);
            }
        }
        return 0;
    }

    /**
     * Calls onDataSetChanged before each read so the row reflects the database at that moment.
     * Only the first row is read: its RemoteViews are applied into a throwaway FrameLayout and the
     * given TextView's text is returned. An empty list gives "".
     */
    private static String row(Application app, RemoteViewsService.RemoteViewsFactory factory, int viewId) {
        factory.onDataSetChanged();
        if (factory.getCount() == 0) {
            return "";
        }
        TextView text = factory.getViewAt(0).apply(app, new FrameLayout(app)).findViewById(viewId);
        return text.getText().toString();
    }

    @Test
    public void addCheckInTodayAndSyncFromTheServer() throws Exception {
        // Port 0 lets the server pick a free port, and baseUrl reports it. The property is set
        // before MihoyoApiHolder.api is first read in this test.
        server = AppServer.start(0);
        System.setProperty("raccoon.api.base", server.baseUrl());
        MihoyoApi api = MihoyoApiHolder.api;
        // First asks the server to send a code to the number, then logs in with the code the
        // server recorded for it. The Base64 data in the response is decoded and saved as the
        // account.
        api.request("login", "86", "13800000017").blockingFirst();
        String data = api.loginByPhone("86", "13800000017", server.smsSentTo("13800000017")).blockingFirst().body().getData();
        RaccoonComm.saveAccount(Base64.getDecoder().decode(data));
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        TodayOnHistoryWidgetTest.renderOnLooperThread(center);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        // Serial "check-serial" with widget id 38 is used again in the hand-built item-click
        // intents below. They have to match the favourite and the slot bound here.
        center.saveFavorite("check-serial", 38, new WidgetStyle());
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "check-serial");
        CheckInDao dao = CheckInDatabase.getInstance().getCheckInDao();

        // the add button: the server creates the item, and it is kept locally and listed
        ConfigWidgetTest.rendered(launcher, id, R.id.check_in_tv).findViewById(R.id.check_in_add_btn).performClick();
        // The add button's click sent an intent, which tapSent fetches and open turns into the add
        // dialog. secondly_btn confirms the typed title.
        Dialog add = open(app, TodayOnHistoryWidgetTest.tapSent(app));
        ((EditText) add.findViewById(R.id.txt_et)).setText("跑步");
        add.findViewById(R.id.secondly_btn).performClick();
        // The item is created on the server and stored locally in the background. Its uid then
        // links the logs, the click extras and the picked style below.
        await(() -> dao.findAllItemFilter().size() == 1);
        String uid = dao.findAllItemFilter().get(0).uid;
        // These extras choose the slot, the serial, the list view and the "check_in" adapter, from
        // which the service builds the row factory.
        Intent list = new Intent(app, SDKRemoteViewsService.class)
                .putExtra("_system_widget_id", id).putExtra("_widget_serial_id", "check-serial")
                .putExtra("_listview", R.id.check_in_list).putExtra("_adapter_name", "check_in");
        RemoteViewsService service = Robolectric.buildService(SDKRemoteViewsService.class, list).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(list);
        factory.onCreate();
        assertEquals("跑步", row(app, factory, R.id.check_in_title_tv));
        // A new item has no marks, so its detail row shows a count of 0.
        assertEquals("已打卡 0 次", row(app, factory, R.id.check_in_detail_tv));

        // its status icon: checking in today marks today in this year's log, and the row counts it
        Dialog status = open(app, new Intent("action_widget_item_click")
                .putExtra("_system_widget_id", id).putExtra("_widget_id", 38)
                .putExtra("_widget_serial_id", "check-serial").putExtra("_listview", R.id.check_in_list)
                .putExtra("_view_id", R.id.check_in_status_icon).putExtra("_pos", 0).putExtra("check_in_uid", uid));
        // The hand-built intent matches a tap on row 0's status icon and carries the item's uid.
        // secondly_btn in the dialog confirms the check-in.
        status.findViewById(R.id.secondly_btn).performClick();
        // Waits until today's slot is marked and the year holds exactly one mark.
        await(() -> todayMarks(dao, uid) == 1);
        assertEquals("已打卡 1 次", row(app, factory, R.id.check_in_detail_tv));

        // the sync button: a fresh local copy comes back from the server
        dao.clearItems();
        // With both local tables emptied, only the server still has the item. The empty title read
        // confirms the list is empty before the sync.
        dao.clearLogs();
        assertEquals("", row(app, factory, R.id.check_in_title_tv));
        launcher.getViewFor(id).findViewById(R.id.check_in_sync_btn).performClick();
        // The sync click's intent goes straight to the centre. This step opens no dialog.
        center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app));
        // The item and today's mark both have to come back under the same uid, which shows the log
        // was restored along with the item.
        await(() -> dao.findAllItemFilter().size() == 1 && todayMarks(dao, uid) == 1);
        assertEquals("跑步", row(app, factory, R.id.check_in_title_tv));
        assertEquals("已打卡 1 次", row(app, factory, R.id.check_in_detail_tv));

        // its title opens the item's detail: the month calendar, and the count of days in the settings below
        AppWidgetCenter.get().invoke(app, new Intent("action_widget_item_click")
                .putExtra("_system_widget_id", id).putExtra("_widget_id", 38)
                .putExtra("_widget_serial_id", "check-serial").putExtra("_listview", R.id.check_in_list)
                .putExtra("_view_id", R.id.check_in_title_layout).putExtra("_pos", 0).putExtra("check_in_uid", uid));
        // Here the started activity is the detail screen itself, not a dialog. Its calendar grid
        // fills in later, so await checks both the view and its adapter.
        SDKFunctionActivity detail = Robolectric.buildActivity(SDKFunctionActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> detail.findViewById(R.id.calendar_list) != null
                && ((GridView) detail.findViewById(R.id.calendar_list)).getAdapter() != null);
        // 28 is the day count of the shortest month, so every month's grid has at least that many
        // cells.
        assertTrue(((GridView) detail.findViewById(R.id.calendar_list)).getAdapter().getCount() >= 28);

        // the design's manager lists the item with its count
        CheckInManagerActivity manager = Robolectric.buildActivity(CheckInManagerActivity.class,
                new Intent(app, CheckInManagerActivity.class).putExtra("_widget_serial_id", "check-serial")).setup().get();
        RecyclerView rows = manager.findViewById(R.id.check_in_finish_list);
        // The RecyclerView is not attached to a window. Measuring it and laying it out at 1000 by
        // 2000 by hand makes it create its child rows, which await then counts.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        await(() -> rows.getChildCount() == 1);
        assertEquals("跑步", ((TextView) rows.getChildAt(0).findViewById(R.id.check_in_title)).getText().toString());
        assertEquals("1次", ((TextView) rows.getChildAt(0).findViewById(R.id.check_in_count_day)).getText().toString());

        // style 2 shows the picked item over its month, and its calendar opens the check-in
        WidgetStyle picked = new WidgetStyle();
        // The second design stores the item's uid under pick_checkin_uuid for widget id 147. Its
        // own slot is expected to show that item's title.
        picked.put("pick_checkin_uuid", uid);
        center.saveFavorite("check2-serial", 147, picked);
        int id2 = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id2, "check2-serial");
        View style2 = ConfigWidgetTest.rendered(launcher, id2, R.id.title_tv);
        assertEquals("跑步", ((TextView) style2.findViewById(R.id.title_tv)).getText().toString());
        style2.findViewById(R.id.content_layout).performClick();
        // Clicking the content area sends an intent that opens a dialog titled with the picked
        // item.
        Dialog again = open(app, TodayOnHistoryWidgetTest.tapSent(app));
        assertEquals("跑步", ((TextView) again.findViewById(R.id.title)).getText().toString());
    }
}
