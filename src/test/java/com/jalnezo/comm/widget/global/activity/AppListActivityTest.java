/*
 * Checks that the single-app picker lists launcher apps under initial-letter headers and returns
 * the tapped app's package as the "pkg" result extra. The helper registers fake launcher entries
 * with Robolectric's shadow package manager. The test disables the app's own launcher activity so
 * only those entries are listed. It then builds the activity, inspects its rows list, lays out the
 * RecyclerView so view holders exist, and clicks one row.
 */
package com.jalnezo.comm.widget.global.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AppListActivityTest {

    /**
     * Registers one fake app as a match for the MAIN/LAUNCHER intent, with the given label and an
     * activity name of the package plus ".Main"; each call adds another match to the same intent.
     */
    private static void addLauncherApp(Application app, String pkg, String label) {
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }

    @Test
    public void aPickedAppGoesBackAsPkg() {
        Application app = RuntimeEnvironment.getApplication();
        // only the apps added here: the app's own launcher entry (MainActivity) is left out
        app.getPackageManager().setComponentEnabledSetting(new ComponentName(app, MainActivity.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        addLauncherApp(app, "com.example.notes", "Notes");
        addLauncherApp(app, "com.example.calendar", "日历");

        // the launch feature opens the list with a plain intent and reads "pkg"
        AppListActivity activity = Robolectric.buildActivity(AppListActivity.class,
                new Intent(app, AppListActivity.class)).setup().get();
        // grouped by initial: 日历 (rili) under R after Notes under N
        assertEquals("N", activity.rows.get(0));
        // Rows interleave headers and apps: index 0 is header N, 1 is Notes, 2 is header R and 3
        // is the calendar app, so position 3 is the one tapped below.
        assertEquals("R", activity.rows.get(2));
        assertEquals("com.example.calendar", ((AppListActivity.AppItem) activity.rows.get(3)).packageName);

        RecyclerView list = activity.findViewById(R.id.app_list_view);
        // Without an explicit measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals("com.example.calendar", Shadows.shadowOf(activity).getResultIntent().getStringExtra("pkg"));
        assertTrue(activity.isFinishing());
    }
}
