/*
 * Places a text widget through createWidgetToDesktop with its text and left gravity. The
 * left-aligned text view must carry the text while the centred one is hidden. The test then taps
 * the widget and edits the text in SDKFunctionActivity's quick-edit dialog. The launcher view is
 * refreshed asynchronously, so every read goes through leftText, which polls until the expected
 * text appears.
 */
package com.jalnezo.widget.text;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class CardTextWidgetTest {

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds, idling the main looper on each
     * pass. On a match it calls settled and fetches the view again, so the returned TextView
     * belongs to the launcher's latest view. On timeout it returns whatever is shown and lets the
     * caller's assertEquals report the mismatch; it throws NullPointerException if the widget then
     * has no view.
     */
    private static TextView leftText(ShadowAppWidgetManager launcher, int id, String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View view = launcher.getViewFor(id);
            TextView left = view == null ? null : view.findViewById(R.id.content_tv_left);
            if (left != null && text.contentEquals(left.getText())) {
                ConfigWidgetTest.settled();
                return launcher.getViewFor(id).findViewById(R.id.content_tv_left);
            }
            Thread.sleep(50);
        }
        return launcher.getViewFor(id).findViewById(R.id.content_tv_left);
    }

    @Test
    public void placedTextShowsTheUsersTextAndATapEditsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        center.register(CardTextWidget.class);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        // Lets the shadow launcher report pinning as supported before the widget is sent to the
        // desktop.
        launcher.setRequestPinAppWidgetSupported(true);

        WidgetStyle style = new WidgetStyle();
        style.put("text_content", "买牛奶");
        // Left gravity is why the assertions read content_tv_left and expect content_tv to be
        // gone.
        style.put("text_gravity", Gravity.LEFT);
        center.saveFavorite("text-serial", 3, style);
        center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class), 3, "text-serial", style, null);
        // No bindWidget call follows; the launcher id is created after the desktop request for
        // design id 3.
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);

        TextView left = leftText(launcher, id, "买牛奶");
        assertEquals("买牛奶", left.getText().toString());
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(View.GONE, launcher.getViewFor(id).findViewById(R.id.content_tv).getVisibility());

        // a tap with no launch command opens the quick edit; saving shows the new text
        launcher.getViewFor(id).findViewById(R.id.parent_layout).performClick();
        center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app));
        Intent launch = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(SDKFunctionActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText text = edit.findViewById(R.id.txt_et);
        // The editor opens holding the current text.
        assertEquals("买牛奶", text.getText().toString());
        text.setText("买面包");
        // secondly_btn saves; the new text is then polled for on the placed widget.
        edit.findViewById(R.id.secondly_btn).performClick();

        left = leftText(launcher, id, "买面包");
        assertEquals("买面包", left.getText().toString());
    }
}
