/*
 * Serves one shared Room database stored as "app.db", opened through the application context held
 * by AppContextHolder, and exposes four DAO accessors on it. getInstance builds it lazily on the
 * first call and returns the same object after that. Three hand-written migrations carry an
 * existing file from schema version 1 up to 4: the first adds the sentence and sentence_category
 * tables, the second adds how_idiom_word, and the third adds its type column. Room pairs this
 * class with AppDatabase_Impl, whose schema check the migrated tables must pass.
 */
package com.jalnezo.comm.widget.global.db;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import unnamed.AppContextHolder;
import unnamed.CategoryDao;
import unnamed.IdiomWordDao;
import unnamed.SearchHistoryDao;
import unnamed.SentenceDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract SearchHistoryDao widgetSearchHistoryDao();
    // The callers reach the idiom words as sentenceDao(), the sentences as sentenceCategoryDao()
    // and the categories as idiomWordDao().
    public abstract CategoryDao idiomWordDao();
    public abstract IdiomWordDao sentenceDao();
    public abstract SentenceDao sentenceCategoryDao();

    /**
     * Null until the first getInstance call, then holds the single built database for the rest of
     * the process.
     */
    public static AppDatabase instance = null;

    /**
     * Synchronized so that two threads making the first call cannot each build a database on the
     * same file.
     */
    public synchronized static AppDatabase getInstance() {
        if (instance == null) {
            Builder<AppDatabase> builder = Room.databaseBuilder(AppContextHolder.get().getApplicationContext(), AppDatabase.class, "app.db");
            // Without this, Room throws when a DAO query runs on the main thread.
            builder.allowMainThreadQueries();
            // If an installed file's version has no migration path to 4, Room drops and recreates
            // every table, losing the data, instead of failing to open.
            builder.fallbackToDestructiveMigration();
            // The migrations chain by version, so a version-1 file runs all three in order: 1→2,
            // then 2→3, then 3→4.
            builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4);
            instance = builder.build();
        }
        return instance;
    }

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The column 'check' is quoted because CHECK is an SQL keyword. The defaults of 0 must
            // stay, because the schema check expects "0" as the default of create_time,
            // update_time, list_sort and check.
            String sql = "create table if not exists sentence(id text not null primary key, create_time integer not null default 0, " +
                    "update_time integer not null default 0, content text not null, author text, category_id text, " +
                    "list_sort integer not null default 0, 'check' integer not null default 0);";
            database.execSQL(sql);
            database.execSQL("create unique index if not exists index_sentence_id on sentence(id);");
            String sql1 = "create table if not exists sentence_category(id text not null primary key, create_time integer not null default 0, " +
                    "update_time integer not null default 0, title text not null);";
            database.execSQL(sql1);
            database.execSQL("create unique index if not exists index_sentence_category_id on sentence_category(id);");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Type is left out here and added by the 3→4 migration, so a version-2 file gets it
            // only after both steps.
            String sql = "create table if not exists how_idiom_word(word text not null primary key, pinyin text not null, " +
                    "derivation text, example text, explanation text not null, similar text, opposite text, wordsex text not null, " +
                    "show_num integer not null default 0, is_show integer not null default 1);";
            database.execSQL(sql);
            database.execSQL("create unique index if not exists index_how_idiom_word_word on how_idiom_word(word);");
            database.execSQL("create index if not exists index_how_idiom_word_is_show on how_idiom_word(is_show);");
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Existing rows get NULL for type, which matches the schema check: nullable TEXT with
            // no default.
            String sql = "ALTER TABLE how_idiom_word ADD COLUMN type text;";
            database.execSQL(sql);
        }
    };
}
