/*
 * Checks that the time-zone list contains Asia/Tokyo with a "(UTC +9:00)" label, and that tapping
 * its row returns that id in "TIMEZONE_ID" and finishes the screen. The row index is found by
 * scanning timeZones.items, and the list is scrolled there so its view holder exists.
 */
package com.jalnezo.comm.widget.global.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TimeZoneListActivityTest {

    @Test
    public void aPickedTimeZoneGoesBackAsTimezoneId() {
        // the time-zone feature opens the list with a plain intent and reads "TIMEZONE_ID"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeZoneListActivity.class);
        TimeZoneListActivity activity = Robolectric.buildActivity(TimeZoneListActivity.class, intent).setup().get();

        // Stays -1 if no item has the id Asia/Tokyo, and then the get in the next assertion
        // throws.
        int tokyo = -1;
        for (int i = 0; i < activity.timeZones.items.size(); i++) {
            if (activity.timeZones.items.get(i).id.equals("Asia/Tokyo")) tokyo = i;
        }
        // Tokyo has a fixed +9 offset with no daylight saving, so this prefix does not depend on
        // the date the test runs.
        assertTrue(activity.timeZones.items.get(tokyo).label.startsWith("(UTC +9:00)"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // scrollToPosition only requests the scroll; the second measure and layout is what binds
        // the row at that index, which may lie beyond the first screen.
        list.scrollToPosition(tokyo);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(tokyo).itemView.performClick();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Asia/Tokyo", shadow.getResultIntent().getStringExtra("TIMEZONE_ID"));
        assertTrue(activity.isFinishing());
    }
}
