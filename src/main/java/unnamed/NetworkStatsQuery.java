package unnamed;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;

/**
 * The device's traffic on one network type (ConnectivityManager.TYPE_MOBILE or TYPE_WIFI) over a
 * time span, read through NetworkStatsManager; it needs usage access.
 */
public final class NetworkStatsQuery {

    private NetworkStatsQuery() {
    }

    /** The span's summed bucket, or null when the system gives none (no access, no service). */
    public static NetworkStats.Bucket queryBucket(Context context, int networkType, long startTime, long endTime) {
        try {
            // Any exception, such as a SecurityException without usage access or a missing
            // service, is logged and becomes null.
            NetworkStatsManager manager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
            return manager.querySummaryForDevice(networkType, null, startTime, endTime);
        } catch (Exception e) {
            Logger.error("network stats: " + e.getMessage());
            return null;
        }
    }

    /**
     * Same as queryBucket, so callers must check for null.
     */
    public static NetworkStats.Bucket query(Context context, int networkType, long startTime, long endTime) {
        return queryBucket(context, networkType, startTime, endTime);
    }
}
