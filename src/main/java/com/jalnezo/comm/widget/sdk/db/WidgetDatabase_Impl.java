/*
 * Implements WidgetDatabase for Room. createOpenHelper wires a delegate that creates, drops and
 * validates the four tables and hands the opened connection to the invalidation tracker.
 * createInvalidationTracker watches those same tables, and clearAllTables empties them. Each of
 * the three DAO getters builds its object on the first call and caches it in a volatile field, so
 * every caller shares one per database. The table definitions are repeated in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so a schema
 * change has to be made in all of them together with the identity hash.
 */
package com.jalnezo.comm.widget.sdk.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.RecordStore;
import unnamed.WidgetRecordStore;
import unnamed.WidgetRecordStoreImpl;
import unnamed.WidgetStyleDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetDatabase_Impl extends WidgetDatabase {
  // volatile so the unlocked first read in widgetDao sees a fully built object published by
  // another thread.
  public volatile WidgetDao widgetDao;

  public volatile WidgetRecordStoreImpl recordStore;

  public volatile WidgetStyleDaoImpl styleDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate for schema version 3; createAllTables runs only for a fresh file, while older files
    // go through MigrationV1ToV2 and MigrationV2ToV3 and then onValidateSchema.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // serial_id is the only nullable column here, and id is assigned by AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `widget_mapping` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `system_widget_id` INTEGER NOT NULL, `widget_id` INTEGER NOT NULL, `serial_id` TEXT, `bind_widget` INTEGER NOT NULL, `sys_widget_max_height` INTEGER NOT NULL DEFAULT 0, `sys_widget_max_width` INTEGER NOT NULL DEFAULT 0, `sys_widget_min_height` INTEGER NOT NULL DEFAULT 0, `sys_widget_min_width` INTEGER NOT NULL DEFAULT 0)");
        // A non-unique index serves the lookups by serial_id in queryMappings and deleteUnused.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_widget_mapping_serial_id` ON `widget_mapping` (`serial_id`)");
        // A single-column primary key on widget_serial_id gives the conflict that saveTrialInfo's
        // "insert or replace" resolves.
        db.execSQL("CREATE TABLE IF NOT EXISTS `widget_favorite` (`widget_serial_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `widget_id` INTEGER NOT NULL, PRIMARY KEY(`widget_serial_id`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_widget_favorite_widget_serial_id` ON `widget_favorite` (`widget_serial_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `widget_style` (`serial_id` TEXT NOT NULL, `key` TEXT, PRIMARY KEY(`serial_id`))");
        // The composite key allows one value per key in each store.
        db.execSQL("CREATE TABLE IF NOT EXISTS `widget_store` (`store_id` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`store_id`, `key`))");
        // Room compares the stored identity hash on open to notice a schema change that has no
        // version bump.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c74f2d2886ddbd46e9353f1a1734d7b4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the four entity tables are dropped; room_master_table is left alone.
        db.execSQL("DROP TABLE IF EXISTS `widget_mapping`");
        db.execSQL("DROP TABLE IF EXISTS `widget_favorite`");
        db.execSQL("DROP TABLE IF EXISTS `widget_style`");
        db.execSQL("DROP TABLE IF EXISTS `widget_store`");
      }

      // No seed rows, so a new file starts with empty tables.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {

      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is kept before the tracker starts, since the tracker works on this opened
        // database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Arguments after the name: SQL type, not-null flag, primary key position, default value,
        // where the column was defined.
        final HashMap<String, TableInfo.Column> _columnsWidgetMapping = new HashMap<String, TableInfo.Column>(11);
        // Primary key position 1, so id alone is the key.
        _columnsWidgetMapping.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetMapping.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetMapping.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetMapping.put("system_widget_id", new TableInfo.Column("system_widget_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetMapping.put("widget_id", new TableInfo.Column("widget_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Not-null is false here to match the nullable serial_id column.
        _columnsWidgetMapping.put("serial_id", new TableInfo.Column("serial_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetMapping.put("bind_widget", new TableInfo.Column("bind_widget", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "0" matches MigrationV1ToV2, which adds these four columns.
        _columnsWidgetMapping.put("sys_widget_max_height", new TableInfo.Column("sys_widget_max_height", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetMapping.put("sys_widget_max_width", new TableInfo.Column("sys_widget_max_width", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetMapping.put("sys_widget_min_height", new TableInfo.Column("sys_widget_min_height", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetMapping.put("sys_widget_min_width", new TableInfo.Column("sys_widget_min_width", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.Index> _indicesWidgetMapping = new HashSet<TableInfo.Index>(1);
        // Arguments: index name, unique flag, columns, sort orders.
        _indicesWidgetMapping.add(new TableInfo.Index("index_widget_mapping_serial_id", false, Arrays.asList("serial_id"), Arrays.asList("ASC")));
        // Validation stops at the first table that does not match, and later tables are not
        // checked.
        RoomOpenHelper.ValidationResult _result = validate(db, new TableInfo("widget_mapping", _columnsWidgetMapping, new HashSet<TableInfo.ForeignKey>(0), _indicesWidgetMapping));
        if (!_result.isValid) {
          return _result;
        }
        // Matches the table that MigrationV2ToV3 creates.
        final HashMap<String, TableInfo.Column> _columnsWidgetFavorite = new HashMap<String, TableInfo.Column>(4);
        _columnsWidgetFavorite.put("widget_serial_id", new TableInfo.Column("widget_serial_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetFavorite.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetFavorite.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetFavorite.put("widget_id", new TableInfo.Column("widget_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.Index> _indicesWidgetFavorite = new HashSet<TableInfo.Index>(1);
        // Here the unique flag is true, matching the unique index in createAllTables.
        _indicesWidgetFavorite.add(new TableInfo.Index("index_widget_favorite_widget_serial_id", true, Arrays.asList("widget_serial_id"), Arrays.asList("ASC")));
        _result = validate(db, new TableInfo("widget_favorite", _columnsWidgetFavorite, new HashSet<TableInfo.ForeignKey>(0), _indicesWidgetFavorite));
        if (!_result.isValid) {
          return _result;
        }
        final HashMap<String, TableInfo.Column> _columnsWidgetStyle = new HashMap<String, TableInfo.Column>(2);
        _columnsWidgetStyle.put("serial_id", new TableInfo.Column("serial_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetStyle.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _result = validate(db, new TableInfo("widget_style", _columnsWidgetStyle, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)));
        if (!_result.isValid) {
          return _result;
        }
        final HashMap<String, TableInfo.Column> _columnsWidgetStore = new HashMap<String, TableInfo.Column>(3);
        _columnsWidgetStore.put("store_id", new TableInfo.Column("store_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 makes key the second part of the (store_id, key) primary key.
        _columnsWidgetStore.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetStore.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        return validate(db, new TableInfo("widget_store", _columnsWidgetStore, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)));
      }

      // Each expected TableInfo must equal what is read from the file; any difference fails the
      // open with both versions in the message.
      private RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, TableInfo expected) {
        final TableInfo _existing = TableInfo.read(db, expected.name);
        // Columns, foreign keys and indices must all be equal for the table to pass.
        if (!expected.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, expected.name + ".\n"
                  + " Expected:\n" + expected + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c74f2d2886ddbd46e9353f1a1734d7b4", "c74f2d2886ddbd46e9353f1a1734d7b4");
    // The callback is the RoomOpenHelper, so create, upgrade and open events reach the delegate
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openHelper)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so only the four named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "widget_mapping","widget_favorite","widget_style","widget_store");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes commit or roll back together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `widget_mapping`");
      _db.execSQL("DELETE FROM `widget_favorite`");
      _db.execSQL("DELETE FROM `widget_style`");
      _db.execSQL("DELETE FROM `widget_store`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint first moves pending pages into the main file, and VACUUM runs only
      // outside a transaction because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // None of the three DAOs needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    final List<Class<?>> _emptyConverters = Collections.emptyList();
    _typeConvertersMap.put(WidgetDao.class, _emptyConverters);
    _typeConvertersMap.put(WidgetRecordStore.class, _emptyConverters);
    _typeConvertersMap.put(RecordStore.class, _emptyConverters);
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist; every upgrade goes through the ones AppWidgetCenter adds.
    return Arrays.asList(new Migration[0]);
  }

  // Double-checked lazy creation, as in AppDatabase_Impl.
  @Override
  public WidgetDao widgetDao() {
    if (widgetDao != null) {
      return widgetDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null still create only one
        // WidgetDao.
        if(widgetDao == null) {
          widgetDao = new WidgetDao(this);
        }
        return widgetDao;
      }
    }
  }

  @Override
  public WidgetRecordStore recordStore() {
    // Same locking pattern as widgetDao, for the record store.
    if (recordStore != null) {
      return recordStore;
    } else {
      synchronized(this) {
        if(recordStore == null) {
          recordStore = new WidgetRecordStoreImpl(this);
        }
        return recordStore;
      }
    }
  }

  @Override
  public RecordStore styleDao() {
    // Same locking pattern as widgetDao, for the style DAO.
    if (styleDao != null) {
      return styleDao;
    } else {
      synchronized(this) {
        if(styleDao == null) {
          styleDao = new WidgetStyleDaoImpl(this);
        }
        return styleDao;
      }
    }
  }
}
