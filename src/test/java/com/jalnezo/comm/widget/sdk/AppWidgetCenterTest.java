package com.jalnezo.comm.widget.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.jalnezo.widget.config.ConfigWidget;
import com.jalnezo.widget.config.PrivacyPolicyTipWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppPreferences2;
import unnamed.ComponentAdapter;

@RunWith(RobolectricTestRunner.class)
public class AppWidgetCenterTest {
    private Application app;
    private ShadowAppWidgetManager launcher;

    @Before
    public void setUp() {
        // what App.onCreate does for the centre
        app = RuntimeEnvironment.getApplication();
        AppWidgetCenter center = AppWidgetCenter.get();
        center.init(app);
        center.setServiceAdapter(new ComponentAdapter());
        center.registerDefaultWidget(ConfigWidget.class);
        center.registerPrivacyPolicyTipWidget(PrivacyPolicyTipWidget.class);
        launcher = shadowOf(AppWidgetManager.getInstance(app));
    }

    @Test
    public void boundSlotShowsConfigPlaceholder() {
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        int id = launcher.createWidget(AppWidget2x1Provider.class, R.layout.widget_config_default_view);
        View view = launcher.getViewFor(id);
        TextView idText = view.findViewById(R.id.wgt_id_tv);
        assertEquals("ID." + id, idText.getText().toString());
    }

    @Test
    public void beforePrivacyPolicyEveryWidgetShowsTheTip() {
        int id = launcher.createWidget(AppWidget2x1Provider.class, R.layout.widget_config_default_view);
        View view = launcher.getViewFor(id);
        assertNotNull(view.findViewById(R.id.tip_title_tv));
        assertEquals(app.getString(R.string.privacy_policy_tip_title),
                ((TextView) view.findViewById(R.id.tip_title_tv)).getText().toString());
    }
}
