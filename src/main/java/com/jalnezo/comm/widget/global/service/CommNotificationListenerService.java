/*
 * Listens to posted and removed system notifications and to active media sessions, and turns both
 * into throttled widget refreshes. Each posted notification is copied into a NotificationInfo that
 * is stored as the latest entry for its package and is also filed into each Subscriber whose
 * package filter and title rules accept it. Removals delete entries again by notification key.
 * Session changes re-register a playback callback on every active controller. Notification and
 * session events both feed PublishSubjects that are sampled to at most one emission per second
 * before AppWidgetCenter is asked to refresh widgets.
 */
package com.jalnezo.comm.widget.global.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.BaseBundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.KeyEvent;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import io.reactivex.rxjava3.functions.Consumer;
import unnamed.Logger;

public class CommNotificationListenerService extends NotificationListenerService {

    /**
     * Set in onCreate and static so findActiveController can be called without a service instance;
     * while it is null, that method returns null and the session steps are skipped.
     */
    public static MediaSessionManager sessionManager;
    /**
     * Identifies this listener to getActiveSessions and to addOnActiveSessionsChangedListener.
     */
    public static ComponentName componentName;

    /**
     * Names of the widgets refreshed on each sampled session change; it is a raw set, and entries
     * are cast to String when read.
     */
    public static final HashSet widgetNames = new HashSet();
    /**
     * Holds the latest notification per package: a newer post replaces the entry, and a removal
     * deletes it only when the removed key matches the stored one.
     */
    public static final ConcurrentHashMap<String, NotificationInfo> notificationsByPackage = new ConcurrentHashMap<>();

    /**
     * Subscriber keys double as the widget names passed to notifyWidget on each sampled
     * notification change.
     */
    public final static HashMap<String, Subscriber> subscribers = new HashMap<>();

    /**
     * Carries empty strings as bare signals, because only the fact that something changed matters
     * to the sampled subscribers.
     */
    public final PublishSubject<String> sessionChanges = PublishSubject.create();
    public final PublishSubject<String> notificationChanges = PublishSubject.create();


    public Disposable sessionUpdateDisposable;
    public Disposable notificationUpdateDisposable;

    /**
     * Returns the controller of the first active session whose package matches, or the first
     * active session of any package when packageName is null or empty, and null when the manager
     * is unset or nothing matches. For example, with sessions from packages A and B, "B" yields
     * B's controller and "" yields A's.
     */
    public static MediaController findActiveController(String packageName) {
        if (sessionManager == null) {
            return null;
        }
        final List<MediaController> mediaControllerList = sessionManager.getActiveSessions(componentName);
        if (TextUtils.isEmpty(packageName)) {
            // The loop returns on its first element, so it only ever picks the first active
            // session, if there is one.
            for (MediaController compositList : mediaControllerList) {
                return compositList;
            }
            return null;
        }
        for (MediaController compositList : mediaControllerList) {
            if (compositList.getPackageName().equals(packageName)) {
                return compositList;
            }
        }
        return null;
    }


    /**
     * Sends a full press, down then up, with the given key code (for example
     * KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) to the session; the controller must not be null.
     */
    public static void sendMediaButton(MediaController mediaController, int code) {
        // 创建按键事件（按下和抬起）
        KeyEvent keyDown = new KeyEvent(KeyEvent.ACTION_DOWN, code);
        KeyEvent keyUp = new KeyEvent(KeyEvent.ACTION_UP, code);

        // 发送按键事件
        mediaController.dispatchMediaButtonEvent(keyDown);
        mediaController.dispatchMediaButtonEvent(keyUp);
    }


