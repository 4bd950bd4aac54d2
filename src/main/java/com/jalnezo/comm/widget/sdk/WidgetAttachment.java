/*
 * Pairs one SDKWidget with its WidgetInfo and tracks the system widget ids it has been placed
 * under. attachToDesktop notifies the widget only the first time an id is seen, while every call
 * refreshes that id's record so the stored time reflects the latest attach.
 */
package com.jalnezo.comm.widget.sdk;

import android.os.SystemClock;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class WidgetAttachment {
    public final SDKWidget widget;
    public final WidgetInfo callback;
    public final String widgetSerialId;
    /** The same id under the name the favourites list reads. */
    public final String serialId;
    public SDKWidget currentWidget;
    /**
     * Maps each system widget id to its latest AttachRecord; as a ConcurrentHashMap it can be read
     * and written from several threads.
     */
    public final ConcurrentHashMap<Integer, AttachRecord> attachTimes;

    public WidgetAttachment(SDKWidget widget, WidgetInfo widgetInfo2) {
        this.currentWidget = null;
        this.attachTimes = new ConcurrentHashMap<>();
        String serialId = widget.getWidgetSerialId();
        this.widgetSerialId = serialId;
        this.serialId = serialId;
        this.widget = widget;
        this.callback = widgetInfo2;
    }

    public final void attachToDesktop(int widgetId) {
        // For example, calling attachToDesktop(7) twice calls onAttachToDesktop(7) once, and the
        // map then holds the record made by the second call, with its later timestamp.
        if (!this.attachTimes.containsKey(widgetId)) {
            this.widget.onAttachToDesktop(widgetId);
        }
        this.attachTimes.put(widgetId, new AttachRecord(widgetId));
    }

    public static final class AttachRecord {
        public long timestamp;
        public final int widgetId;

        public AttachRecord(int widgetId) {
            // elapsedRealtime counts milliseconds since boot, including deep sleep, so it is
            // unaffected by wall-clock changes.
            this.timestamp = SystemClock.elapsedRealtime();
            this.widgetId = widgetId;
        }

        @Override
        public final boolean equals(Object obj) {
            // Records compare equal on widget id alone, so two records for id 7 made at different
            // times are equal; hashCode hashes the same field to stay consistent with equals.
            return this == obj || obj != null && AttachRecord.class == obj.getClass() && this.widgetId == ((AttachRecord) obj).widgetId;
        }

        @Override
        public final int hashCode() {
            return Objects.hash(this.widgetId);
        }
    }
}
