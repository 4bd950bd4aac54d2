/*
 * Tracks the device battery in one shared BatteryInfo. queryBattery fills it once from
 * BatteryManager and the intent returned when chargeReceiver is registered, and only then are
 * later broadcasts delivered to that receiver. Each BATTERY_CHANGED broadcast it gets rewrites the
 * fields, calls every entry in observers, and calls updateObservers only when level or plugged
 * changed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Log;

import com.dalsatec.core.BaseApplication;

import java.util.ArrayList;

public final class BatteryMonitor extends HookBase {
    public static final BatteryMonitor instance = new BatteryMonitor();
    public final BroadcastReceiver chargeReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Passing notify=true here is what lets observers run for broadcasts that arrive after
            // registration.
            if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                updateBatteryInfo(intent, true);
            }
        }
    };
    /**
     * Set last in queryBattery; it makes repeat calls return early and enables the posted task in
     * getBatteryInfo.
     */
    public volatile boolean initialized = false;
    public final BatteryInfo batteryInfo = new BatteryInfo();
    public final ArrayList observers = new ArrayList();
    public final ArrayList updateObservers = new ArrayList();

    @Override
    public final void setup() {

    }
    public final BatteryInfo getBatteryInfo() {
        // The task is only posted, so the caller gets the shared object at once, whose fields may
        // change afterwards.
        if (this.initialized) BaseApplication.postMain(new BatteryRefreshTask(1, this));
        return this.batteryInfo;
    }

    public final void queryBattery() {
        if (this.initialized) return;
        Context context = AppContextHolder.getContext();
        try {
            BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            // These values are overwritten by updateBatteryInfo below whenever the registration
            // returns a non-null intent.
            this.batteryInfo.level = batteryManager.getIntProperty(4);
            // these properties are queried but their values are not kept
            batteryManager.getIntProperty(1);
            batteryManager.getIntProperty(2);
            batteryManager.getIntProperty(3);
            this.batteryInfo.status = batteryManager.getIntProperty(6);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("get battery capacity error " + e.getMessage());
        }
        // The returned intent is applied with notify=false, so no observer runs during setup.
        Intent intent = ReceiverRegistrar.registerReceiver(context, chargeReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        if (intent != null) updateBatteryInfo(intent, false);
        this.initialized = true;
    }

    public final void updateBatteryInfo(Intent intent, boolean notify) {
        BatteryInfo batteryInfo = this.batteryInfo;
        // Captured before the extras overwrite them: a level change from 80 to 79 reaches
        // updateObservers, while a voltage-only change does not.
        int lastLevel = batteryInfo.level;
        int lastPlugged = batteryInfo.plugged;
        batteryInfo.technology = intent.getStringExtra("technology");
        batteryInfo.level = intent.getIntExtra("level", 0);
        batteryInfo.voltage = intent.getIntExtra("voltage", 0);
        batteryInfo.temperature = intent.getIntExtra("temperature", 0);
        batteryInfo.status = intent.getIntExtra("status", 1);
        // Missing extras fall back to 0 for level, voltage and temperature, 1 for status and -1
        // for plugged.
        batteryInfo.plugged = intent.getIntExtra("plugged", -1);
        Logger.log(Log.DEBUG, "BatteryManager", "onReceiverBatteryChanged notify=" + notify + ",curBatCapacity=" + batteryInfo.level);
        if (notify) {
            ArrayList observers = this.observers;
            int size = observers.size();
            for (int index = 0; index < size; index++) {
                ((BatteryObserver) observers.get(index)).call(batteryInfo);
            }
            if (lastLevel != batteryInfo.level || lastPlugged != batteryInfo.plugged) {
                Logger.log(Log.DEBUG, "BatteryManager", "notifyObserverUpdateBase lastBatCapacity=" + lastLevel + ",curBatCapacity=" + batteryInfo.level + ",lastChargeState=" + lastPlugged + ",curBatteryInfo=" + batteryInfo.plugged);
                ArrayList updateObservers = this.updateObservers;
                int updateSize = updateObservers.size();
                for (int index = 0; index < updateSize; index++) {
                    ((BatteryObserver) updateObservers.get(index)).call(batteryInfo);
                }
            }
        }
    }
}