    @Override
    public final void onCreate() {
        super.onCreate();
        Logger.debug("");
        // sample(1, SECONDS) lets through at most the last signal of each one-second window, so a
        // burst of session events costs one widget pass, and a window with no signal emits
        // nothing.
        sessionUpdateDisposable = sessionChanges
                .sample(1, TimeUnit.SECONDS)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) throws Throwable {
                        for (Object obj : widgetNames) {
                            String widgetName = (String) obj;
                            AppWidgetCenter.get().notifyWidget(widgetName);
                        }
                    }
                });

        // Uses the same throttling for notifications, but refreshes the widgets named by the
        // subscriber keys instead of widgetNames.
        notificationUpdateDisposable = notificationChanges
                .sample(1, TimeUnit.SECONDS)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) throws Throwable {
                        for (Object packName : subscribers.keySet()) {
                            AppWidgetCenter.get().notifyWidget((String) packName);
                        }
                    }
                });

        // Stored in statics so findActiveController and cacheNotification's callers can reach the
        // session data without a service reference.
        sessionManager =
                (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
        componentName =
                new ComponentName(this, getClass().getName());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger.debug("");
        // Disposing stops further sampled refreshes once the service is gone.
        if (sessionUpdateDisposable != null) {
            sessionUpdateDisposable.dispose();
        }
        if (notificationUpdateDisposable != null) {
            notificationUpdateDisposable.dispose();
        }
        // Detaches playbackCallback from every controller it was registered on.
        unregisterControllers();
    }

    @Override
    public final void onListenerConnected() {
        super.onListenerConnected();

        try {
            // Seeds the caches with the notifications already showing when the listener binds,
            // then signals once so widgets pick them up.
            StatusBarNotification[] notifications = getActiveNotifications();
            for (StatusBarNotification sbn : notifications) {
                cacheNotification(sbn);
            }
            notificationChanges.onNext("");
        } catch (Exception e) {

        }


        // Each step has its own try block, so a failure in one step, such as a SecurityException
        // from the session manager, does not stop the others.
        try {
            if (sessionManager != null) {
                sessionManager.addOnActiveSessionsChangedListener(sessionsChangedListener, componentName);
            }
        } catch (Exception e) {

        }

        try {
            if (sessionManager != null) {
                List<MediaController> activeSessions =
                        sessionManager.getActiveSessions(componentName);
                // Clears earlier registrations first, so a reconnect does not attach
                // playbackCallback twice to the same controller.
                unregisterControllers();
                for (MediaController controller : activeSessions) {
                    controller.registerCallback(playbackCallback);
                    callbackControllers.add(controller);
                }
            }
        } catch (Exception e) {

        }

        // Signals unconditionally, so session widgets refresh once the current sessions are known.
        notifySessionChanged();
    }

    @Override
    public final void onListenerDisconnected() {
        Logger.debug("");
        super.onListenerDisconnected();
        // Empties each subscriber's notifications so widgets stop showing them;
        // notificationsByPackage is not cleared here.
        for (String key : (Set<String>) subscribers.keySet()) {
            Subscriber subscriber = (Subscriber) subscribers.get(key);
            if (subscriber != null) {
                subscriber.notifications.clear();
            }
        }
        notificationChanges.onNext("");

        try {
            if (sessionManager != null) {
                // Stops session-change callbacks and detaches the playback callbacks, then signals
                // so session widgets refresh.
                sessionManager.removeOnActiveSessionsChangedListener(sessionsChangedListener);
            }
        } catch (Exception e) {

        }
        unregisterControllers();

        notifySessionChanged();
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        // Caches before signalling, so the sampled refresh that follows sees the new entry.
        cacheNotification(sbn);
        notificationChanges.onNext("");
        if (sessionManager != null) {
            List<MediaController> activeSessions = sessionManager.getActiveSessions(componentName);
            // A session refresh is signalled only when the posting app currently owns an active
            // media session, so ordinary notifications do not refresh session widgets.
            for (MediaController controller : activeSessions) {
                if (controller.getPackageName().equals(sbn.getPackageName())) {
                    notifySessionChanged();
                    break;
                }
            }

            // One fixed package name is also treated as a media notification, even when it has no
            // matching session.
            if (sbn.getPackageName().equals("com.huawei.mediacontroller")) {
                notifySessionChanged();
            }
        }
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        // Matching is by key, so only that one notification leaves each subscriber.
        String key = sbn.getKey();
        for (Subscriber subscriber : subscribers.values()) {
            subscriber.notifications.remove(key);
        }
        NotificationInfo latest = notificationsByPackage.get(sbn.getPackageName());
        // The per-package entry is dropped only if it is the removed notification, so removing an
        // older notification keeps a newer one. The two-argument remove also keeps an entry that
        // was replaced in between.
        if (latest != null && key.equals(latest.key)) {
            notificationsByPackage.remove(sbn.getPackageName(), latest);
        }
        notificationChanges.onNext("");
    }

    /**
     * Builds one NotificationInfo from the title, text, icons and post time, with a missing title
     * or text becoming "". It stores the object as the package's latest entry and adds that same
     * object to every accepting subscriber.
     */
    public static void cacheNotification(StatusBarNotification sbn) {
        BaseBundle extras = sbn.getNotification().extras;
        String packageName = sbn.getPackageName();
        String key = sbn.getKey();
        Object tileObj = extras.get(Notification.EXTRA_TITLE);
        String title = tileObj != null ? tileObj.toString() : "";
        Object contentObj = extras.get(Notification.EXTRA_TEXT);
        String content = contentObj != null ? contentObj.toString() : "";
        Icon smallIcon = sbn.getNotification().getSmallIcon();
        Icon largeIcon = sbn.getNotification().getLargeIcon();
        long postTime = sbn.getPostTime();

        final NotificationInfo notificationDto = new NotificationInfo();
        notificationDto.key = key;
        notificationDto.packageName = packageName;
        notificationDto.title = title;
        notificationDto.text = content;
        notificationDto.smallIcon = smallIcon;
        notificationDto.largeIcon = largeIcon;
        notificationDto.postTime = postTime;

        notificationsByPackage.put(packageName, notificationDto);

        // A subscriber skips the notification when both title and text are empty, when the title
        // contains any of four marker substrings, or when it lists packages and this package is
        // not among them; an empty package set accepts all. For example, with packages {"a"}, a
        // post titled "Hi" from "b" is skipped and one from "a" is kept.
        for (Object key1 : subscribers.values()) {
            final Subscriber subscriber = (Subscriber) key1;
            HashSet packages = subscriber.packages;
            BaseBundle extras1 = sbn.getNotification().extras;
            String packageName1 = sbn.getPackageName();
            Object title1 = extras1.get(Notification.EXTRA_TITLE);
            String title1Str = title1 != null ? title1.toString() : "";
            Object text = extras1.get(Notification.EXTRA_TEXT);
            String textStr = text != null ? text.toString() : "";
            boolean bl = false;
            if (TextUtils.isEmpty(title1Str) && TextUtils.isEmpty(textStr)) {
                bl = true;
            } else if (!TextUtils.isEmpty(title1Str) && (title1Str.contains("GroupSummary")
                    | title1Str.contains("正在运行") | title1Str.contains("View") | title1Str.contains("Edge lighting"))) {
                bl = true;
            } else {
                bl = packages.size() == 0 ? false : !packages.contains(packageName1);
            }
            if (bl) continue;
            // This writes to the same object held in notificationsByPackage, so that entry also
            // carries the intent once any subscriber accepts the notification.
            notificationDto.contentIntent = sbn.getNotification().contentIntent;
            // Entries are keyed by notification key, so a repost with the same key replaces the
            // older entry.
            subscriber.notifications.put(notificationDto.key, notificationDto);
        }
    }

    /**
     * Replaces all playback registrations with the new controller list and then signals; a null
     * list leaves no controllers registered.
     */
    public final MediaSessionManager.OnActiveSessionsChangedListener sessionsChangedListener =
            new MediaSessionManager.OnActiveSessionsChangedListener() {
                @Override
                public final void onActiveSessionsChanged(List<MediaController> controllers) {
                    unregisterControllers();
                    if (controllers != null) {
                        for (MediaController controller : controllers) {
                            controller.registerCallback(playbackCallback);
                            callbackControllers.add(controller);
                        }
                    }
                    notifySessionChanged();
                }
            };

    /**
     * Only the playing, paused and stopped states trigger a refresh, and states such as buffering
     * are ignored. For example, a track skip that passes through buffering signals only when it
     * reaches playing.
     */
    public final MediaController.Callback playbackCallback =
            new MediaController.Callback() {
                @Override
                public final void onPlaybackStateChanged(PlaybackState state) {
                    super.onPlaybackStateChanged(state);
                    if (state != null &&
                            (state.getState() == PlaybackState.STATE_PLAYING ||
                                    state.getState() == PlaybackState.STATE_PAUSED ||
                                    state.getState() == PlaybackState.STATE_STOPPED)) {
                        notifySessionChanged();
                    }
                }
            };

    /**
     * The sampled subscription created in onCreate turns this signal into widget refreshes.
     */
    public final void notifySessionChanged() {
        sessionChanges.onNext("");
    }

    /**
     * Keeps the controllers that currently hold playbackCallback, so the callback can later be
     * removed from those same objects.
     */
    private final List<MediaController> callbackControllers = new ArrayList<>();

    private void unregisterControllers() {
        for (MediaController controller : callbackControllers) {
            controller.unregisterCallback(playbackCallback);
        }
        callbackControllers.clear();
    }

    /**
     * The intent, flags and start id are not used; no command is handled.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // 返回 START_STICKY 使服务在被系统杀死后尝试重新创建
        return START_STICKY;
    }

    /**
     * A parcelable snapshot of one notification; cacheNotification leaves subtitle and category
     * unset.
     */
    public final static class NotificationInfo implements Parcelable {

        public String key;
        public String packageName;
        public String title;
        public String text;
        public String subtitle;
        public Icon smallIcon;
        public Icon largeIcon;
        public long postTime;
        public String category;
        public PendingIntent contentIntent;

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // The write order must match createFromParcel field by field, so a new field has to go
            // at the same position in both methods.
            dest.writeString(key);
            dest.writeString(packageName);
            dest.writeString(title);
            dest.writeString(text);
            dest.writeString(subtitle);
            dest.writeParcelable(smallIcon, flags);
            dest.writeParcelable(largeIcon, flags);
            dest.writeLong(postTime);
            dest.writeString(category);
            dest.writeParcelable(contentIntent, flags);
        }

        public static final Creator<NotificationInfo> CREATOR = new Creator<NotificationInfo>() {
            @Override
            public NotificationInfo createFromParcel(Parcel in) {
                NotificationInfo dto = new NotificationInfo();
                dto.key = in.readString();
                dto.packageName = in.readString();
                dto.title = in.readString();
                dto.text = in.readString();
                dto.subtitle = in.readString();
                dto.smallIcon = in.readParcelable(Bitmap.class.getClassLoader());
                dto.largeIcon = in.readParcelable(Bitmap.class.getClassLoader());
                dto.postTime = in.readLong();
                dto.category = in.readString();
                dto.contentIntent = in.readParcelable(PendingIntent.class.getClassLoader());
                return dto;
            }

            @Override
            public NotificationInfo[] newArray(int size) {
                return new NotificationInfo[size];
            }
        };
    }

    /**
     * One widget's view of notifications: packages is its allow list (empty means all), and
     * notifications holds the accepted entries by key.
     */
    public static final class Subscriber {
        public HashSet<String> packages = new HashSet<>();
        public ConcurrentHashMap<String, NotificationInfo> notifications = new ConcurrentHashMap<>();
    }

}
