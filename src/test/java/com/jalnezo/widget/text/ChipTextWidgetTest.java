/*
 * Places the chip text widget, design id 9, in two head positions on a 4x1 launcher cell and
 * checks geometry rather than text. Each view is laid out at a fixed launcher size, and onSlot
 * rectangles, taken relative to the chip, show whether the bubble encloses the text and whether
 * the head lies within the bubble.
 */
package com.jalnezo.widget.text;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x1Provider;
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
public class ChipTextWidgetTest {

    @Test
    public void placedChipShowsItsTextOnTheBubble() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        // 桌面文字#2 in its first style: the head on the left, the text beside it
        AppWidgetCenter.get().saveFavorite("chip-text", 9, new WidgetStyle());
        int id = launcher.createWidget(AppWidget4x1Provider.class, R.layout.widget_config_default_view);
        AppWidgetCenter.get().bindWidget(id, "chip-text");
        View chip = ConfigWidgetTest.rendered(launcher, id, R.id.content_tv);
        // 320 by 80 for the side-by-side style; the top-head style below is given 160 of height
        // instead.
        ConfigWidgetTest.onLauncher(chip, 320, 80);
        Rect text = ConfigWidgetTest.onSlot(chip.findViewById(R.id.content_tv), chip);
        Rect bubble = ConfigWidgetTest.onSlot(chip.findViewById(R.id.chip_bg_img), chip);
        // The message prints both rectangles on failure. The bubble must contain the text and also
        // be strictly wider than it.
        assertTrue(text + " on " + bubble, !text.isEmpty() && bubble.width() > text.width() && bubble.contains(text));

        // with the head on top, a word narrower than the head still has the head over its bubble
        WidgetStyle top = new WidgetStyle();
        top.put("left_right_top_bottom_direction", Gravity.TOP);
        top.put("text_content", "Hi");
        AppWidgetCenter.get().saveFavorite("chip-top", 9, top);
        id = launcher.createWidget(AppWidget4x1Provider.class, R.layout.widget_config_default_view);
        AppWidgetCenter.get().bindWidget(id, "chip-top");
        chip = ConfigWidgetTest.onLauncher(ConfigWidgetTest.rendered(launcher, id, R.id.content_tv), 320, 160);
        Rect head = ConfigWidgetTest.onSlot(chip.findViewById(R.id.head_img), chip);
        bubble = ConfigWidgetTest.onSlot(chip.findViewById(R.id.chip_bg_img), chip);
        // Only left, right and top are checked, so the head may reach past the bubble's bottom.
        assertTrue(head + " over " + bubble, head.left >= bubble.left && head.right <= bubble.right && head.top >= bubble.top);
    }
}
