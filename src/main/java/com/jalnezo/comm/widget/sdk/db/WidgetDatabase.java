package com.jalnezo.comm.widget.sdk.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;

import unnamed.RecordStore;
import unnamed.WidgetRecordStore;

/**
 * Room database "comm_widget.db" of the widget SDK, at schema version 3: widget mappings,
 * favorites (with their trial start), styles and widget stores. AppWidgetCenter.init builds it;
 * once Room has opened it, each of the static handles below reaches it.
 */
public abstract class WidgetDatabase extends RoomDatabase {
    public abstract WidgetDao widgetDao();

    public abstract WidgetRecordStore recordStore();

    public abstract RecordStore styleDao();

    /**
     * These stay null until Room opens the database and calls init. Until then, dao() throws
     * NullPointerException.
     */
    public static WidgetDatabase instance = null;

    public static WidgetDatabase INSTANCE = null;

    public static WidgetDao database = null;

    public static WidgetRecordStore widgetStore = null;

    public static final Companion Companion = new Companion();

    public static WidgetDao dao() {
        return instance.widgetDao();
    }

    @Override
    public void init(@NonNull DatabaseConfiguration configuration) {
        super.init(configuration);
        // The handles are set only after super.init has finished configuring the database.
        instance = this;
        INSTANCE = this;
        database = widgetDao();
        widgetStore = recordStore();
    }

    public static final class Companion {
        /**
         * This returns null before init, just like the static fields.
         */
        public WidgetDatabase get() {
            return instance;
        }
    }
}
