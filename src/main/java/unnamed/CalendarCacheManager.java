package unnamed;

import android.app.usage.NetworkStats;
import android.content.Context;

import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * This month's days in a week grid (Monday first) and each day's traffic on one network type, for
 * the heat-map widgets; the month's total of each type is kept from the last reading.
 */
public final class CalendarCacheManager {
    public static final CalendarCacheManager instance = new CalendarCacheManager();

    public long mobileMonthBytes;
    public long wifiMonthBytes;

    private CalendarCacheManager() {
    }

    public static CalendarCacheManager getInstance() {
        return instance;
    }

    /** The grid's cells: null before the 1st and after the last day, filling whole weeks. */
    public List<Solar> getCalendarList() {
        // this device's day, as the day bounds below read it
        Calendar today = Calendar.getInstance();
        return ContextIntentFactory.buildMonthCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, 1);
    }

    /**
     * Reads each day of the month up to today (netType 0 mobile, 1 Wi-Fi), one cell per grid
     * cell, and keeps the month's total for that type.
     */
    public ArrayList<CalendarDay> getCache(Context context, int netType) {
        List<Solar> cells = getCalendarList();
        ArrayList<CalendarDay> days = new ArrayList<>();
        long now = System.currentTimeMillis();
        long total = 0;
        for (int i = 0; i < cells.size(); i++) {
            Solar solar = cells.get(i);
            long bytes = 0;
            long start = solar == null ? now : ContextIntentFactory.toStartDate(solar).getTime();
            if (start < now) {
                NetworkStats.Bucket bucket = NetworkStatsQuery.queryBucket(context, netType, start,
                        Math.min(now, ContextIntentFactory.toEndDate(solar).getTime()));
                bytes = bucket == null ? 0 : bucket.getRxBytes() + bucket.getTxBytes();
            }
            total += bytes;
            days.add(new CalendarDay(i, solar, bytes));
        }
        if (netType == 0) {
            mobileMonthBytes = total;
        } else {
            wifiMonthBytes = total;
        }
        return days;
    }
}
