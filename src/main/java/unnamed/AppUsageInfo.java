package unnamed;

/**
 * One app's line of a usage list: its name, package and time today; lists sort the most used
 * first.
 */
public final class AppUsageInfo implements Comparable<AppUsageInfo> {
    public final String appName;
    public final String packageName;
    public final long usageTime;

    public AppUsageInfo(String appName, String packageName, long usageTime) {
        this.appName = appName;
        this.packageName = packageName;
        this.usageTime = usageTime;
    }

    @Override
    public int compareTo(AppUsageInfo other) {
        // The arguments are swapped for descending order: a usage of 5000 sorts before 3000, and
        // equal times compare as 0.
        return Long.compare(other.usageTime, usageTime);
    }
}
