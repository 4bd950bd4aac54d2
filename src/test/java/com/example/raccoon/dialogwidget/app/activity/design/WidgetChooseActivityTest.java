/*
 * Two tests of WidgetChooseActivity. The first saves a favourite of type 67 that shows "Reading",
 * places a 2x1 widget and clicks its placeholder. It hands the resulting action_widget_click
 * intent to AppCoreService and follows the chooser that this starts. Choosing the favourite and
 * confirming must finish with RESULT_OK and render "Reading" in the slot. The second test
 * recreates the chooser and counts its fragments.
 */
package com.example.raccoon.dialogwidget.app.activity.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences2;
import unnamed.AppSettingsFragment;
import unnamed.WidgetStyle;

/** A tap on a slot's placeholder opens the chooser for that slot; picking a favourite there renders it in the slot. */
@RunWith(RobolectricTestRunner.class)
public class WidgetChooseActivityTest {

    @Test
    public void placeholderChooserBindsAFavouriteToTheSlot() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        AppWidgetCenter center = AppWidgetCenter.get();
        WidgetStyle style = new WidgetStyle();
        style.put("text_content", "Reading");
        // The favourite is stored under a serial id with type 67 and a style whose text_content is
        // "Reading", which is later expected in the slot.
        center.saveFavorite("favourite-chronometer", 67, style);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int id = launcher.createWidget(AppWidget2x1Provider.class, R.layout.widget_config_default_view);

        // the placeholder's tap goes, as on a launcher, through the app's service
        ConfigWidgetTest.rendered(launcher, id, R.id.wgt_id_tv).findViewById(R.id.parent_layout).performClick();
        // Other services can be started before the click's intent, so started intents are skipped
        // until one carries the action_widget_click action.
        Intent click;
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        // The service handles the click intent as it would on a device, and in doing so starts the
        // chooser activity.
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetChooseActivity.class.getName(), chooser.getComponent().getClassName());
        // The chooser must know which slot it serves. -1 is returned only when the extra is
        // missing.
        assertEquals(id, chooser.getIntExtra("_system_widget_id", -1));

        // picking the favourite and confirming binds it to the slot
        WidgetChooseActivity activity = Robolectric.buildActivity(WidgetChooseActivity.class, chooser).setup().get();
        AppSettingsFragment fragment = (AppSettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        // Stands for picking the favourite: a widget is created from the favourite's serial id and
        // type and passed to the settings fragment.
        fragment.startWidgetDesignLayout(center.createWidget("favourite-chronometer", 67));
        // secondly_btn on the dialog that was just opened confirms the choice. Idling then runs
        // the binding and rendering that this posts.
        ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // The slot must now show the favourite's layout, whose tv holds the style's text.
        TextView text = ConfigWidgetTest.rendered(launcher, id, R.id.tv).findViewById(R.id.tv);
        assertEquals("Reading", text.getText().toString());
    }

    /** Turning the screen recreates the chooser with its one settings list, not a second one on top. */
    @Test
    public void recreatedChooserKeepsOneSettingsList() {
        Intent chooser = new Intent(RuntimeEnvironment.getApplication(), WidgetChooseActivity.class)
                .putExtra("_system_widget_id", 7);
        // recreate destroys and rebuilds the activity. The FragmentManager restores its fragments,
        // so an activity that also added its fragment again would hold two.
        WidgetChooseActivity activity = Robolectric.buildActivity(WidgetChooseActivity.class, chooser)
                .setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }
}
