package com.jalnezo.widget.count.tool;

import static org.junit.Assert.assertEquals;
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
public class CardCountToolWidgetTest {

    private Application app;
    private ShadowAppWidgetManager launcher;

    /** The centre renders on its own thread; waits until the count shows the given text. */
    private View countShows(int id, String count) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View view = launcher.getViewFor(id);
            TextView num = view == null ? null : view.findViewById(R.id.count_num_tv);
            if (num != null && count.contentEquals(num.getText())) {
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

    @Test
    public void placedCounterShowsTitleAndCountsTaps() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        center.register(CardCountToolWidget.class);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        launcher.setRequestPinAppWidgetSupported(true);

        WidgetStyle style = new WidgetStyle();
        style.put("text_content", "Cups of tea");
        center.saveFavorite("counter-serial", 47, style);
        center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class), 47, "counter-serial", style, null);
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);

        View view = countShows(id, "0");
        assertEquals("Cups of tea", ((TextView) view.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("0", ((TextView) view.findViewById(R.id.count_num_tv)).getText().toString());

        tap(id, R.id.parent_layout);
        tap(id, R.id.parent_layout);
        view = countShows(id, "2");
        assertEquals("2", ((TextView) view.findViewById(R.id.count_num_tv)).getText().toString());

        tap(id, R.id.remove_img);
        view = countShows(id, "1");
        assertEquals("1", ((TextView) view.findViewById(R.id.count_num_tv)).getText().toString());

        tap(id, R.id.refresh_img);
        view = countShows(id, "0");
        assertEquals("0", ((TextView) view.findViewById(R.id.count_num_tv)).getText().toString());
    }
}
