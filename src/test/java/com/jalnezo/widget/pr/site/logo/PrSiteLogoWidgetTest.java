package com.jalnezo.widget.pr.site.logo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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
public class PrSiteLogoWidgetTest {

    @Test
    public void logoShowsItsTwoTextsAndLaunchesOnTap() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        launcher.setRequestPinAppWidgetSupported(true);
        AppWidgetCenter center = AppWidgetCenter.get();
        center.register(PrSiteLogoWidget.class);

        WidgetStyle style = new WidgetStyle();
        style.put("right_text_content", "Hub");
        style.put("launch", "customSchema://logo://open");
        center.saveFavorite("logo-serial", 20, style);
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class),
                20, "logo-serial", style, null));
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        for (int i = 0; i < 400 && launcher.getViewFor(id).findViewById(R.id.right_tv) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ConfigWidgetTest.settled();

        // the left text keeps its default, the right one is the user's
        View view = launcher.getViewFor(id);
        assertEquals(app.getString(R.string.app_name_prefix), ((TextView) view.findViewById(R.id.left_tv)).getText().toString());
        assertEquals("Hub", ((TextView) view.findViewById(R.id.right_tv)).getText().toString());

        view.findViewById(R.id.parent_layout).performClick();
        Intent click;
        // Skips any other service starts queued before the click. If the queue empties first,
        // click is null and getAction throws.
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        // Robolectric only records started services, so the click intent is delivered by building
        // the service and calling startCommand directly.
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
        assertEquals("logo://open", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
