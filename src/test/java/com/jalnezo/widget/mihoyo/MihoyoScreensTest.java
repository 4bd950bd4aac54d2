/*
 * Robolectric tests of three mihoyo screens: the web login, the star-rail role chooser and the
 * Genshin role chooser. Each runs against a ContentServer started before the test and stopped
 * after it, with its URL set in raccoon.mihoyo.base before any activity is built. Each test stubs
 * the paths it needs, builds the activity, then drains the main looper until the outcome appears:
 * a finished activity, a filled list or a shown error.
 */
package com.jalnezo.widget.mihoyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.CookieManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.mihoyo.activity.GenshinChooseGameRoleActivity;
import com.jalnezo.widget.mihoyo.activity.MihoyoLoginActivity;
import com.jalnezo.widget.mihoyo.activity.RpgChooseGameRoleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ContentServer;
import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class MihoyoScreensTest {

    private ContentServer publisher;

    @Before
    public void start() throws Exception {
        publisher = ContentServer.start(0);
        System.setProperty("raccoon.mihoyo.base", publisher.baseUrl());
    }

    @After
    public void stop() {
        publisher.stop();
    }

    /**
     * Drains the looper every 50 ms for up to 200 rounds, stopping early once the activity is
     * finishing, after it has set its result.
     */
    private static void waitFor(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The sign-in page's cookie, as a run gives it, is traded for the tokens and kept as the account's cookie. */
    @Test
    public void loginTradesThePageTicketForTheCookieToken() throws Exception {
        // The login ticket is traded for two tokens, S1 and L1, and the stoken is then traded for
        // cookie token C1; all three must end up in the saved cookie.
        publisher.put("/auth/api/getMultiTokenByLoginTicket", "application/json",
                "{\"retcode\":0,\"data\":{\"list\":[{\"name\":\"stoken\",\"token\":\"S1\"},{\"name\":\"ltoken\",\"token\":\"L1\"}]}}");
        publisher.put("/auth/api/getCookieAccountInfoBySToken", "application/json",
                "{\"retcode\":0,\"data\":{\"uid\":\"42\",\"cookie_token\":\"C1\"}}");
        MihoyoLoginActivity activity = Robolectric.buildActivity(MihoyoLoginActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        String url = "https://user.miyoushe.com/login-platform/index.html";
        // Cookies are set on the login page's URL as the page would leave them.
        CookieManager.getInstance().setCookie(url, "login_ticket=T1");
        CookieManager.getInstance().setCookie(url, "login_uid=42");
        // Robolectric's WebView loads nothing, so the page-finished callback is called directly on
        // the client the activity installed.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        waitFor(activity);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The saved cookie lives in the shared store under mihoyo_cookie, and the message shows
        // the cookie if the check fails.
        String cookie = AppPreferences.mmkv.getString("mihoyo_cookie", "");
        assertTrue(cookie, cookie.contains("stoken=S1") && cookie.contains("ltoken=L1") && cookie.contains("cookie_token=C1"));
    }

    /** The chooser lists the account's roles from the publisher and returns the one tapped. */
    @Test
    public void roleChooserReturnsTheTappedRole() throws Exception {
        // One role is served for the account, so the list's first child is that role.
        publisher.put("/binding/api/getUserGameRolesByCookie", "application/json",
                "{\"retcode\":0,\"data\":{\"list\":[{\"game_uid\":\"100\",\"region\":\"prod_gf_cn\",\"nickname\":\"开拓者\",\"level\":60,\"region_name\":\"星穹列车\"}]}}");
        RpgChooseGameRoleActivity activity = Robolectric.buildActivity(RpgChooseGameRoleActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits up to 200 rounds of 50 ms for the fetched roles to reach the adapter.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) needs these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The tapped role is returned as JSON in the data extra.
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("data").contains("\"game_uid\":\"100\""));
    }

    /** A refusal from the publisher (a sign-in that has lapsed) shows its message in place of the list. */
    @Test
    public void genshinChooserShowsThePublishersRefusal() throws Exception {
        // A non-zero retcode with a message stands for a refused request.
        publisher.put("/binding/api/getUserGameRolesByCookie", "application/json", "{\"retcode\":-100,\"message\":\"登录失效\"}");
        GenshinChooseGameRoleActivity activity = Robolectric.buildActivity(GenshinChooseGameRoleActivity.class).setup().get();
        TextView error = activity.findViewById(R.id.error_msg);
        // Waits up to 200 rounds of 50 ms for the error text to become visible.
        for (int i = 0; i < 200 && error.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("登录失效", error.getText().toString());
        // The error replaces the list rather than showing beside it.
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
    }
}
