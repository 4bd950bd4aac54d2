/*
 * Checks that the application Robolectric creates from the manifest is App, and that it is stored
 * in App.instance. Every WidgetTypeEnumPlus class must be registered with AppWidgetCenter, and
 * AppCoreService must be started.
 */
package com.example.raccoon.dialogwidget.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appFromTheManifestRegistersEveryWidgetAndLaunchesTheCoreService() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        // Each type's info must carry that very class as widgetClass, so one missed registration
        // fails the loop.
        for (WidgetTypeEnumPlus type : WidgetTypeEnumPlus.getAll()) {
            assertEquals(type.clazz, AppWidgetCenter.get().getWidgetInfo(type.clazz).widgetClass);
        }
        // The first started service must be AppCoreService.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AppCoreService.class.getName(), started.getComponent().getClassName());
    }
}
