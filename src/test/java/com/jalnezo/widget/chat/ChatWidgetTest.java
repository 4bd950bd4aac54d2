/*
 * Runs the chat widget against a local AppServer. setUp starts the server and points the API and
 * chat base URLs at it before the widget center starts, and tearDown stops it. signIn logs a phone
 * number in through the server's code flow and stores the account. The test first waits for the
 * sample talker, then signs in a second user whose sent line must reach the widget with that
 * user's name.
 */
package com.jalnezo.widget.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.app.bean.ChatSendMsgBody;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.jni.RaccoonComm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Base64;

import server.AppServer;
import unnamed.AppPreferences2;
import unnamed.MihoyoApiHolder;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class ChatWidgetTest {
    private Application app;
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port; the chat base is the server URL with any
        // trailing slash removed.
        server = AppServer.start(0);
        System.setProperty("raccoon.api.base", server.baseUrl());
        System.setProperty("raccoon.chat.base", server.baseUrl().replaceAll("/$", ""));
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter.get().register(ChatWidget.class);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Requests a login code for the number, then logs in with the code the server records as sent
     * to it. The Base64 response data is decoded and saved as the account before the app
     * refreshes.
     */
    private void signIn(String phone) {
        MihoyoApiHolder.api.request("login", "86", phone).blockingFirst();
        String data = MihoyoApiHolder.api.loginByPhone("86", phone, server.smsSentTo(phone)).blockingFirst().body().getData();
        RaccoonComm.saveAccount(Base64.getDecoder().decode(data));
        BaseApp.getInstance().refresh(false);
    }

    @Test
    public void anotherUsersLineStreamsIntoTheWidget() throws Exception {
        signIn("13800000001");
        AppWidgetCenter center = AppWidgetCenter.get();
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        center.saveFavorite("chat", 8, new WidgetStyle());
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "chat");
        // until a line comes, the sample talker is shown
        TextView left = null;
        // Polls up to 300 rounds of 50 ms, idling the main looper, until the slot has a view whose
        // left nickname shows the sample name.
        for (int i = 0; i < 300 && (left == null || !"大明".equals(left.getText().toString())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            View view = launcher.getViewFor(id);
            left = view == null ? null : view.findViewById(R.id.left_nick_tv);
        }
        ConfigWidgetTest.settled();
        left = launcher.getViewFor(id).findViewById(R.id.left_nick_tv);
        assertEquals("大明", left.getText().toString());

        // someone else in the room says a line: it arrives on the widget's stream
        Thread.sleep(500);
        // The second sign-in replaces the stored account, so the message goes out as the other
        // user.
        signIn("13800000002");
        MihoyoApiHolder.api.sendChatMessage(new ChatSendMsgBody().setSelfMsg("在吗")).blockingFirst();
        View view = launcher.getViewFor(id);
        // The content view is read again each round until the line arriving on the widget's stream
        // shows the sent text.
        for (int i = 0; i < 300 && !"在吗".equals(((TextView) view.findViewById(R.id.left_content)).getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            view = launcher.getViewFor(id);
        }
        ConfigWidgetTest.settled();
        view = launcher.getViewFor(id);
        assertEquals("在吗", ((TextView) view.findViewById(R.id.left_content)).getText().toString());
        // The nickname now names the sender rather than the sample talker.
        assertEquals("用户10002", ((TextView) view.findViewById(R.id.left_nick_tv)).getText().toString());
    }
}
