/*
 * Keeps the system NotificationManager for a context and groups version-gated calls to it in
 * nested static classes. Every method in Api24Impl and Api26Impl makes exactly one platform call
 * on the object passed in. Their RequiresApi annotations mean callers must check the device API
 * level before use, because those methods do not exist on older releases. Apart from the manager
 * argument, these methods share no state.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.HashSet;
import java.util.List;

/**
 * 不同的Android版本的Android兼容方法 <br/>
 * 主要区别不同的Android方法不同的调用形式
 */
public final class NotificationHelper {

    public final NotificationManager manager;

    static {
        new HashSet<>();
    }

    public NotificationHelper(@NonNull Context context) {
        // getSystemService returns Object, which is why the cast is needed; the manager is fetched
        // once and kept in the final field.
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * @see android.os.Build.VERSION_CODES#N
     */
    @RequiresApi(24)
    public static final class Api24Impl {
        /**
         * Returns false when the user has blocked notifications for this app.
         */
        public static boolean areNotificationsEnabled(@NonNull NotificationManager notificationManager) {
            return notificationManager.areNotificationsEnabled();
        }

        /**
         * Gives the app-wide importance level the user has set for its notifications.
         */
        public static int getImportance(@NonNull NotificationManager notificationManager) {
            return notificationManager.getImportance();
        }
    }

    /**
     * @see android.os.Build.VERSION_CODES#O
     */
    @RequiresApi(26)
    public static final class Api26Impl {

        /**
         * Passing a channel whose id already exists does not create a second channel.
         */
        public static void createNotificationChannel(@NonNull NotificationManager notificationManager, @NonNull NotificationChannel channel) {
            notificationManager.createNotificationChannel(channel);
        }

        /**
         * The list form registers all given channels in one call rather than one call per channel.
         */
        public static void createNotificationChannels(@NonNull NotificationManager notificationManager, @NonNull List<NotificationChannel> channels) {
            notificationManager.createNotificationChannels(channels);
        }

        public static void createNotificationChannelGroup(@NonNull NotificationManager notificationManager, @NonNull NotificationChannelGroup group) {
            notificationManager.createNotificationChannelGroup(group);
        }

        public static void createNotificationChannelGroups(@NonNull NotificationManager notificationManager, @NonNull List<NotificationChannelGroup> groups) {
            notificationManager.createNotificationChannelGroups(groups);
        }

        public static void deleteNotificationChannel(@NonNull NotificationManager notificationManager, @NonNull String channelId) {
            notificationManager.deleteNotificationChannel(channelId);
        }

        public static void deleteNotificationChannelGroup(@NonNull NotificationManager notificationManager, @NonNull String groupId) {
            notificationManager.deleteNotificationChannelGroup(groupId);
        }

        @Nullable
        public static NotificationChannel getNotificationChannel(@NonNull NotificationManager notificationManager, @NonNull String channelId) {
            // Returns null when this app has no channel with that id, hence Nullable.
            return notificationManager.getNotificationChannel(channelId);
        }

        @NonNull
        public static String getChannelId(@NonNull NotificationChannel channel) {
            return channel.getId();
        }

        @NonNull
        public static String getGroupId(@NonNull NotificationChannelGroup group) {
            return group.getId();
        }

        /**
         * Lists only the channels this app has created.
         */
        public static List<NotificationChannel> getNotificationChannels(@NonNull NotificationManager notificationManager) {
            return notificationManager.getNotificationChannels();
        }

        public static List<NotificationChannelGroup> getNotificationChannelGroups(@NonNull NotificationManager notificationManager) {
            return notificationManager.getNotificationChannelGroups();
        }

    }
}
