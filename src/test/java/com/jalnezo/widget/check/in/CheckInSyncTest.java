package com.jalnezo.widget.check.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;
import com.jalnezo.widget.check.in.fragment.CheckInAddFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.AppServer;
import unnamed.CheckInDao;
import unnamed.CheckInStatusDialogFragment;
import unnamed.MihoyoApi;
import unnamed.MihoyoApiHolder;
import unnamed.WidgetHelper;

/** Check-ins against the server stand-in: add an item, check in today, and sync back from the server. */
@RunWith(RobolectricTestRunner.class)
public class CheckInSyncTest {
    private AppServer server;

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("raccoon.api.base");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The dialog a widget tap opens, through SDKFunctionActivity as the widget launches it. */
    private static Dialog open(Application app, Class fragment, String uid) {
        CyIntent tap = new CyIntent();
        tap.putExtra("_widget_serial_id", "check-serial").putExtra("check_in_uid", uid);
        SDKFunctionActivity.Companion.launchDialogFragment(app, tap, fragment);
        Robolectric.buildActivity(SDKFunctionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static int todayMarks(CheckInDao dao, String uid) {
        Calendar now = Calendar.getInstance();
        for (CheckInLog log : dao.findLogByGuid(uid)) {
            if (log.year == now.get(Calendar.YEAR)
                    && log.log.split(",")[now.get(Calendar.MONTH)].charAt(now.get(Calendar.DAY_OF_MONTH)) == CheckInLog.CHECK_IN) {
                return WidgetHelper.countOnes(log.log);
            }
        }
        return 0;
    }

    @Test
    public void addCheckInTodayAndSyncFromTheServer() throws Exception {
        server = AppServer.start(0);
        System.setProperty("raccoon.api.base", server.baseUrl());
        MihoyoApi api = MihoyoApiHolder.api;
        api.request("login", "86", "13800000017").blockingFirst();
        String data = api.loginByPhone("86", "13800000017", server.smsSentTo("13800000017")).blockingFirst().body().getData();
        RaccoonComm.saveAccount(Base64.getDecoder().decode(data));
        Application app = RuntimeEnvironment.getApplication();
        CheckInDao dao = CheckInDatabase.getInstance().getCheckInDao();

        // the widget's add button: the server creates the item, and it is kept locally
        Dialog add = open(app, CheckInAddFragment.class, null);
        ((EditText) add.findViewById(R.id.txt_et)).setText("跑步");
        add.findViewById(R.id.secondly_btn).performClick();
        await(() -> dao.findAllItemFilter().size() == 1);
        CheckInItem item = dao.findAllItemFilter().get(0);
        assertEquals("跑步", item.title);

        // its status icon: checking in today marks today in this year's log, one check-in in all
        Dialog status = open(app, CheckInStatusDialogFragment.class, item.uid);
        status.findViewById(R.id.secondly_btn).performClick();
        await(() -> todayMarks(dao, item.uid) == 1);

        // the sync button: a fresh local copy comes back from the server
        dao.clearItems();
        dao.clearLogs();
        CheckInBaseWidget.syncAllList("check-serial");
        await(() -> dao.findAllItemFilter().size() == 1 && todayMarks(dao, item.uid) == 1);
        List<CheckInItem> synced = dao.findAllItemFilter();
        assertEquals(item.uid, synced.get(0).uid);
        assertEquals("跑步", synced.get(0).title);
    }
}
