/*
 * Exercises three clock and letter widgets and the letter's design screen. A place helper
 * registers a widget type and saves a favourite keyed by the type's annotated widget id. It then
 * asks the centre to put the widget on the desktop and polls a new launcher slot until a given
 * view is drawn. All placements share one test because the centre keeps its slots for the whole
 * class. In that test, a tap on the circle clock is routed through AppCoreService and must bring
 * up the junimo image. A second test opens the letter's design screen, picks the coin gift and
 * checks both the saved style and the preview.
 */
package com.jalnezo.widget.stardewvalley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.comm.widget.sdk.SDKWidget;
import com.jalnezo.widget.stardewvalley.feature.StardewvalleyShowGiftFeature;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.Duration;

import unnamed.AppPreferences2;
import unnamed.BaseFeature;
import unnamed.DesignFragment;
import unnamed.WidgetDesign;
import unnamed.WidgetInfo3;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class StardewvalleyWidgetTest {

    /** Design previews are built on the preview executor: none may reach the next test's main looper. */
    @After
    public void previewsDone() {
        WidgetDesignActivityTest.awaitPreview();
    }

    /**
     * Both fields are set at the start of the first test and read by place.
     */
    private Application app;
    private ShadowAppWidgetManager launcher;

    /** Places the widget on a new slot and waits until the centre has drawn the given view. */
    private int place(Class<? extends SDKWidget> type, WidgetStyle style, int viewId) throws InterruptedException {
        AppWidgetCenter center = AppWidgetCenter.get();
        center.register(type);
        // The type's WidgetInfo3 annotation supplies the widget id, which also forms the serial;
        // for example, a widgetId of 162 gives "stardew-162".
        int widgetId = type.getAnnotation(WidgetInfo3.class).widgetId();
        center.saveFavorite("stardew-" + widgetId, widgetId, style);
        // The centre is asked to put the widget on the desktop with the style before the launcher
        // slot exists. The slot created next is then polled until the centre has drawn the
        // requested view into it.
        center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class), widgetId, "stardew-" + widgetId, style, null);
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        // Up to 100 rounds of 50 ms, about 5 s, idling the main looper each time.
        for (int i = 0; i < 100 && launcher.getViewFor(id).findViewById(viewId) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ConfigWidgetTest.settled();
        return id;
    }

    /** No junimo is an empty bitmap (setImageBitmap(null)); a frame is a drawable resource. */
    private static boolean junimoShown(View slot) {
        Drawable drawable = ((ImageView) slot.findViewById(R.id.junimo)).getDrawable();
        // A missing drawable, or a BitmapDrawable that wraps no bitmap, counts as hidden; any
        // other drawable counts as shown.
        return drawable != null && !(drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() == null);
    }

    /** The centre keeps its slots for the whole class, so every placement is in this one test. */
    @Test
    public void clocksAndLetterRenderAndTheCircleClockPlaysTheJunimoOnATap() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        // Pinning is reported as supported before the first placement reaches
        // createWidgetToDesktop.
        launcher.setRequestPinAppWidgetSupported(true);

        int gold = place(StardewvalleyGoldClock104Widget.class, new WidgetStyle(), R.id.analog_clock);
        assertNotNull(launcher.getViewFor(gold).findViewById(R.id.analog_clock));
        WidgetStyle letterStyle = new WidgetStyle();
        // With the gift type set to coin, the letter must show its coin layout and hide its gift
        // layout.
        letterStyle.put("stardewvalley_gift_type", "coin");
        View letter = launcher.getViewFor(place(StardewvalleyLetterWidget.class, letterStyle, R.id.gold_coin_layout));
        assertEquals(View.VISIBLE, letter.findViewById(R.id.gold_coin_layout).getVisibility());
        assertEquals(View.GONE, letter.findViewById(R.id.gift_layout).getVisibility());

        int id = place(StardewvalleyCircleClockWidget.class, new WidgetStyle(), R.id.junimo);
        View circle = launcher.getViewFor(id);
        // The junimo starts hidden, so the tap on the bottom layout is what has to bring it up.
        assertFalse(junimoShown(circle));
        circle.findViewById(R.id.bottom_layout).performClick();
        Intent click;
        // Started services are drained in order until the click intent appears, which skips any
        // other starts queued before it.
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        // The click is delivered by running AppCoreService on that intent: the service is created,
        // then given one start command with start id 1.
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
        // Advancing the emulated clock by 200 ms runs main-looper tasks posted with delays up to
        // then. The poll that follows covers work that finishes later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        for (int i = 0; i < 100 && !junimoShown(launcher.getViewFor(id)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ConfigWidgetTest.settled();
        assertTrue(junimoShown(launcher.getViewFor(id)));
    }

    @Test
    public void letterDesignAttachesTheCoin() {
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter.get().register(StardewvalleyLetterWidget.class);
        // The design screen opens for widget id 162 through the _widgetId extra. The letter widget
        // was registered just before so the screen can find it.
        Intent intent = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 162);
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DesignFragment fragment = (DesignFragment) design.getSupportFragmentManager().findFragmentByTag("design");
        StardewvalleyShowGiftFeature gift = null;
        // Every feature of every page is scanned, and the last StardewvalleyShowGiftFeature found
        // is the one driven below.
        for (WidgetDesign.PageBuilder page : fragment.pages) {
            for (BaseFeature feature : page.features) {
                gift = feature instanceof StardewvalleyShowGiftFeature ? (StardewvalleyShowGiftFeature) feature : gift;
            }
        }
        // The first preview is awaited before it is read; in the default style, the coin layout is
        // hidden.
        WidgetDesignActivityTest.awaitPreview();
        ViewGroup box = design.findViewById(R.id.wrap_widget_preview);
        assertEquals(View.GONE, box.getChildAt(0).findViewById(R.id.gold_coin_layout).getVisibility());
        ((android.widget.RadioButton) gift.vb.giftTypeGroup.findViewById(R.id.coin_rb)).performClick();
        // After the coin radio button is clicked, the main looper is idled and the rebuilt preview
        // is awaited. Only then do the style and the preview both have to show the coin.
        shadowOf(Looper.getMainLooper()).idle();
        WidgetDesignActivityTest.awaitPreview();
        assertEquals("coin", StardewvalleyShowGiftFeature.Companion.getGiftType(design.designViewModel.style.getValue()));
        assertEquals(View.VISIBLE, box.getChildAt(0).findViewById(R.id.gold_coin_layout).getVisibility());
    }
}
