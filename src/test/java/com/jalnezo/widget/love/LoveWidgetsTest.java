/*
 * Robolectric test of two paired-friend widgets, a message board and a red-heart tap counter, run
 * against an AppServer started fresh on a free port for each test and stopped after it. signIn
 * goes through the server's SMS login and saves the account, so calling it again switches the app
 * to another phone's account; the test uses this to act as both friends. place binds a serial to a
 * launcher slot, and pickOnDesign chooses the friend on each widget's design screen. tap replays
 * view clicks through AppCoreService, and waitFor polls the slot's view until the widget shows the
 * expected state.
 */
package com.jalnezo.widget.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.love.feature.PickUserFeature;
import com.jalnezo.widget.love.fragment.SendMessageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Base64;
import java.util.function.Predicate;

import server.AppServer;
import unnamed.AppPreferences2;
import unnamed.BaseFeature;
import unnamed.DesignFragment;
import unnamed.MihoyoApiHolder;
import unnamed.WidgetDesign;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class LoveWidgetsTest {
    /**
     * Two phone numbers used for signing in; the test's own comments give their accounts as 10001
     * and 10002.
     */
    private static final String ME = "13800000001", TA = "13800000002";
    private Application app;
    private AppWidgetCenter center;
    private ShadowAppWidgetManager launcher;
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port; its URL goes into raccoon.api.base before the
        // widget center is started.
        server = AppServer.start(0);
        System.setProperty("raccoon.api.base", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        center = AppWidgetCenter.get();
        center.register(MessageBoardWidget.class);
        center.register(RedHeartMatchWidget.class);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        // Robolectric's clock starts at the epoch, so it is moved to the wall clock before any
        // widget renders.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void signIn(String phone) {
        // Asks the server to send a login code to the phone, then logs in with the code the server
        // recorded as sent. blockingFirst makes each step finish before the next.
        MihoyoApiHolder.api.request("login", "86", phone).blockingFirst();
        String data = MihoyoApiHolder.api.loginByPhone("86", phone, server.smsSentTo(phone)).blockingFirst().body().getData();
        // The login data arrives Base64-encoded; the decoded bytes are saved as the account and
        // the app is refreshed to pick them up.
        RaccoonComm.saveAccount(Base64.getDecoder().decode(data));
        BaseApp.getInstance().refresh(false);
    }

    private int place(int widgetId, String serialId) {
        center.saveFavorite(serialId, widgetId, new WidgetStyle());
        // Unlike the work widget test, no desktop pin is requested: a slot is created first and
        // the serial is bound to it.
        int id = launcher.createWidget(AppWidget2x1Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, serialId);
        return id;
    }

    private View waitFor(int id, Predicate<View> check) throws InterruptedException {
        // Up to 300 rounds of 50 ms, about 15 seconds, because these widgets wait on server
        // replies.
        for (int i = 0; i < 300; i++) {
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

    private static String text(View view, int id) {
        View v = view.findViewById(id);
        // Returns null when the view lacks the id, so the predicates in waitFor can test for it
        // without failing. A view that is not a TextView would throw ClassCastException.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private void tap(int id, int viewId) {
        launcher.getViewFor(id).findViewById(viewId).performClick();
        Intent click;
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
    }

    /** Picks the friend by account number on the widget's design screen, as the user types it. */
    private void pickOnDesign(int widgetId, String userNum) throws InterruptedException {
        Intent intent = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", widgetId);
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The design fragment is found by its tag "design". Every page's features are scanned, and
        // the last PickUserFeature found is used; if none exists, feature stays null and the click
        // below throws.
        DesignFragment design = (DesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design");
        PickUserFeature feature = null;
        for (WidgetDesign.PageBuilder page : design.pages) {
            for (BaseFeature f : page.features) {
                if (f instanceof PickUserFeature) feature = (PickUserFeature) f;
            }
        }
        feature.vb.pickUserLayout.performClick();
        // The dialog opened by the pick row is the newest one; the account number is typed into it
        // and confirmed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_et)).setText(userNum);
        dialog.findViewById(R.id.secondly_btn).performClick();
        // Polls up to 200 times with 20 ms sleeps for the server's reply. The nickname expected is
        // fixed to account 10002's, the only friend picked here.
        for (int i = 0; i < 200 && !"用户10002".equals(feature.vb.friendNickTv.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("用户10002", feature.vb.friendNickTv.getText().toString());
    }

    @Test
    public void pairedFriendsSeeEachOthersTapsAndMessages() throws Exception {
        // my account (10001), then my friend's (10002) on another phone: picks me, taps 5 times, leaves a message
        signIn(ME);
        signIn(TA);
        // Signed in as the friend: both widgets pick account 10001, getRedHeartMatch(5) records
        // the friend's 5 taps, and a message is sent. execute() runs each call synchronously.
        MihoyoApiHolder.api.pickMessageBoardUser("10001").execute();
        MihoyoApiHolder.api.pickRedHeartMatchUser("10001").execute();
        MihoyoApiHolder.api.getRedHeartMatch(5).execute();
        MihoyoApiHolder.api.sendMessageBoard("想你了").execute();

        // back on my phone: both widgets ask for a friend until I pick one on their design screens
        signIn(ME);
        int board = place(129, "message-board");
        int heart = place(130, "red-heart");
        // Before a friend is picked, the board's marquee asks the user to choose a friend first.
        assertEquals("（需要先选择好友）", text(waitFor(board, v -> text(v, R.id.marquee_tv) != null), R.id.marquee_tv));
        pickOnDesign(129, "10002");
        pickOnDesign(130, "10002");

        // a tap fetches the pair: the board shows my friend's message, the heart match both counts
        tap(board, R.id.parent_layout);
        View view = waitFor(board, v -> "想你了".equals(text(v, R.id.marquee_tv)));
        assertEquals("想你了", text(view, R.id.marquee_tv));
        assertEquals("用户10002", text(view, R.id.nick_tv));
        tap(heart, R.id.click_layout);
        // The friend's 5 taps from getRedHeartMatch(5) show as Ta,5, and mine start at 0.
        view = waitFor(heart, v -> "Ta,5".equals(text(v, R.id.ta_count_tv)));
        assertEquals("Ta,5", text(view, R.id.ta_count_tv));
        assertEquals("我,0", text(view, R.id.me_count_tv));
        // a tap on the heart counts mine
        tap(heart, R.id.click_layout);
        // A second tap raises my count from 0 to 1.
        view = waitFor(heart, v -> "我,1".equals(text(v, R.id.me_count_tv)));
        assertEquals("我,1", text(view, R.id.me_count_tv));

        // the bubble opens the message dialog; what I send is on my friend's board
        tap(board, R.id.message_click_layout);
        // tap still runs the click through AppCoreService; that run then starts
        // SDKFunctionActivity, whose _class_name extra names the fragment to show.
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(SendMessageFragment.class.getName(), screen.getStringExtra("_class_name"));
        // Building the activity shows the message dialog, which is then filled in and confirmed.
        Robolectric.buildActivity(SDKFunctionActivity.class, screen).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_et)).setText("我也是");
        dialog.findViewById(R.id.secondly_btn).performClick();
        // The dialog closes once the send completes; polling waits up to 200 rounds of 20 ms.
        for (int i = 0; i < 200 && dialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Switching back to the friend's account reads the friend's board from the server, where
        // my message is the picked user's message.
        signIn(TA);
        assertEquals("我也是", MihoyoApiHolder.api.messageBoard().execute().body().getData().getPickUserMsg());
    }
}
