/*
 * Lazily builds one Room database over widget_check_in.db on first request and hands its DAO to
 * callers. getInstance is synchronized, so concurrent first calls still build it only once.
 */
package com.jalnezo.widget.check.in.data.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.AppContextHolder;
import unnamed.CheckInDao;
import unnamed.VersionMigration;

public abstract class CheckInDatabase extends RoomDatabase {
    public static CheckInDatabase instance;

    synchronized public static CheckInDatabase getInstance() {
        if (instance == null) {
            RoomDatabase.Builder<CheckInDatabase> databaseBuilder = Room.databaseBuilder(AppContextHolder.get().getApplicationContext(), CheckInDatabase.class, "widget_check_in.db");
            // Without this setting, Room rejects DAO queries issued from the main thread.
            databaseBuilder.allowMainThreadQueries();

            // Upgrades a version 1 file to version 2, the schema version declared by the generated
            // open helper.
            databaseBuilder.addMigrations(new VersionMigration(1, 2));

            instance = (CheckInDatabase) databaseBuilder.build();
        }
        return instance;
    }

    public abstract CheckInDao getCheckInDao();
}
