/*
 * Checks the pin-to-launcher path of the widget centre. A favourite is saved,
 * createWidgetToDesktop asks the launcher to pin a provider, and when the shadow launcher then
 * creates a widget for that provider the new system id is expected to map to the favourite's
 * serial id and render the placeholder. The centre is started and the privacy flag set before any
 * slot exists.
 */
package com.jalnezo.comm.widget.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class CreateWidgetToDesktopTest {

    @Test
    public void pinnedWidgetIsMappedAndRendersOnTheNewSlot() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        // The assertion below expects createWidgetToDesktop to return true with pin support turned
        // on in the shadow manager.
        launcher.setRequestPinAppWidgetSupported(true);
        AppWidgetCenter center = AppWidgetCenter.get();
        // a favourite of the only widget type in the build, the placeholder
        String serialId = "favourite-serial";
        // The same widget id and serial id go into the pin request below, so the pinned slot can
        // be tied to this favourite.
        center.saveFavorite(serialId, -2, new WidgetStyle());

        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget2x1Provider.class),
                -2, serialId, new WidgetStyle(), null));
        // the launcher places the widget and reports its new id
        int id = launcher.createWidget(AppWidget2x1Provider.class, R.layout.widget_config_default_view);

        assertEquals(serialId, center.getDataStore().getMappingBySystemId(id).serialId);
        // rendered waits for the centre's render thread; the placeholder shows "ID." followed by
        // the new system id.
        TextView idText = ConfigWidgetTest.rendered(launcher, id, R.id.wgt_id_tv).findViewById(R.id.wgt_id_tv);
        assertEquals("ID." + id, idText.getText().toString());
    }
}
