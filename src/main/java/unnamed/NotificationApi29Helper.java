/*
 * Two API 29 builder setters passed straight through, each returning the same builder; neither
 * checks the device's level, so the caller must check before calling.
 */
package unnamed;

import android.app.Notification;

/**
 * Notification.Builder calls of API 29.
 */
public final class NotificationApi29Helper {
    public static Notification.Builder setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allowed) {
        return builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    public static Notification.Builder setBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata data) {
        return builder.setBubbleMetadata(data);
    }
}
