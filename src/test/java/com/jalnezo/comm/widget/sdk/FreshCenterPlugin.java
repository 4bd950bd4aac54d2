package com.jalnezo.comm.widget.sdk;

import android.appwidget.AppWidgetManager;

import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import kotlin.LazyKt;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric runs this before each test creates the application. The centre is a singleton that
 * outlives a test in the same JVM (a surefire rerun among them), so its fields, among them its
 * running widgets, its cached AppWidgetManager and its render thread, are replaced by a new
 * centre's before App.onCreate starts it again, and init builds its database anew in this test's
 * files.
 */
public class FreshCenterPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        WidgetDatabase.instance = null;
        AppWidgetCenter center = AppWidgetCenter.get();
        // A new centre only supplies default field values; this code never starts it.
        AppWidgetCenter fresh = new AppWidgetCenter();
        try {
            for (Field field : AppWidgetCenter.class.getDeclaredFields()) {
                // Static fields belong to the class, not to the centre, so they are left alone.
                if (Modifier.isStatic(field.getModifiers()) || field.getName().equals("mDelayInspectAutoNotifyAllWidget")) {
                    continue; // the inspect runnable reads the fields of the centre it was made in, so it stays
                }
                field.setAccessible(true);
                // the manager's lazy reads the context of the centre it was made in: this one's is set by init
                field.set(center, field.getName().equals("appWidgetManager$delegate")
                        ? LazyKt.lazy(() -> AppWidgetManager.getInstance(center.getContext()))
                        : field.get(fresh));
            }
        } catch (IllegalAccessException e) {
            // A reflection failure stops the test setup rather than leaving a half-reset centre.
            throw new AssertionError(e);
        }
    }
}
