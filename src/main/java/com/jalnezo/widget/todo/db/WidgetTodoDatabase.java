package com.jalnezo.widget.todo.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import unnamed.AppContextHolder;
import unnamed.QuadrantTodoDao;
import unnamed.TodoItemDao;

public abstract class WidgetTodoDatabase extends RoomDatabase {

    /**
     * Holds the shared database after the first getInstance call and is null before that.
     */
    public static WidgetTodoDatabase instance;

    /**
     * 静态单例模式获取WidgetTodoDatabase
     *
     * @return 返回WidgetTodoDatabase
     */
    public static synchronized WidgetTodoDatabase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(AppContextHolder.get().getApplicationContext(),
                            WidgetTodoDatabase.class, "widget_todo.db")
                    .allowMainThreadQueries() // 允许在主线程进行查询(不推荐)
                    .fallbackToDestructiveMigration() // 数据库版本不一致, 删表重建
                    .addMigrations(MIGRATION_1_2)
                    .build();
        }
        return instance;
    }

    public abstract TodoItemDao todoItemDao();

    public abstract QuadrantTodoDao quadrantTodoDao();

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("create table if not exists quadrant_todo(id text not null primary key, widget_serial_id text not null, title text not null, status integer not null default 0, create_time integer not null default 0, update_time integer not null default 0, quadrant integer not null default 0, list_sort integer not null default 0);");
            database.execSQL("create unique index if not exists index_quadrant_todo_id on quadrant_todo(id);");
        }
    };

}
