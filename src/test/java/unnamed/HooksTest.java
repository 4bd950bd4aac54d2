/*
 * Checks that a battery-changed broadcast and a display rotation each reach a listener added to
 * BatteryMonitor and to RotationManager, in that order. No registration code is run here.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.view.Display;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HooksTest {

    @Test
    public void batteryBroadcastAndRotationReachTheirListeners() {
        Context context = RuntimeEnvironment.getApplication();
        // App.onCreate has started the hooks
        List<Object> seen = new ArrayList<>();
        // as the battery widgets start the monitor and listen
        BatteryMonitor.instance.queryBattery();
        BatteryMonitor.instance.updateObservers.add(new BatteryObserver<BatteryInfo>() {
            @Override
            public void call(BatteryInfo info) {
                seen.add(info.level + "% charging=" + info.isCharging());
            }
        });
        RotationManager.INSTANCE.listeners.add(new BatteryObserver<Object>() {
            @Override
            public void call(Object rotation) {
                seen.add("rotation " + rotation);
            }
        });

        // Level 57 is reported as "57%". status 2 is BatteryManager.BATTERY_STATUS_CHARGING, so
        // isCharging must give true. plugged 1 is BATTERY_PLUGGED_AC.
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 57).putExtra("plugged", 1).putExtra("status", 2));
        // Delivers the broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        Display display = context.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);
        // Surface.ROTATION_90 has the value 1, which is why the listener records "rotation 1".
        shadowOf(display).setRotation(Surface.ROTATION_90);
        // The display listener runs on a main-looper handler, so it needs this idle.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("57% charging=true", "rotation 1"), seen);
        assertEquals(Surface.ROTATION_90, RotationManager.INSTANCE.rotation);
    }
}
