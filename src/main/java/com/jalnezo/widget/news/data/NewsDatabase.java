/*
 * Lazily builds a single Room database stored in widget_news.db and exposes its RssDao.
 */
package com.jalnezo.widget.news.data;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.AppContextHolder;
import unnamed.RssDao;

/**
 * 资讯数据库（单例）
 */
public abstract class NewsDatabase extends RoomDatabase {

    public static NewsDatabase instance;

    /**
     * synchronized ensures that concurrent first calls through here build only one database.
     * Because of the destructive fallback, a version change with no migration drops the stored
     * rows. Queries are also allowed on the main thread.
     */
    public synchronized static NewsDatabase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(
                    unnamed.AppContextHolder.get().getApplicationContext(),
                    NewsDatabase.class, "widget_news.db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    public abstract RssDao rssDao();

}
