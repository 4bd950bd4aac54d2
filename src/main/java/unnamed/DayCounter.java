package unnamed;

import android.text.format.DateUtils;
import android.text.TextUtils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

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

    /**
     * The lunar date of the solar day of time, as the millis of a calendar whose year, month and
     * day fields hold the lunar year, month and day (the time of day is kept).
     */
    public static long solarToLunar(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        Lunar lunar = Solar.fromCalendar(c).getLunar();
        c.set(lunar.getYear(), Math.abs(lunar.getMonth()) - 1, lunar.getDay());
        return c.getTimeInMillis();
    }

    /**
     * The solar day of the lunar date that the year, month and day fields of time hold, the other
     * way round from solarToLunar.
     */
    public static long lunarToSolar(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        Solar solar = Lunar.fromYmd(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)).getSolar();
        c.set(solar.getYear(), solar.getMonth() - 1, solar.getDay());
        return c.getTimeInMillis();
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

    /**
     * Each month's names, Chinese and English, one of which the weather widgets show before the
     * day of the month.
     */
    public static final String[][] names = {
            {"一月", "Jan"}, {"二月", "Feb"}, {"三月", "Mar"}, {"四月", "Apr"},
            {"五月", "May"}, {"六月", "Jun"}, {"七月", "Jul"}, {"八月", "Aug"},
            {"九月", "Sep"}, {"十月", "Oct"}, {"十一月", "Nov"}, {"十二月", "Dec"}};

    public static final String[][] dayNamesByMonth = names;

    /** Whether the time falls on tomorrow's date. */
    public static boolean isTomorrow(long millis) {
        return DateUtils.isToday(millis - DateUtils.DAY_IN_MILLIS);
    }
}
