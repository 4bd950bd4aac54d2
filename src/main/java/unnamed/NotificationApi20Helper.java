/*
 * Static pass-throughs that hand each value straight to the matching Notification.Builder setter
 * and return that same builder, so calls can chain; nothing here checks the device's API level, so
 * callers must do so before calling.
 */
package unnamed;

import android.app.Notification;

/**
 * Notification.Builder calls of API 20.
 */
public final class NotificationApi20Helper {
    public static Notification.Builder setLocalOnly(Notification.Builder builder, boolean localOnly) {
        return builder.setLocalOnly(localOnly);
    }

    public static Notification.Builder setGroup(Notification.Builder builder, String groupKey) {
        return builder.setGroup(groupKey);
    }

    public static Notification.Builder setSortKey(Notification.Builder builder, String sortKey) {
        return builder.setSortKey(sortKey);
    }

    public static Notification.Builder setGroupSummary(Notification.Builder builder, boolean groupSummary) {
        return builder.setGroupSummary(groupSummary);
    }
}
