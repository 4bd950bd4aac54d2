/*
 * Exercises the notification listener service through its static shared state. Subscribers put in
 * the static subscribers map receive posted notifications, notificationsByPackage holds each
 * package's latest notification, and findActiveController looks up media sessions by package. The
 * test registers the subscribers and a playing media controller before the service is created and
 * connected, then posts, removes and disconnects, checking the maps after each step.
 */
package com.jalnezo.comm.widget.global.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CommNotificationListenerServiceTest {

    /**
     * Builds a notification as an app would post it: the package serves as package and op package,
     * with id 1 and post time 1000 ms; the platform derives the notification key from package,
     * user, id, tag and uid.
     */
    private static StatusBarNotification posted(Context context, String pkg, String title, String text) {
        Notification n = new Notification.Builder(context, "c")
                .setContentTitle(title).setContentText(text).setSmallIcon(android.R.drawable.ic_dialog_info).build();
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, n, Process.myUserHandle(), null, 1000L);
    }

    @Test
    public void handsPostedNotificationsAndThePlayingSessionToTheWidgets() {
        Application app = RuntimeEnvironment.getApplication();
        // a notification-box widget that reads everything, and one that reads one app only
        CommNotificationListenerService.Subscriber all = new CommNotificationListenerService.Subscriber();
        // A subscriber with names in packages is expected to receive only those packages, while
        // the one with an empty set receives every package.
        CommNotificationListenerService.Subscriber mailOnly = new CommNotificationListenerService.Subscriber();
        mailOnly.packages.add("com.example.mail");
        CommNotificationListenerService.subscribers.put("box-all", all);
        CommNotificationListenerService.subscribers.put("box-mail", mailOnly);

        // a music app plays
        MediaSession session = new MediaSession(app, "player");
        MediaController controller = new MediaController(app, session.getSessionToken());
        // The shadow gives the controller a package and a playing state, and addController makes
        // the session manager list it among its active sessions.
        Shadows.shadowOf(controller).setPackageName("com.example.music");
        Shadows.shadowOf(controller).setPlaybackState(new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PLAYING, 0, 1f).build());
        MediaSessionManager msm = (MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE);
        Shadows.shadowOf(msm).addController(controller);

        CommNotificationListenerService service = Robolectric.buildService(CommNotificationListenerService.class).create().get();
        // Connecting after the controller is listed lets the service find it; the test later
        // expects the service's playbackCallback to be registered on that controller.
        service.onListenerConnected();
        service.onNotificationPosted(posted(app, "com.example.chat", "Ann", "hello"));
        // A notification with empty title and text is posted for the music app; the size check
        // below expects it not to reach the subscribers.
        service.onNotificationPosted(posted(app, "com.example.music", "", ""));

        CommNotificationListenerService.NotificationInfo info =
                (CommNotificationListenerService.NotificationInfo) CommNotificationListenerService.notificationsByPackage.get("com.example.chat");
        assertEquals("Ann", info.title);
        assertEquals("hello", info.text);
        // The same NotificationInfo object is expected both in the per-package map and in the
        // subscriber's map, keyed by the notification key.
        assertSame(info, all.notifications.get(info.key));
        // the empty music notification and the other app's are not handed to the filtered box
        assertEquals(1, all.notifications.size());
        assertTrue(mailOnly.notifications.isEmpty());

        // the music widgets find the playing session and watch it
        assertSame(controller, CommNotificationListenerService.findActiveController("com.example.music"));
        // A null package matches the active controller, while a package with no session gives
        // null.
        assertSame(controller, CommNotificationListenerService.findActiveController(null));
        assertNull(CommNotificationListenerService.findActiveController("com.example.other"));
        assertEquals(PlaybackState.STATE_PLAYING, CommNotificationListenerService.findActiveController("com.example.music").getPlaybackState().getState());
        assertTrue(Shadows.shadowOf(controller).getCallbacks().contains(service.playbackCallback));

        // a dismissed notification leaves the boxes and the app's latest
        StatusBarNotification mail = posted(app, "com.example.mail", "Bea", "invoice");
        service.onNotificationPosted(mail);
        assertTrue(mailOnly.notifications.containsKey(mail.getKey()));
        // Removal is expected to drop the entry from every subscriber and from the package's
        // latest notification.
        service.onNotificationRemoved(mail);
        assertTrue(mailOnly.notifications.isEmpty());
        assertFalse(all.notifications.containsKey(mail.getKey()));
        assertNull(CommNotificationListenerService.notificationsByPackage.get("com.example.mail"));

        // a lost connection empties the boxes
        service.onListenerDisconnected();
        assertFalse(all.notifications.containsKey(info.key));
    }
}
