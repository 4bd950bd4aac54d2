/*
 * Checks the daily sentence widget against a local API server. The server serves one day's
 * sentence whose picture fields name a PNG written to the cache directory. The test places the
 * widget with a styled font colour and taps the card, then polls until the sentence and caption
 * are drawn. A tap on the sentence then starts an activity, which is replayed into a real
 * SDKFunctionActivity. Its detail fragment's copy button must copy the sentence with its note, and
 * its share button must send the poster through the app's file provider.
 */
package com.jalnezo.widget.sentence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.sentence.fragment.IcibaDailyDetailFragment;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import server.AppServer;
import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class IcibaDailySentenceWidgetTest {

    private AppServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void tapLoadsTodaysSentenceFromTheServerAndItsDetailCopiesIt() throws Exception {
        // the emulated clock starts at 1970, which the widget would take for today's fetch
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        // A real 40×20 PNG is written to the cache directory, and the served sentence names its
        // path in both picture fields. That way every image the widget or the share step loads
        // points at a file that exists.
        File poster = new File(app.getCacheDir(), "poster.png");
        try (FileOutputStream out = new FileOutputStream(poster)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server = AppServer.start(0);
        // This JSON is served as today's sentence. Its content and caption come back in the
        // widget, and its content and note come back in the copied text.
        server.setIcibaSentence("{\"content\":\"Every day is a new day.\",\"note\":\"每天都是新的一天。\","
                + "\"caption\":\"词霸每日一句\",\"picture2\":\"" + poster.getPath() + "\",\"fenxiangImg\":\"" + poster.getPath() + "\"}");
        // The widget finds the server through this property, which is set before the centre starts
        // and the widget is registered.
        System.setProperty("raccoon.api.base", server.baseUrl());
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        center.register(IcibaDailySentenceWidget.class);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        WidgetStyle style = new WidgetStyle();
        style.put("font_color", 0xFF112233);
        center.saveFavorite("iciba-serial", 155, style);
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "iciba-serial");
        TextView content = ConfigWidgetTest.rendered(launcher, id, R.id.content_tv).findViewById(R.id.content_tv);
        // Before any fetch, the widget shows its placeholder text in the style's colour.
        assertEquals("每日一句", content.getText().toString());
        assertEquals(0xFF112233, content.getCurrentTextColor());

        // a tap on the card fetches today's sentence
        launcher.getViewFor(id).findViewById(R.id.parent_layout).performClick();
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        // Polls up to 300 times at 50 ms, about 15 s, until the fetched English sentence replaces
        // the placeholder. The view is looked up again each round.
        for (int i = 0; i < 300 && !content.getText().toString().startsWith("Every"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            content = launcher.getViewFor(id).findViewById(R.id.content_tv);
        }
        ConfigWidgetTest.settled();
        content = launcher.getViewFor(id).findViewById(R.id.content_tv);
        assertEquals("Every day is a new day.", content.getText().toString());
        assertEquals("词霸每日一句", ((TextView) launcher.getViewFor(id).findViewById(R.id.caption_tv)).getText().toString());

        // a tap on the sentence opens its detail, whose copy button copies it with its translation
        content.performClick();
        center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app));
        // The tap on the sentence is expected to start an activity. Its intent is replayed into a
        // real SDKFunctionActivity so that the detail fragment it hosts can be driven directly.
        Intent launch = shadowOf(app).getNextStartedActivity();
        SDKFunctionActivity activity = Robolectric.buildActivity(SDKFunctionActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The detail is taken to be the first fragment the activity holds.
        IcibaDailyDetailFragment detail = (IcibaDailyDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        detail.vb.copyImg.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy is the content, a newline, then the note.
        assertEquals("Every day is a new day.\n每天都是新的一天。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // its share button sends the poster through the app's file provider
        detail.vb.shareImg.performClick();
        // The chooser is not started at once by the click, so the test polls for it up to 300
        // times at 20 ms, about 6 s, idling the main looper between tries.
        Intent chooser = null;
        for (int i = 0; i < 300 && chooser == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            chooser = shadowOf(app).getNextStartedActivity();
        }
        // The chooser wraps the actual send intent in EXTRA_INTENT. Its stream URI must use the
        // package name plus ".fileprovider" as its authority.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(app.getPackageName() + ".fileprovider", ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }
}
