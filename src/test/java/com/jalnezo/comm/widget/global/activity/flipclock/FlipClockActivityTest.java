package com.jalnezo.comm.widget.global.activity.flipclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.LaunchUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences2;

@RunWith(RobolectricTestRunner.class)
public class FlipClockActivityTest {

    @Test
    public void showsTheTimeTogglesSecondsAndRefuses24HourWithoutVip() {
        Application app = RuntimeEnvironment.getApplication();
        // the "flipClock://" tap action opens the screen (widget clicks arrive in an activity)
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The caller's shadow records the started intent instead of running it, and asserting its
        // class shows that the scheme maps to FlipClockActivity.
        LaunchUtils.launch(caller, "flipClock://");
        Intent started = Shadows.shadowOf(caller).getNextStartedActivity();
        assertEquals(FlipClockActivity.class.getName(), started.getComponent().getClassName());
        FlipClockActivity activity = Robolectric.buildActivity(FlipClockActivity.class, started).setup().get();

        View root = activity.findViewById(R.id.drawerLayout).getRootView();
        CompoundButton showSecond = activity.findViewById(R.id.cb_show_second);
        CompoundButton hour24 = activity.findViewById(R.id.cb_hour24);
        FlipClockView hour = root.findViewById(R.id.flipClockHour);
        FlipClockView seconds = root.findViewById(R.id.image3);
        assertNotNull(seconds);
        // formatTime must agree with DateFormat for each view's own currentTime: pattern h, a
        // 12-hour value without a leading zero, for the hour view and ss, two-digit seconds, for
        // the seconds view.
        assertEquals(DateFormat.format("h", hour.currentTime).toString(), FlipClockView.formatTime(hour.dataType, hour.currentTime));
        assertEquals(DateFormat.format("ss", seconds.currentTime).toString(), FlipClockView.formatTime(seconds.dataType, seconds.currentTime));
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 800, 400);
        // Measuring at 800x400 and drawing onto a bitmap exercises the views' drawing without a
        // visible window.
        root.draw(new Canvas(Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888)));

        // seconds off: the minute layout replaces the second one, and the choice is kept
        showSecond.setChecked(false);
        // Unchecking rebuilds the clock: the image3 seconds view is gone from the root and a
        // flipClockMinute view is present.
        assertNull(root.findViewById(R.id.image3));
        assertNotNull(root.findViewById(R.id.flipClockMinute));
        assertFalse(AppPreferences2.mmkv.getBoolean("flip_clock_show_second", true));

        // 24-hour mode is for VIP users: refused, the switch goes back and nothing is saved
        hour24.setChecked(true);
        // setChecked runs the change listener synchronously, so the switch has already been turned
        // back by the time isChecked is read.
        assertFalse(hour24.isChecked());
        assertFalse(AppPreferences2.mmkv.getBoolean("flip_clock_hour24", false));
        FlipClockView hourNow = root.findViewById(R.id.flipClockHour);
        assertEquals(FlipClockView.DATA_TYPE_HOUR, hourNow.dataType);
        assertEquals(app.getString(R.string.vip_feature_tip), ShadowToast.getTextOfLatestToast());
        // flipClockWrap still has a single child, so the refused switch left no extra clock layout
        // behind.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.flipClockWrap)).getChildCount());
    }
}
