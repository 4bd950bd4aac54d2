/*
 * Drives the sentence block widget end to end under Robolectric. A local sentence server holds two
 * sentences of different types, and a saved style picks one type and a font colour. The test
 * places the widget and taps it, then polls until the fetched sentence is drawn. Finally it taps
 * the text and reads the clipboard.
 */
package com.jalnezo.widget.sentence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import server.HitokotoServer;
import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class BlockSentenceWidgetTest {

    private HitokotoServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void tapFetchesASentenceOfTheChosenTypeAndATapOnItCopiesIt() throws Exception {
        server = HitokotoServer.start(0);
        // The two sentences are of different types, and the style below asks for type "i", so only
        // the second one may appear after the tap.
        server.add("a", "动画里的一句", "某动画");
        server.add("i", "海内存知己，天涯若比邻", "送杜少府之任蜀州");
        // The widget is pointed at this server through a system property, which is set before the
        // centre starts and before the widget is registered.
        System.setProperty("raccoon.hitokoto.base", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        center.register(BlockSentenceWidget.class);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));

        WidgetStyle style = new WidgetStyle();
        style.put("font_color", 0xFF112233);
        style.put("hitokoto", "i");
        // The favourite carries the style, and binding the new launcher slot to the same serial
        // makes the widget render with it. So the default text appears in the chosen colour before
        // any fetch.
        center.saveFavorite("sentence-serial", 55, style);
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "sentence-serial");
        TextView text = ConfigWidgetTest.rendered(launcher, id, R.id.title_tv).findViewById(R.id.title_tv);
        assertEquals(BlockSentenceWidget.DEF_CONTENT_TEXT, text.getText().toString());
        assertEquals(0xFF112233, text.getCurrentTextColor());

        // a tap on the block fetches a sentence of the chosen type
        launcher.getViewFor(id).findViewById(R.id.parent_layout).performClick();
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        // Polls up to 100 times at 50 ms, about 5 s, idling the main looper each round. The view
        // is fetched again through getViewFor because an update may replace it.
        for (int i = 0; i < 100 && !text.getText().toString().startsWith("海内"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            text = launcher.getViewFor(id).findViewById(R.id.title_tv);
        }
        ConfigWidgetTest.settled();
        text = launcher.getViewFor(id).findViewById(R.id.title_tv);
        assertEquals("海内存知己，天涯若比邻", text.getText().toString());

        // a tap on the text copies it with its source
        text.performClick();
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy joins the sentence and its source with a newline.
        assertEquals("海内存知己，天涯若比邻\n送杜少府之任蜀州", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
