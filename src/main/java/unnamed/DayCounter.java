package unnamed;

import android.text.TextUtils;

import java.util.Calendar;

/**
 * Which vendor system the device runs, for the permission pages that differ by vendor.
 */
public final class DayCounter {
    /**
     * Brands whose systems open the list of notification-policy apps instead of the app's own page.
     */
    public static final String[] BRAND_NAMES = {"huawei", "honor"};

    /**
     * MIUI or HyperOS, which have their own app-permission editor.
     */
    public static boolean isVendorRom() {
        return !TextUtils.isEmpty(WidgetHelper.getSystemProperty("ro.miui.ui.version.name"))
                || !TextUtils.isEmpty(WidgetHelper.getSystemProperty("ro.mi.os.version.name"));
    }

    /**
     * Whether the vendor's optimisation is on (the default), under which its permission editor
     * applies.
     */
    public static boolean isVendorOptimizationEnabled() {
        return !"false".equals(WidgetHelper.getSystemProperty("persist.sys.miui_optimization"));
    }

    /**
     * HarmonyOS.
     */
    public static boolean isSpecialRom() {
        return !TextUtils.isEmpty(WidgetHelper.getSystemProperty("hw_sc.build.platform.version"));
    }

    /**
     * Whole calendar days from the day of from to the day of to, in the device's time zone;
     * negative when to's day comes first.
     */
    public static long daysBetween(long from, long to) {
        return Math.round((noonOf(to) - noonOf(from)) / (24.0 * 3600 * 1000));
    }

    /**
     * Days from today to the day of target: 0 on that day, negative once it has passed.
     */
    public static long countDays(long target) {
        return daysBetween(System.currentTimeMillis(), target);
    }

    /** Whole calendar days from the day of from to the day of to. */
    public static long countDays(long from, long to) {
        return daysBetween(from, to);
    }

    /** The start of the day of time. */
    public static java.util.Date startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public static long daysUntil(long target) {
        return countDays(target);
    }

    // noon of the day of time, so that a daylight-saving hour does not move a day over the line
    private static long noonOf(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
