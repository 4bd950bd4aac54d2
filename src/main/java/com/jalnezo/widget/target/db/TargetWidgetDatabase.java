/*
 * Room database for target_item and target_item_log. It is opened once per process through
 * getInstance and exposes one DAO for each table.
 */
package com.jalnezo.widget.target.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jalnezo.widget.target.db.entities.TargetItem;
import com.jalnezo.widget.target.db.entities.TargetItemLog;

import unnamed.AppContextHolder;

/**
 * 目标小组件的数据库 widget_target.db：目标和它们的进度记录
 */
@Database(entities = {TargetItem.class, TargetItemLog.class}, version = 1)
public abstract class TargetWidgetDatabase extends RoomDatabase {

    public static TargetWidgetDatabase instance;

    // synchronized ensures that concurrent first calls build only one database. Later calls return
    // the cached instance.
    public static synchronized TargetWidgetDatabase getInstance() {
        if (instance == null) {
            // Uses the application context, so the singleton holds no Activity. Main-thread
            // queries are allowed. A version change with no migration drops and recreates the
            // tables, losing their rows.
            instance = Room.databaseBuilder(AppContextHolder.get().getApplicationContext(),
                            TargetWidgetDatabase.class, "widget_target.db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    public abstract TargetDao targetDao();

    public abstract TargetLogDao logDao();
}
