/*
 * Starts a builder bound to a notification channel and passes the other API 26 settings straight
 * to it, each call returning the same builder for chaining; nothing here checks the API level.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

/**
 * Creates the platform Notification.Builder on a channel, with the calls of API 26.
 */
public final class NotificationBuilderFactory {
    /**
     * The channel id must name a channel the app has already created, because from API 26 on the
     * system does not post a notification whose channel is unknown.
     */
    public static Notification.Builder create(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static Notification.Builder setBadgeIconType(Notification.Builder builder, int icon) {
        return builder.setBadgeIconType(icon);
    }

    public static Notification.Builder setSettingsText(Notification.Builder builder, CharSequence text) {
        return builder.setSettingsText(text);
    }

    public static Notification.Builder setShortcutId(Notification.Builder builder, String shortcutId) {
        return builder.setShortcutId(shortcutId);
    }

    public static Notification.Builder setTimeoutAfter(Notification.Builder builder, long durationMs) {
        return builder.setTimeoutAfter(durationMs);
    }

    public static Notification.Builder setGroupAlertBehavior(Notification.Builder builder, int behavior) {
        return builder.setGroupAlertBehavior(behavior);
    }
}
