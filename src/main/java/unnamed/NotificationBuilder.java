/*
 * Holds the parts of a notification being assembled for a Service: text, extras, action lists,
 * people and a platform Notification with its timestamp and audio stream preset. The single
 * constructor fixes the service, the channel and the ongoing and showWhen flags, so every instance
 * is ongoing and shows its time. The nested helper wraps AudioAttributes.Builder calls that exist
 * from API 21.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.media.AudioAttributes;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

public final class NotificationBuilder {
    /**
     * Upper bound, in chars, that limitCharSequenceLength applies to a sequence.
     */
    private static final int MAX_CHARSEQUENCE_LENGTH = 5120;
    public CharSequence contentText;
    public CharSequence contentTitle;
    public Bundle extras;
    
    public String tag;
    public final boolean ongoing;
    public final String channelId;
    public final boolean showWhen;

    
    @Deprecated
    public final ArrayList<String> people;
    public final Notification notification;
    
    public final ArrayList<EmptyHolder> publicActions;
    @RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public final ArrayList<NotificationAction> actions;
    @RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public final ArrayList<NotificationAction> wearActions;

    @RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public final Service service;

    public String groupKey;
    public final ArrayList<NotificationPerson> persons = new ArrayList<>();
    public final ArrayList<NotificationAction> invisibleActions = new ArrayList<>();
    public boolean allowSystemGeneratedContextualActions = true;

    public NotificationBuilder(Service service, String channelId) {
        this.showWhen = true;
        this.actions = new ArrayList<>();
        this.wearActions = new ArrayList<>();
        this.publicActions = new ArrayList<>();
        this.notification = new Notification();
        this.service = service;
        this.channelId = channelId;
        // The timestamp records when the builder was created, not when the notification is posted.
        this.notification.when = System.currentTimeMillis();
        // -1 is the platform's default-stream value for a notification.
        this.notification.audioStreamType = -1;
        this.people = new ArrayList<>();
        this.ongoing = true;
    }

    public static CharSequence limitCharSequenceLength(CharSequence charSequence) {
        // Null and short text pass unchanged; a 6000-char text is cut to its first 5120 chars, and
        // the cut can split a surrogate pair at the boundary.
        return charSequence == null || charSequence.length() <= MAX_CHARSEQUENCE_LENGTH ? charSequence : charSequence.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
    }
    
    
    /**
     * The API 21 calls sit in a class marked RequiresApi(21), so callers must guard them with an
     * SDK check.
     */
    @RequiresApi(21)
    public static final class AudioAttributesApi21 {
        public static AudioAttributes build(AudioAttributes.Builder b) {
            return b.build();
        }

        public static AudioAttributes.Builder createBuilder() {
            return new AudioAttributes.Builder();
        }

        public static AudioAttributes.Builder setContentType(AudioAttributes.Builder b, int contentType) {
            return b.setContentType(contentType);
        }

        public static AudioAttributes.Builder setLegacyStreamType(AudioAttributes.Builder b, int streamType) {
            return b.setLegacyStreamType(streamType);
        }

        public static AudioAttributes.Builder setUsage(AudioAttributes.Builder b, int usage) {
            return b.setUsage(usage);
        }
    }
}
