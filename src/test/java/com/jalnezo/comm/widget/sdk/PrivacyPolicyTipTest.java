/*
 * Checks that without the privacy flag every new slot renders the privacy tip whatever its
 * provider size: two slots of different providers are created and each is expected to show the
 * tip's title.
 */
package com.jalnezo.comm.widget.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTipTest {

    @Test
    public void beforePrivacyPolicyEveryWidgetShowsTheTip() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        // Two provider sizes are covered, and no privacy_policy value is written, unlike the other
        // centre tests.
        int[] ids = {
                launcher.createWidget(AppWidget2x1Provider.class, R.layout.widget_config_default_view),
                launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view)
        };
        for (int id : ids) {
            // rendered waits on the tip title view, so a slot that never shows it reaches the
            // comparison with a missing or empty title and fails.
            TextView title = ConfigWidgetTest.rendered(launcher, id, R.id.tip_title_tv).findViewById(R.id.tip_title_tv);
            assertEquals(app.getString(R.string.privacy_policy_tip_title), title.getText().toString());
        }
    }
}
