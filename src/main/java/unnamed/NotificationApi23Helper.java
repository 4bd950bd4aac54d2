/*
 * Sets an Icon as the large icon and returns the same builder; callers check for API 23 first.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

/**
 * Notification.Builder calls of API 23.
 */
public final class NotificationApi23Helper {
    public static Notification.Builder setLargeIcon(Notification.Builder builder, Icon icon) {
        return builder.setLargeIcon(icon);
    }
}
