/*
 * Runs as a foreground service that keeps a low-importance, silent notification posted and
 * refreshes every widget after the device configuration changes. onCreate registers the
 * notification channel, fills a NotificationBuilder, keeps it in compatBuilder, converts it to a
 * platform Notification and calls startForeground. Each onStartCommand repeats that conversion
 * from the stored builder and posts the result again under the same id. onConfigurationChanged
 * compares a ConfigSnapshot of the new configuration with lastConfig, which onCreate seeds. Only
 * when they differ does it update the shared night-mode value and schedule a widget refresh.
 * onStartCommand depends on onCreate having set compatBuilder first.
 */
package com.example.raccoon.dialogwidget.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.config.AppWidgetConfig;
import com.jalnezo.comm.widget.sdk.SDKWidgetService;
import com.dalsatec.core.BaseApplication;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.AppPreferences2;
import unnamed.BackgroundDefaults;
import unnamed.Logger;
import unnamed.MergedStringList;
import unnamed.NotificationAction;
import unnamed.NotificationApi20Helper;
import unnamed.NotificationApi21Helper;
import unnamed.NotificationApi23Helper;
import unnamed.NotificationApi24Helper;
import unnamed.NotificationApi29Helper;
import unnamed.NotificationBuilder;
import unnamed.NotificationBuilderFactory;
import unnamed.NotificationCompatApi28;
import unnamed.NotificationHelper;
import unnamed.NotificationPerson;

public class AppCoreService extends SDKWidgetService {

    /**
     * Set once in onCreate and read again by each onStartCommand, which rebuilds the notification
     * from it; onStartCommand may also write car extension extras into it, so those changes carry
     * over to later calls.
     */
    public NotificationBuilder compatBuilder;

    // Also used as the id of the foreground notification.
    public static final int pid = Process.myPid();

