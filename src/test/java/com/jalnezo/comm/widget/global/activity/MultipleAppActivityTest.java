/*
 * Checks the multi-app picker, which is opened with the apps already chosen in the "apps" extra.
 * It lists launcher apps under letter headers, adds each tapped app, and on save returns the
 * original choices first and then the new ones in tap order. The test polls for the adapter,
 * sleeping and draining the main looper, before laying out the list and clicking rows.
 */
package com.jalnezo.comm.widget.global.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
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

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MultipleAppActivityTest {

    /**
     * Adds one fake MAIN/LAUNCHER match with the given label, in the same way as the single-app
     * picker test.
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
    public void severalPickedAppsGoBackAsApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // only the apps added here: the app's own launcher entry (MainActivity) is left out
        app.getPackageManager().setComponentEnabledSetting(new ComponentName(app, MainActivity.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        addLauncherApp(app, "com.example.notes", "Notes");
        addLauncherApp(app, "com.example.bank", "Bank");
        addLauncherApp(app, "com.example.maps", "Maps");

        // the pick-apps feature opens the picker with the apps chosen so far and reads "apps" back
        Intent intent = new Intent(app, MultipleAppActivity.class);
        intent.putStringArrayListExtra("apps", new ArrayList<>(Arrays.asList("com.example.maps")));
        MultipleAppActivity activity = Robolectric.buildActivity(MultipleAppActivity.class, intent).setup().get();
        // Polls at most 100 times with 20 ms sleeps, about two seconds, and idles the main looper
        // each round so posted work can run; the loop stops as soon as adapter is set.
        for (int i = 0; i < 100 && activity.adapter == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.adapter);
        // B, M, N groups: header + one app each
        assertEquals(6, activity.adapter.getItemCount());

        RecyclerView list = activity.findViewById(R.id.app_list_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Positions follow the sorted groups: 0 is header B, 1 is Bank, 2 is header M, 3 is Maps,
        // 4 is header N and 5 is Notes.
        list.findViewHolderForAdapterPosition(5).itemView.performClick(); // Notes
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // Bank
        // The save action is fired directly through onMenuItemClick with a RoboMenuItem carrying
        // the save_btn id, rather than by clicking a toolbar view.
        activity.onMenuItemClick(new RoboMenuItem(R.id.save_btn));

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        // Maps came in preselected, then Notes and Bank were tapped in that order; the expected
        // result keeps this order, not the alphabetical list order.
        assertEquals(Arrays.asList("com.example.maps", "com.example.notes", "com.example.bank"),
                Shadows.shadowOf(activity).getResultIntent().getStringArrayListExtra("apps"));
    }
}
