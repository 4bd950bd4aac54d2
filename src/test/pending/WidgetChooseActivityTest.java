package com.example.raccoon.dialogwidget.app.activity.design;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppPreferences2;

/** A tap on the placeholder of a slot bound to the app's provider opens the widget chooser for that slot. */
@RunWith(RobolectricTestRunner.class)
public class WidgetChooseActivityTest {

    @Test
    public void placeholderTapOpensTheChooserForItsSlot() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int id = launcher.createWidget(AppWidget2x1Provider.class, R.layout.widget_config_default_view);
        ConfigWidgetTest.rendered(launcher, id, R.id.wgt_id_tv).findViewById(R.id.parent_layout).performClick();
        Intent click;
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.raccoon.dialogwidget.app.activity.design.WidgetChooseActivity", chooser.getComponent().getClassName());
        assertEquals(id, chooser.getIntExtra("_system_widget_id", -1));
    }
}