    /**
     * Binding to this service yields no interface; the class does its work through start commands
     * and lifecycle callbacks.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Configuration seen last; it starts as a default snapshot (zeros and an empty locale string),
     * is replaced in onCreate with the startup configuration, and is replaced again on every
     * configuration change whether or not it differed.
     */
    public ConfigSnapshot lastConfig = new ConfigSnapshot();

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.log(newConfig.toString());
        ConfigSnapshot configSnapshot = ConfigSnapshot.fromConfiguration(newConfig);
        // text is true when nothing tracked changed; for example a change that leaves uiMode,
        // densityDpi, fontScale, locale and font weight equal, such as a pure orientation change,
        // schedules no refresh.
        boolean text = lastConfig.equals(configSnapshot);
        Logger.log("onConfigurationChanged isChangeConfig=" + (text ? false : true));
        if (true && !text) {
            Logger.log("old data = " + lastConfig);
            Logger.log("new data = " + configSnapshot);

            // With the dark mode preference on, nightMode keeps only the bits of uiMode under mask
            // 48 (0x30) and drops all other uiMode bits; with it off, nightMode is forced to 0
            // regardless of the system setting.
            if (AppPreferences2.mmkv.getBoolean("enable_dark_mode", false)) {
                BackgroundDefaults.nightMode = newConfig.uiMode & 48;
            } else {
                BackgroundDefaults.nightMode = 0;
            }

            // The refresh goes to BaseApplication.postBackgroundDelayed with a 2000 ms delay, and
            // nothing here cancels an earlier post, so several quick changes each schedule their
            // own notifyAllWidgets call.
            BaseApplication.postBackgroundDelayed(new Runnable() {
                @Override
                public final void run() {
                    AppWidgetConfig.notifyAllWidgets();
                }
            }, 2000L);
        }
        // Updated on every call, so the next comparison is against the most recent configuration
        // rather than the one last acted on.
        lastConfig = configSnapshot;
    }


    /**
     * Value copy of the five configuration fields whose change triggers a widget refresh; equals
     * and hashCode cover exactly those fields, so changes to any other Configuration field compare
     * equal.
     */
    public static final class ConfigSnapshot {

        public int uiMode;
        public int densityDpi;
        public float fontScale;
        public String localeString = "";
        public int fontWeightAdjustment;

        public static ConfigSnapshot fromConfiguration(Configuration config) {
            ConfigSnapshot snapshot = new ConfigSnapshot();
            snapshot.uiMode = config.uiMode;
            snapshot.densityDpi = config.densityDpi;
            snapshot.fontScale = config.fontScale;
            snapshot.localeString = config.locale.toString();
            // fontWeightAdjustment exists only from API 31 (S); on older releases it stays 0 in
            // every snapshot and never causes a mismatch there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                snapshot.fontWeightAdjustment = config.fontWeightAdjustment;
            }
            return snapshot;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ConfigSnapshot that = (ConfigSnapshot) o;
            // fontScale goes through Float.compare, so NaN equals NaN while 0.0f and -0.0f count
            // as different.
            return uiMode == that.uiMode && densityDpi == that.densityDpi &&
                    Float.compare(that.fontScale, fontScale) == 0 &&
                    fontWeightAdjustment == that.fontWeightAdjustment &&
                    Objects.equals(localeString, that.localeString);
        }

        @Override
        public final int hashCode() {
            return Objects.hash(uiMode, densityDpi, fontScale, localeString, fontWeightAdjustment);
        }

        @Override
        public final String toString() {
            // Used by the old and new data log lines when a configuration change is detected.
            return "MyConfiguration{" +
                    "uiMode=" + uiMode +
                    ", densityDpi=" + densityDpi +
                    ", fontScale=" + fontScale +
                    ", localString=" + "'" + localeString + '\'' +
                    ", fontWeightAdjustment=" + fontWeightAdjustment +
                    '}';
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        NotificationHelper notificationHelper = new NotificationHelper(this);
        String name = getString(R.string.foreground_service_name);
        // Low importance with red lights enabled, but no vibration, no sound and no launcher
        // badge; the single-zero vibration pattern and null sound keep the channel silent.
        int importance = NotificationManager.IMPORTANCE_LOW;
        String channelId = "raccoon_core_service";
        NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);
        notificationChannel.setDescription(getString(R.string.foreground_service_desc));
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.setShowBadge(false);
        notificationChannel.enableVibration(false);
        notificationChannel.setVibrationPattern(new long[]{0});
        notificationChannel.setSound(null, null);
        // Registered through the helper's manager before any notification that names this channel
        // is built and posted below.
        NotificationHelper.Api26Impl.createNotificationChannel(notificationHelper.manager, notificationChannel);


        String CHANNEL_ID = channelId;

        NotificationBuilder notificationBuilder = new NotificationBuilder(this, CHANNEL_ID);

        notificationBuilder.notification.icon = R.mipmap.ic_launcher_round;
        notificationBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(getString(R.string.app_name));
        notificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength(getString(R.string.foreground_service_desc));
        // The group key reuses the channel id and is applied later through setGroup.
        notificationBuilder.groupKey = CHANNEL_ID;

        Notification n = notificationBuilder.notification;
        // Clears bit 0x10, the bit the conversion below maps to setAutoCancel, so the notification
        // is not auto-cancelled when tapped.
        n.flags &= ~0x10;
        // Vibration and sound are cleared and the stream type is set to -1; audio attributes built
        // from content type 4 and usage 5 are attached, and setSound passes them on later.
        n.vibrate = new long[]{0};
        n.sound = null;
        n.audioStreamType = -1;
        AudioAttributes.Builder b = NotificationBuilder.AudioAttributesApi21.createBuilder();
        b = NotificationBuilder.AudioAttributesApi21.setContentType(b, 4);
        b = NotificationBuilder.AudioAttributesApi21.setUsage(b, 5);
        n.audioAttributes = NotificationBuilder.AudioAttributesApi21.build(b);
        // The defaults value is forwarded by setDefaults in the conversion, but when the builder
        // has a non-empty channel id it is overwritten with 0 further down.
        n.defaults = 64;


        // Stored before conversion so that onStartCommand can rebuild the same notification later.
        compatBuilder = notificationBuilder;

        // Builds the platform notification from the compat builder's state.
        new ArrayList<>();
        Bundle extras = new Bundle();
        Service service = notificationBuilder.service;
        String tag = notificationBuilder.channelId;
        Notification.Builder builder = NotificationBuilderFactory.create(service, tag);
        // Each flag bit of the stored Notification becomes a builder setting: 2 is ongoing, 8 is
        // only-alert-once, 0x10 is auto-cancel and 0x80 is the full-screen flag. For example,
        // flags 0x0A yields ongoing and only-alert-once set, with auto-cancel false. Intents,
        // number and progress are fixed to empty values.
        builder.setWhen(n.when).setSmallIcon(n.icon, n.iconLevel).setContent(n.contentView)
                .setTicker(n.tickerText, null).setVibrate(n.vibrate).setLights(n.ledARGB, n.ledOnMS, n.ledOffMS)
                .setOngoing((n.flags & 2) != 0).setOnlyAlertOnce((n.flags & 8) != 0)
                .setAutoCancel((n.flags & 0x10) != 0).setDefaults(n.defaults).setContentTitle(notificationBuilder.contentTitle)
                .setContentText(notificationBuilder.contentText).setContentInfo(null).setContentIntent(null).setDeleteIntent(n.deleteIntent)
                .setFullScreenIntent(null, (n.flags & 0x80) != 0).setNumber(0).setProgress(0, 0, false);
        NotificationApi23Helper.setLargeIcon(builder, null);
        builder.setSubText(null).setUsesChronometer(false).setPriority(0);
        ArrayList<NotificationAction> actions = notificationBuilder.actions;
        if (actions.size() > 0) {
            actions.get(0).getClass();
            throw null;
        }
        Bundle builderExtras = notificationBuilder.extras;
        if (builderExtras != null) {
            extras.putAll(builderExtras);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        builder.setShowWhen(notificationBuilder.showWhen);
        NotificationApi20Helper.setLocalOnly(builder, false);
        NotificationApi20Helper.setGroup(builder, notificationBuilder.groupKey);
        NotificationApi20Helper.setSortKey(builder, null);
        NotificationApi20Helper.setGroupSummary(builder, false);
        NotificationApi21Helper.setCategory(builder, null);
        NotificationApi21Helper.setColor(builder, 0);
        NotificationApi21Helper.setVisibility(builder, 0);
        NotificationApi21Helper.setPublicVersion(builder, null);
        NotificationApi21Helper.setSound(builder, n.sound, n.audioAttributes);
        ArrayList<String> people = notificationBuilder.people;
        ArrayList<NotificationPerson> persons = notificationBuilder.persons;
        // Below API 28 the platform accepts people only as strings, so each NotificationPerson is
        // flattened to its uri if set, otherwise to "name:" plus its name, otherwise to an empty
        // string.
        if (sdkInt < 28) {
            ArrayList<String> personUris;
            if (persons == null) {
                personUris = null;
            } else {
                personUris = new ArrayList<>(persons.size());
                int count = persons.size();
                int index = 0;
                while (index < count) {
                    NotificationPerson person = persons.get(index);
                    index++;
                    CharSequence personName = person.name;
                    String uri = person.uri;
                    if (uri == null) {
                        if (personName != null) {
                            // A person named Ann with no uri becomes "name:Ann".
                            uri = "name:" + personName;
                        } else {
                            uri = "";
                        }
                    }
                    personUris.add(uri);
                }
            }
            if (personUris != null) {
                if (people == null) {
                    people = personUris;
                } else {
                    // Combines the flattened persons and the explicit people in a MergedStringList
                    // sized for both, then copies the result into a new ArrayList that addPerson
                    // reads.
                    int capacity = people.size() + personUris.size();
                    MergedStringList<String> merged = new MergedStringList<>(capacity);
                    merged.addAll(personUris);
                    merged.addAll(people);
                    people = new ArrayList<>(merged);
                }
            }
        }
        // Runs on every API level; from 28 up, people holds only the builder's own strings,
        // because persons are added separately below.
        if (people != null && !people.isEmpty()) {
            int count = people.size();
            int index = 0;
            while (index < count) {
                String person = people.get(index);
                index++;
                NotificationApi21Helper.addPerson(builder, person);
            }
        }
        // Invisible actions are published inside the car extension bundle of the builder's extras,
        // and the extras and that bundle are created if absent.
        ArrayList<NotificationAction> invisibleActions = notificationBuilder.invisibleActions;
        if (invisibleActions.size() > 0) {
            if (notificationBuilder.extras == null) {
                notificationBuilder.extras = new Bundle();
            }
            Bundle carExtensions = notificationBuilder.extras.getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            // The copy is taken before invisible_actions is added, then both bundles receive the
            // same invisible_actions bundle; the original goes back into the builder's extras.
            Bundle carExtensionsCopy = new Bundle(carExtensions);
            Bundle invisibleActionsBundle = new Bundle();
            if (invisibleActions.size() > 0) {
                Integer.toString(0);
                NotificationAction action = invisibleActions.get(0);
                new Bundle();
                action.getClass();
                throw null;
            }
            carExtensions.putBundle("invisible_actions", invisibleActionsBundle);
            carExtensionsCopy.putBundle("invisible_actions", invisibleActionsBundle);
            if (notificationBuilder.extras == null) {
                notificationBuilder.extras = new Bundle();
            }
            notificationBuilder.extras.putBundle("android.car.EXTENSIONS", carExtensions);
            extras.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
        }
        int currentSdkInt = Build.VERSION.SDK_INT;
        // Applied after the car extension step, so the builder's extras include any
        // invisible_actions bundle written into them above.
        builder.setExtras(notificationBuilder.extras);
        NotificationApi24Helper.setRemoteInputHistory(builder, null);
        NotificationBuilderFactory.setBadgeIconType(builder, 0);
        NotificationBuilderFactory.setSettingsText(builder, null);
        NotificationBuilderFactory.setShortcutId(builder, null);
        NotificationBuilderFactory.setTimeoutAfter(builder, 0L);
        NotificationBuilderFactory.setGroupAlertBehavior(builder, 0);
        // When a channel id is present, per-notification sound, defaults, lights and vibration are
        // reset on the builder, leaving those settings to the channel; this also replaces the
        // defaults value set earlier.
        if (!TextUtils.isEmpty(tag)) {
            builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
        }
        // From API 28 each NotificationPerson is converted to a platform Person and added directly
        // instead of being flattened to a string.
        if (currentSdkInt >= 28) {
            int count = persons.size();
            int index = 0;
            while (index < count) {
                NotificationPerson person = persons.get(index);
                index++;
                NotificationCompatApi28.addPerson(builder, NotificationPerson.Api28Impl.toAndroidPerson(person));
            }
        }
        // On API 29 and above, contextual actions follow the builder's flag and no bubble metadata
        // is attached.
        if (Build.VERSION.SDK_INT >= 29) {
            NotificationApi29Helper.setAllowSystemGeneratedContextualActions(builder, notificationBuilder.allowSystemGeneratedContextualActions);
            NotificationApi29Helper.setBubbleMetadata(builder, null);
        }
        Notification notification = builder.build();
        // A failure to enter the foreground is only logged, so onCreate still goes on to record
        // the starting configuration.
        try
        {
            startForeground(pid, notification);
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.error("asd123", e.getMessage());
        }
        // Seeds lastConfig with the configuration in force at startup, so the first
        // onConfigurationChanged compares against real values instead of the default snapshot.
        lastConfig = ConfigSnapshot.fromConfiguration(getResources().getConfiguration());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        Logger.logWithLevel(Log.DEBUG, "asd123", "");
    }

    @Override
    public final int onStartCommand(final Intent intent, int flags, int startId)
    {
        // Depends on compatBuilder from onCreate, which Android runs before the first
        // onStartCommand; the rest repeats onCreate's conversion on the stored builder.
        NotificationBuilder mBuilder = compatBuilder;

        // Rebuilds the foreground notification from the stored compat builder.
        new ArrayList<>();
        Bundle extras = new Bundle();
        Service service = mBuilder.service;
        // The lists are read once here from the stored builder; people may be replaced locally by
        // the merged list below without changing the builder's own list.
        ArrayList<String> people = mBuilder.people;
        ArrayList<NotificationPerson> persons = mBuilder.persons;
        ArrayList<NotificationAction> invisibleActions = mBuilder.invisibleActions;
        String tag = mBuilder.channelId;
        Notification.Builder builder = NotificationBuilderFactory.create(service, tag);
        Notification n = mBuilder.notification;
        builder.setWhen(n.when).setSmallIcon(n.icon, n.iconLevel)
                .setContent(n.contentView).setTicker(n.tickerText, null).setVibrate(n.vibrate)
                .setLights(n.ledARGB, n.ledOnMS, n.ledOffMS)
                .setOngoing((n.flags & 2) != 0).setOnlyAlertOnce((n.flags & 8) != 0).setAutoCancel((n.flags & 0x10) != 0)
                .setDefaults(n.defaults).setContentTitle(mBuilder.contentTitle).setContentText(mBuilder.contentText).setContentInfo(null)
                .setContentIntent(null).setDeleteIntent(n.deleteIntent)
                .setFullScreenIntent(null, (n.flags & 0x80) != 0).setNumber(0).setProgress(0, 0, false);
        NotificationApi23Helper.setLargeIcon(builder, null);
        builder.setSubText(null).setUsesChronometer(false).setPriority(0);
        ArrayList<NotificationAction> actions = mBuilder.actions;
        if (actions.size() > 0) {
            actions.get(0).getClass();
            throw null;
        }
        Bundle builderExtras = mBuilder.extras;
        if (builderExtras != null) {
            extras.putAll(builderExtras);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        builder.setShowWhen(mBuilder.showWhen);
        NotificationApi20Helper.setLocalOnly(builder, false);
        NotificationApi20Helper.setGroup(builder, mBuilder.groupKey);
        NotificationApi20Helper.setSortKey(builder, null);
        NotificationApi20Helper.setGroupSummary(builder, false);
        NotificationApi21Helper.setCategory(builder, null);
        NotificationApi21Helper.setColor(builder, 0);
        NotificationApi21Helper.setVisibility(builder, 0);
        NotificationApi21Helper.setPublicVersion(builder, null);
        NotificationApi21Helper.setSound(builder, n.sound, n.audioAttributes);
        if (sdkInt < 28) {
            ArrayList<String> personUris;
            if (persons == null) {
                personUris = null;
            } else {
                personUris = new ArrayList<>(persons.size());
                int count = persons.size();
                int index = 0;
                while (index < count) {
                    NotificationPerson person = persons.get(index);
                    index++;
                    CharSequence personName = person.name;
                    String uri = person.uri;
                    if (uri == null) {
                        if (personName != null) {
                            uri = "name:" + personName;
                        } else {
                            uri = "";
                        }
                    }
                    personUris.add(uri);
                }
            }
            if (personUris != null) {
                if (people == null) {
                    people = personUris;
                } else {
                    int capacity = people.size() + personUris.size();
                    MergedStringList<String> merged = new MergedStringList<>(capacity);
                    merged.addAll(personUris);
                    merged.addAll(people);
                    people = new ArrayList<>(merged);
                }
            }
        }
        if (people != null && !people.isEmpty()) {
            int count = people.size();
            int index = 0;
            while (index < count) {
                String person = people.get(index);
                index++;
                NotificationApi21Helper.addPerson(builder, person);
            }
        }
        if (invisibleActions.size() > 0) {
            if (mBuilder.extras == null) {
                mBuilder.extras = new Bundle();
            }
            Bundle carExtensions = mBuilder.extras.getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            Bundle carExtensionsCopy = new Bundle(carExtensions);
            Bundle invisibleActionsBundle = new Bundle();
            if (invisibleActions.size() > 0) {
                Integer.toString(0);
                NotificationAction action = invisibleActions.get(0);
                new Bundle();
                action.getClass();
                throw null;
            }
            carExtensions.putBundle("invisible_actions", invisibleActionsBundle);
            carExtensionsCopy.putBundle("invisible_actions", invisibleActionsBundle);
            if (mBuilder.extras == null) {
                mBuilder.extras = new Bundle();
            }
            // Writes into the stored builder's extras, so a car extension bundle added here is
            // found by getBundle on the next start command and copied again.
            mBuilder.extras.putBundle("android.car.EXTENSIONS", carExtensions);
            extras.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
        }
        int currentSdkInt = Build.VERSION.SDK_INT;
        builder.setExtras(mBuilder.extras);
        NotificationApi24Helper.setRemoteInputHistory(builder, null);
        NotificationBuilderFactory.setBadgeIconType(builder, 0);
        NotificationBuilderFactory.setSettingsText(builder, null);
        NotificationBuilderFactory.setShortcutId(builder, null);
        NotificationBuilderFactory.setTimeoutAfter(builder, 0L);
        NotificationBuilderFactory.setGroupAlertBehavior(builder, 0);
        if (!TextUtils.isEmpty(tag)) {
            builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
        }
        if (currentSdkInt >= 28) {
            int count = persons.size();
            int index = 0;
            while (index < count) {
                NotificationPerson person = persons.get(index);
                index++;
                NotificationCompatApi28.addPerson(builder, NotificationPerson.Api28Impl.toAndroidPerson(person));
            }
        }
        if (Build.VERSION.SDK_INT >= 29) {
            NotificationApi29Helper.setAllowSystemGeneratedContextualActions(builder, mBuilder.allowSystemGeneratedContextualActions);
            NotificationApi29Helper.setBubbleMetadata(builder, null);
        }
        Notification notification = builder.build();
        try
        {
            // Posting again under the same pid id updates the existing foreground notification
            // instead of adding a second one; failures are logged as in onCreate.
            startForeground(pid, notification);
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.error("asd123", e.getMessage());
        }

        // The start mode comes from the superclass; this method only refreshes the notification
        // before delegating.
        return super.onStartCommand(intent, flags, startId);
    }
}
