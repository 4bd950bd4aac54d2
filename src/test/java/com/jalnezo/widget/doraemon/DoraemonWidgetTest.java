/*
 * Two tests on the Doraemon widget. The first pins it with user text and a launch target, then
 * polls up to 400 rounds of 50 ms, about 20 s, for the content text. It checks the text and the
 * picture, replays the click through AppCoreService and checks the data URI of the started
 * activity. The second opens the design screen for id 19 and checks that the first feature on the
 * first page is the picture feature, titled with R.string.design_hand_img.
 */
package com.jalnezo.widget.doraemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppPreferences2;
import unnamed.DesignFragment;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class DoraemonWidgetTest {

    /** Design previews are built on the preview executor: none may reach the next test's main looper. */
    @After
    public void previewsDone() {
        WidgetDesignActivityTest.awaitPreview();
    }

    @Test
    public void doraemonShowsTheUsersReminderAndLaunchesOnTap() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        launcher.setRequestPinAppWidgetSupported(true);
        AppWidgetCenter center = AppWidgetCenter.get();
        // Registration follows startCenter, as in the other tests, since AppWidgetCenter.get() is
        // read only after the centre starts.
        center.register(DoraemonWidget.class);

        WidgetStyle style = new WidgetStyle();
        style.put("text_content", "Pocket");
        style.put("launch", "customSchema://doraemon://open");
        center.saveFavorite("doraemon-serial", 19, style);
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class),
                19, "doraemon-serial", style, null));
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        // The poll condition reads the launcher's current view on every round, so a re-rendered
        // view is picked up.
        for (int i = 0; i < 400 && launcher.getViewFor(id).findViewById(R.id.content_tv) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ConfigWidgetTest.settled();

        // the reminder is the user's text, on the card's picture
        View view = launcher.getViewFor(id);
        assertEquals("Pocket", ((TextView) view.findViewById(R.id.content_tv)).getText().toString());
        // A non-null drawable shows that the card's picture was set on the image view.
        assertNotNull(((ImageView) view.findViewById(R.id.doraem_bg_img)).getDrawable());

        view.findViewById(R.id.parent_layout).performClick();
        Intent click;
        // Drains started services until the click intent appears. An empty queue yields null and
        // ends the loop in a NullPointerException.
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
        assertEquals("doraemon://open", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void doraemonDesignOpensFromTheCatalogueWithItsPictureTitle() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        // This test only opens the design screen, so it needs neither the privacy preference nor
        // pin support.
        AppWidgetCenter.get().register(DoraemonWidget.class);
        Intent intent = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 19);
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DesignFragment design = (DesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design");
        // The cast itself is part of the check: any other first feature throws a
        // ClassCastException.
        CommHeadPictureFeature picture = (CommHeadPictureFeature) design.pages.get(0).features.get(0);
        assertEquals(app.getString(R.string.design_hand_img), picture.vb.normalFeatureTitleTv.getText().toString());
    }
}
