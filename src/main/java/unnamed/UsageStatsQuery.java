package unnamed;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Today's time in the foreground, per app, as UsageStatsManager reports it (from midnight to now);
 * it needs usage access.
 */
public final class UsageStatsQuery {

    private UsageStatsQuery() {
    }

    /** One app's time in the foreground, in milliseconds. */
    public static final class PkgUsage {
        /**
         * The time in the foreground, in milliseconds.
         */
        public final long usageTime;
        public final String packageName;

        public PkgUsage(long usageTime, String packageName) {
            this.usageTime = usageTime;
            this.packageName = packageName;
        }

        public long getUsageTime() {
            return usageTime;
        }
    }

    /** Today's time of every app that has some, summed over the system's records. */
    public static Map<String, Long> todayTimes(Context context) {
        // Midnight today in the device's default time zone.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        Map<String, Long> times = new HashMap<>();
        // One package can appear in several records, so their times are summed. For example,
        // records of 60,000 and 30,000 give 90,000.
        List<UsageStats> stats = manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, start.getTimeInMillis(), System.currentTimeMillis());
        // Without usage access the list can be empty or null. Either way the result is an empty
        // map.
        if (stats != null) {
            for (UsageStats usage : stats) {
                Long time = times.get(usage.getPackageName());
                times.put(usage.getPackageName(), (time == null ? 0 : time) + usage.getTotalTimeInForeground());
            }
        }
        return times;
    }

    /** The apps of the list that were used today. */
    public static List<PkgUsage> getPeriodTodayTimeListByPkgInfoList(Context context, List<ResolveInfo> apps) {
        Map<String, Long> times = todayTimes(context);
        List<PkgUsage> result = new ArrayList<>();
        for (ResolveInfo app : apps) {
            String packageName = app.activityInfo.applicationInfo.packageName;
            Long time = times.get(packageName);
            // Apps with no record today are left out rather than listed with 0.
            if (time != null) {
                result.add(new PkgUsage(time, packageName));
            }
        }
        return result;
    }

    public static PkgUsage findUsage(String packageName, List<PkgUsage> usages) {
        for (PkgUsage usage : usages) {
            // Linear search that returns the first entry for the package, or null.
            if (usage.packageName.equals(packageName)) {
                return usage;
            }
        }
        return null;
    }

    /** One app's time today, or null when it has none. */
    public static PkgUsage getUsageOfPackage(Context context, String packageName) {
        Long time = todayTimes(context).get(packageName);
        return time == null ? null : new PkgUsage(time, packageName);
    }

    /** All apps' time today together, or null when nothing was used. */
    public static PkgUsage getTotalUsage(Context context) {
        Map<String, Long> times = todayTimes(context);
        // An empty map means no usage, which is reported as null rather than a total of 0.
        if (times.isEmpty()) {
            return null;
        }
        long total = 0;
        for (long time : times.values()) {
            total += time;
        }
        // A null packageName marks the sum of all apps.
        return new PkgUsage(total, null);
    }
}
