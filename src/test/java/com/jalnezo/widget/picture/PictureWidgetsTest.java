package com.jalnezo.widget.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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

import java.util.function.Predicate;

import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class PictureWidgetsTest {

    private Application app;
    private ShadowAppWidgetManager launcher;

    /** The centre renders on its own thread; waits until the slot's view passes the check. */
    private View waitFor(int id, Predicate<View> check) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View view = launcher.getViewFor(id);
            if (view != null && check.test(view)) {
                return view;
            }
            Thread.sleep(50);
        }
        return launcher.getViewFor(id);
    }

    /** A tap on the slot's view goes, as on a launcher, through the app's service. */
    private void tap(int id, int viewId) {
        launcher.getViewFor(id).findViewById(viewId).performClick();
        Intent click;
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
    }

    private int place(Class<?> widget, int widgetId, String serial, WidgetStyle style) {
        AppWidgetCenter center = AppWidgetCenter.get();
        center.register((Class) widget);
        center.saveFavorite(serial, widgetId, style);
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class),
                widgetId, serial, style, null));
        return launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
    }

    private void start() {
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        launcher.setRequestPinAppWidgetSupported(true);
    }

    @Test
    public void pictureStyle5DrawsItsPictureFollowsTheShapeAndLaunchesOnTap() throws InterruptedException {
        start();
        WidgetStyle style = new WidgetStyle();
        style.put("shape_type", false);
        style.put("launch", "customSchema://picture://open");
        int id = place(PictureStyle5Widget.class, 164, "picture5-serial", style);

        // the cat picture stands in the background until the user picks one; not square, no square view
        View view = waitFor(id, v -> v.findViewById(R.id.img_center_crop) != null);
        assertNotNull(((ImageView) view.findViewById(R.id.img_center_crop)).getDrawable());
        assertEquals(View.GONE, view.findViewById(R.id.square).getVisibility());

        tap(id, R.id.parent_layout);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("picture://open", opened.getDataString());
    }
}
