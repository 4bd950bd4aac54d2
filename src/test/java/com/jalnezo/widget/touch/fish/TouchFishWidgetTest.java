/*
 * Binds a card touch-fish widget (favourite 59, 4x2 slot) and a bubble one (favourite 58, 2x1
 * slot) with a shared style holding a font colour and a startWeb launch action. It checks that
 * both show the same four-line text, that the card's whole body and only the bubble's head image
 * start the web address, and that the card's design screen builds four pages. The started helper
 * bridges the tap, which is handled off the main looper, and the intent it starts.
 */
package com.jalnezo.widget.touch.fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AlphaConverter;
import unnamed.AppPreferences2;
import unnamed.DesignFragment;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class TouchFishWidgetTest {

    /** Taps are handled on the centre's thread; waits for the activity the tap starts. */
    private static Intent started(Application app) throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        return intent;
    }

    @Test
    public void cardAndBubbleShowTodaysSlackingTextInTheUsersStyleAndLaunchOnTap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        // Both widget classes are registered before their favourites are saved and bound.
        center.register(CardTouchFishWidget.class);
        center.register(BubbleTouchFishWidget.class);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));

        WidgetStyle style = new WidgetStyle();
        style.put("font_color", 0xFF112233);
        style.put("launch", "startWeb://https://example.org/fish");
        center.saveFavorite("fish-card", 59, style);
        int card = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(card, "fish-card");
        TextView countDown = ConfigWidgetTest.rendered(launcher, card, R.id.count_down_tv).findViewById(R.id.count_down_tv);
        assertTrue(countDown.getText().toString().startsWith("今天是"));
        // The text is checked as exactly four newline-separated lines, with the first line
        // starting 今天是.
        assertEquals(4, countDown.getText().toString().split("\n").length);
        assertEquals(0xFF112233, countDown.getCurrentTextColor());
        TextView name = launcher.getViewFor(card).findViewById(R.id.touch_fish_text_tv);
        // The name line must be one of the entries in AlphaConverter.NAMES.
        assertTrue(Arrays.asList(AlphaConverter.NAMES).contains(name.getText().toString()));

        // a tap anywhere runs the chosen action
        launcher.getViewFor(card).findViewById(R.id.parent_layout).performClick();
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        assertEquals("https://example.org/fish", started(app).getDataString());

        // the bubble shows the same text; only its head image runs the action
        center.saveFavorite("fish-bubble", 58, style);
        int bubble = launcher.createWidget(AppWidget2x1Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(bubble, "fish-bubble");
        TextView content = ConfigWidgetTest.rendered(launcher, bubble, R.id.chat_content).findViewById(R.id.chat_content);
        // Comparing with the card's text shows both widgets build the same text for the day.
        assertEquals(countDown.getText().toString(), content.getText().toString());
        launcher.getViewFor(bubble).findViewById(R.id.chat_img).performClick();
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        assertEquals("https://example.org/fish", started(app).getDataString());

        // the card's design opens with its four pages
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 59)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DesignFragment fragment = (DesignFragment) design.getSupportFragmentManager().findFragmentByTag("design");
        assertTrue(fragment instanceof CardTouchFishWidgetDesign);
        assertEquals(4, fragment.pages.size());
    }
}
