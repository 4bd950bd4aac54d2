/*
 * Concrete Room database for the single rss table. createOpenHelper supplies a version-1 delegate
 * that creates, drops and validates the schema, and it records an identity hash in
 * room_master_table. onOpen keeps the connection and starts invalidation tracking, and
 * createInvalidationTracker registers rss as the table to watch. rssDao lazily builds one
 * RssDaoImpl. clearAllTables empties rss inside a transaction, then runs a checkpoint and a
 * VACUUM.
 */
package com.jalnezo.widget.news.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.DBUtil;
import unnamed.RssDao;
import unnamed.RssDaoImpl;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsDatabase_Impl extends NewsDatabase {
    // volatile lets rssDao's unlocked fast path see a fully constructed RssDaoImpl once another
    // thread has published it.
    public volatile RssDaoImpl _rssDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Room compares the version number 1 given here with the stored database version on open;
        // a mismatch leads to migration or, with no migration defined, to destructive recreation.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(final SupportSQLiteDatabase db) {
                // The column types and nullability here must match onValidateSchema: id,
                // create_time and pub_date_time are NOT NULL, and every TEXT column is nullable.
                db.execSQL("CREATE TABLE IF NOT EXISTS `rss` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `serial_id` TEXT, `rss_title` TEXT, `rss_link` TEXT, `link` TEXT, `title` TEXT, `description` TEXT, `pub_date` TEXT, `pub_date_time` INTEGER NOT NULL, `preview_img` TEXT)");
                // This index is also listed in the validation index set, so adding or removing it
                // in only one place makes validation fail.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_rss_id` ON `rss` (`id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the same hash that is passed as the first string to
                // RoomOpenHelper; on open the two are compared to detect a changed schema.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '111ddd7818dd6156bc3e5586c065e273')");
            }

            @Override
            public final void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `rss`");
            }

            @Override
            public final void onPreMigrate(final SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before a migration; this schema declares no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final void onOpen(final SupportSQLiteDatabase db) {
                // The base class's database is set before invalidation tracking starts on that
                // same connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public final void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public final void onCreate(final SupportSQLiteDatabase db) {
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // The capacity of 11 matches the eleven columns added below. Only id has
                // primary-key position 1; every other column uses 0.
                final HashMap<String, TableInfo.Column> _columnsRss = new HashMap<String, TableInfo.Column>(11);
                _columnsRss.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRss.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRss.put("serial_id", new TableInfo.Column("serial_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRss.put("rss_title", new TableInfo.Column("rss_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRss.put("rss_link", new TableInfo.Column("rss_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRss.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRss.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRss.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRss.put("pub_date", new TableInfo.Column("pub_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRss.put("pub_date_time", new TableInfo.Column("pub_date_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRss.put("preview_img", new TableInfo.Column("preview_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRss = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRss = new HashSet<TableInfo.Index>(1);
                _indicesRss.add(new TableInfo.Index("index_rss_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                final TableInfo _infoRss = new TableInfo("rss", _columnsRss, _foreignKeysRss, _indicesRss);
                final TableInfo _existingRss = TableInfo.read(db, "rss");
                // Any difference in columns, types, nullability, key position or indices fails
                // validation, and the message prints both the expected and the found table info.
                if (!_infoRss.equals(_existingRss)) {
                    return new RoomOpenHelper.ValidationResult(false, "rss(com.jalnezo.widget.news.data.entities.RssEntity).\n"
                            + " Expected:\n" + _infoRss + "\n"
                            + " Found:\n" + _existingRss);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "111ddd7818dd6156bc3e5586c065e273", "595c475e7e30423d808aaee786845404");
        // The helper is built from the configuration's name and factory, with the Room callback
        // attached so that create, migrate and open all go through the delegate above.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // rss is the only table observed; the empty shadow-table and view maps mean no FTS or view
        // tables map onto it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "rss");
    }

    @Override
    public final void clearAllTables() {
        // This throws on the main thread, even though NewsDatabase allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `rss`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally, so a failed DELETE is rolled back. The checkpoint
            // runs either way, and VACUUM is skipped while an outer transaction is still open
            // because SQLite cannot vacuum inside a transaction.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // RssDao is registered with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(RssDao.class, Collections.EMPTY_LIST);
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, and NewsDatabase adds no manual ones, so a version
        // change falls back to destructive recreation.
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public final RssDao rssDao() {
        // Double-checked locking: once the DAO is built, the unlocked read returns it quickly, and
        // the check repeated inside synchronized keeps two threads from each creating an
        // RssDaoImpl.
        if (_rssDao != null) {
            return _rssDao;
        } else {
            synchronized(this) {
                if(_rssDao == null) {
                    _rssDao = new RssDaoImpl(this);
                }
                return _rssDao;
            }
        }
    }
}
