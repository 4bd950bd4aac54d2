/*
 * Checks the music-player picker: apps matching a VIEW intent for an audio file are candidates,
 * and one registered package is marked as blocked. Tapping a row and then confirming the dialog
 * returns that package as "pkg". The test waits for the adapter as the other picker tests do, then
 * lays out the list and clicks a row.
 */
package com.jalnezo.comm.widget.global.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MusicAppActivityTest {

    private static void addPlayer(Application app, String pkg, String label) {
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Player";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse("file:///music.mp3"), "audio/*"), info);
    }

    @Test
    public void aPickedMusicAppGoesBackAsPkg() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        addPlayer(app, "com.example.player", "Player");
        addPlayer(app, "tv.danmaku.bili", "Video"); // blocked

        // the music-app feature opens the list with a plain intent and reads "pkg"
        MusicAppActivity activity = Robolectric.buildActivity(MusicAppActivity.class,
                new Intent(app, MusicAppActivity.class)).setup().get();
        // Waits up to 100 rounds of 20 ms, idling the main looper each time, for adapter to be
        // set.
        for (int i = 0; i < 100 && activity.adapter == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.adapter);
        // The adapter is expected to hold two items, and position 1 is the row for
        // com.example.player.
        assertEquals(2, activity.adapter.getItemCount());

        RecyclerView list = activity.findViewById(R.id.app_list_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The row tap alone does not set a result here; the latest dialog's secondly_btn is
        // clicked to confirm, and only then is the result read.
        ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn).performClick();

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals("com.example.player", Shadows.shadowOf(activity).getResultIntent().getStringExtra("pkg"));
    }
}
