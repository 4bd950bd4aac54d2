/*
 * Checks the chip counter's layout under each alignment setting. The placed helper saves a
 * favourite with a direction and a vertical gravity, binds it to a fresh 4x2 slot, waits for the
 * render and lays it out at 320x200. It then asserts that the text and both buttons sit non-empty
 * inside the bubble. The test compares the head image's edges with the bubble's for four
 * directions, and checks that the bubble's top or bottom edge follows the vertical gravity.
 */
package com.jalnezo.widget.count.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class ChipCountToolWidgetTest {

    private ShadowAppWidgetManager launcher;

    /**
     * Both rects come back in the slot's coordinates through ConfigWidgetTest.onSlot, so edges of
     * different children can be compared directly.
     */
    private static Rect bounds(View slot, int id) {
        return ConfigWidgetTest.onSlot(slot.findViewById(id), slot);
    }

    /** Places 计数器#1 with the given 对齐 choices and lays it out in a 320×200 slot. */
    private View placed(String serial, int direction, int vertical) throws InterruptedException {
        WidgetStyle style = new WidgetStyle();
        style.put("left_right_top_bottom_direction", direction);
        style.put("gravity_ver", vertical);
        // Each call passes its own serial, so each slot is bound to its own saved style under
        // catalogue id 18.
        AppWidgetCenter.get().saveFavorite(serial, 18, style);
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        // The slot is bound straight to the serial with no pin request, which is why this test
        // never enables pin support.
        AppWidgetCenter.get().bindWidget(id, serial);
        View chip = ConfigWidgetTest.rendered(launcher, id, R.id.content_tv);
        ConfigWidgetTest.onLauncher(chip, 320, 200);
        Rect bubble = bounds(chip, R.id.chip_bg_img);
        for (int on : new int[] {R.id.content_tv, R.id.up_btn, R.id.down_btn}) {
            Rect view = bounds(chip, on);
            // An empty rect fails, so a view laid out at zero size counts as missing. The message
            // prints both rects on failure.
            assertTrue(view + " on " + bubble, !view.isEmpty() && bubble.contains(view));
        }
        return chip;
    }

    @Test
    public void eachDirectionPutsTheHeadOnThatSideOfTheBubbleAndVerticalGravityMovesTheChip() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));

        // Each Gravity value passed as the direction picks the side of the bubble the head sits
        // on. For LEFT, the head's right edge must not pass the bubble's left edge.
        View left = placed("chip-left", Gravity.LEFT, Gravity.TOP);
        assertTrue(bounds(left, R.id.head_img).right <= bounds(left, R.id.chip_bg_img).left);
        View right = placed("chip-right", Gravity.RIGHT, Gravity.CENTER_VERTICAL);
        assertTrue(bounds(right, R.id.head_img).left >= bounds(right, R.id.chip_bg_img).right);
        View top = placed("chip-top", Gravity.TOP, Gravity.CENTER_VERTICAL);
        assertTrue(bounds(top, R.id.head_img).bottom <= bounds(top, R.id.chip_bg_img).top);
        View bottom = placed("chip-bottom", Gravity.BOTTOM, Gravity.CENTER_VERTICAL);
        assertTrue(bounds(bottom, R.id.head_img).top >= bounds(bottom, R.id.chip_bg_img).bottom);

        // the chip stands at the top of its slot, and at the bottom once the vertical gravity says so
        assertEquals(0, bounds(left, R.id.chip_bg_img).top);
        View lower = placed("chip-lower", Gravity.LEFT, Gravity.BOTTOM);
        assertEquals(200, bounds(lower, R.id.chip_bg_img).bottom);
    }
}
