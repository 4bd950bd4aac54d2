/*
 * Sets the remote-input history lines and returns the same builder for chaining; no level check
 * here.
 */
package unnamed;

import android.app.Notification;

/**
 * Notification.Builder calls of API 24.
 */
public final class NotificationApi24Helper {
    public static Notification.Builder setRemoteInputHistory(Notification.Builder builder, CharSequence[] history) {
        return builder.setRemoteInputHistory(history);
    }
}
