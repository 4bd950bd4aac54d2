package unnamed;

import android.os.BatteryManager;

import java.text.DecimalFormat;

/**
 * The last battery state BatteryMonitor read: level in percent, temperature in tenths of a degree
 * Celsius, voltage in millivolts, status and plugged as BatteryManager gives them.
 */
public final class BatteryInfo {
    /**
     * One decimal place, for example 365 tenths shown as 36.5. DecimalFormat is not thread-safe,
     * so this shared instance suits one thread at a time.
     */
    public static final DecimalFormat formatter = new DecimalFormat("0.0");
    public String technology;
    public int level = 0;
    public int voltage = 0;
    public int temperature = 0;
    /**
     * 1 is BATTERY_STATUS_UNKNOWN until a battery intent is read.
     */
    public int status = 1;
    /**
     * -1 is no plug value; 0 means on battery.
     */
    public int plugged = -1;

    public boolean isCharging() {
        return status == BatteryManager.BATTERY_STATUS_CHARGING;
    }
}
