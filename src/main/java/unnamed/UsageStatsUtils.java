/*
 * Formats a millisecond duration as minutes, or as hours and minutes, from string resources, and
 * checks the usage-stats permission.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.R;

/**
 * 使用统计工具类
 */
public final class UsageStatsUtils {

    /**
     * Durations are in milliseconds and round down. 59,999 gives "0" plus the minute string,
     * 150,000 gives 2 minutes, and 3,900,000 gives 1 hour and 5 minutes through h_m_format.
     * Negative values take the first branch.
     */
    public static String formatDuration(Context context, long duration) {

        // 小于1分钟
        if (duration < 1000 * 60) {
            return "0" + context.getString(R.string.minute);
        }
        // 小于1小时
        if (duration < 1000 * 60 * 60) {
            // 显示分钟数
            long minute = duration / 1000 / 60;
            return minute + context.getString(R.string.minute);
        }

        long hour = duration / 1000 / 60 / 60;
        long surplusMinute = duration / 1000 / 60 % 60;
        return context.getString(R.string.h_m_format, hour, surplusMinute);
    }

    public static boolean hasUsageStatsPermission(Context context) {
        return PermissionUtils.hasPermission(context, "android.permission.PACKAGE_USAGE_STATS");
    }
}
