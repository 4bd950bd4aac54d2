/*
 * Installs a fake package with a MAIN/LAUNCHER activity and a solid red icon, then places the
 * quick app widget for that package in a 4x2 slot. It polls until the app icon view has a
 * drawable. A tap on parent_layout is then routed through AppCoreService, and the started activity
 * must be the fake package's main component.
 */
package com.jalnezo.widget.quick.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class QuickAppWidgetTest {

    /** The widget shows the picked app's icon, and a tap opens that app. */
    @Test
    public void showsThePickedAppsIconAndATapOpensIt() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The package, its activity and the MAIN/LAUNCHER filter together let a launch intent for
        // "com.example.notes" resolve to Main.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.notes";
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName("com.example.notes", "com.example.notes.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);

        // The icon is registered before the center starts and the widget is placed, so the first
        // render can load it.
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        shadowOf(app.getPackageManager()).setApplicationIcon("com.example.notes", new BitmapDrawable(app.getResources(), bitmap));
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        launcher.setRequestPinAppWidgetSupported(true);
        center.register(QuickAppWidget.class);
        WidgetStyle style = new WidgetStyle();
        style.put("launch_app_package_name", "com.example.notes");
        center.saveFavorite("app-132", 132, style);
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class), 132, "app-132", style, null));
        int slot = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        ImageView icon = null;
        // Polls up to 200 rounds of 50 ms until app_icon_img exists and holds a drawable.
        for (int i = 0; i < 200 && (icon == null || icon.getDrawable() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            icon = launcher.getViewFor(slot).findViewById(R.id.app_icon_img);
            Thread.sleep(50);
        }
        ConfigWidgetTest.settled();
        icon = launcher.getViewFor(slot).findViewById(R.id.app_icon_img);
        // Only the drawable's presence is checked, not that it matches the red icon.
        assertNotNull(icon.getDrawable());

        launcher.getViewFor(slot).findViewById(R.id.parent_layout).performClick();
        Intent click;
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
        Intent started = null;
        for (int i = 0; i < 40 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }
        // Compares the full component, so both package and class name must match Main.
        assertEquals(main, started.getComponent());
    }
}
