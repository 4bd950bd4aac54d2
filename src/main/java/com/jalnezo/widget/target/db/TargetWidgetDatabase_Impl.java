/*
 * Supplies the concrete schema, open helper, invalidation tracker and DAO accessors for
 * TargetWidgetDatabase. createOpenHelper hands Room a delegate that creates, drops and validates
 * both tables at version 1. Room calls createAllTables on a fresh file, dropAllTables on a
 * destructive migration and onValidateSchema to compare the tables on disk with the expected
 * layout. The DAOs are created lazily, one per database object, and share its connection and
 * transactions.
 */
package com.jalnezo.widget.target.db;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class TargetWidgetDatabase_Impl extends TargetWidgetDatabase {
  // volatile lets the unlocked first check in targetDao see a DAO published by another thread.
  public volatile TargetDao _targetDao;

  public volatile TargetLogDao _targetLogDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version, matching version = 1 on
    // TargetWidgetDatabase.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // id is the TEXT primary key, and target_num and create_time are NOT NULL. Neither table
        // declares a foreign key, so the database does not remove log rows along with their
        // target.
        db.execSQL("CREATE TABLE IF NOT EXISTS `target_item` (`id` TEXT NOT NULL, `widget_serial_id` TEXT, `title` TEXT, `target_num` INTEGER NOT NULL, `unit` TEXT, `encourage` TEXT, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `target_item_log` (`id` TEXT NOT NULL, `target_id` TEXT, `widget_serial_id` TEXT, `add_num` INTEGER NOT NULL, `remark` TEXT, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity string written here is the same one passed to RoomOpenHelper below. Room
        // compares the two when it opens an existing file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1c7d0e3f2a4c6e8a9b0d1f2e3c4a5b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Runs when a destructive migration rebuilds the schema, removing both tables and all
        // their rows.
        db.execSQL("DROP TABLE IF EXISTS `target_item`");
        db.execSQL("DROP TABLE IF EXISTS `target_item_log`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the opened connection and starts the invalidation tracker on it, so observers of
        // either table receive change notifications.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsTargetItem = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, type, NOT NULL flag, primary key position, default and
        // origin. For example, id is TEXT, NOT NULL and first in the key, while widget_serial_id
        // is nullable with position 0.
        _columnsTargetItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetItem.put("widget_serial_id", new TableInfo.Column("widget_serial_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetItem.put("target_num", new TableInfo.Column("target_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetItem.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetItem.put("encourage", new TableInfo.Column("encourage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetItem.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        RoomOpenHelper.ValidationResult _result = validate(db, new TableInfo("target_item", _columnsTargetItem, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)));
        // The log table is checked only when target_item matches, and the first mismatch is
        // returned as is.
        if (!_result.isValid) {
          return _result;
        }
        final HashMap<String, TableInfo.Column> _columnsTargetItemLog = new HashMap<String, TableInfo.Column>(6);
        _columnsTargetItemLog.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetItemLog.put("target_id", new TableInfo.Column("target_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetItemLog.put("widget_serial_id", new TableInfo.Column("widget_serial_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetItemLog.put("add_num", new TableInfo.Column("add_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetItemLog.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetItemLog.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        return validate(db, new TableInfo("target_item_log", _columnsTargetItemLog, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)));
      }

      private RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, TableInfo expected) {
        // Reads the live table from the file. Any difference in columns, key, indexes or foreign
        // keys fails validation, and the message shows both forms.
        final TableInfo _existing = TableInfo.read(db, expected.name);
        if (!expected.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, expected.name + ".\n"
                  + " Expected:\n" + expected + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b1c7d0e3f2a4c6e8a9b0d1f2e3c4a5b", "5b1c7d0e3f2a4c6e8a9b0d1f2e3c4a5b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openHelper)
        .build();
    // The factory in config builds the underlying helper, using the database name from config and
    // this RoomOpenHelper as its callback.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are mapped. The two names are the tables whose writes the tracker
    // reports.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "target_item", "target_item_log");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both DELETEs share one transaction, so either both tables are emptied or neither is.
      _db.execSQL("DELETE FROM `target_item`");
      _db.execSQL("DELETE FROM `target_item_log`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages back, and VACUUM
      // then reclaims space. VACUUM is skipped while a transaction is still open, because SQLite
      // refuses it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TargetDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TargetLogDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no automatic migrations, so a version change falls to
    // fallbackToDestructiveMigration.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public TargetDao targetDao() {
    // Returns without locking once the DAO exists. The synchronized block rechecks, so two threads
    // racing here build only one TargetDao_Impl.
    if (_targetDao != null) {
      return _targetDao;
    } else {
      synchronized(this) {
        if(_targetDao == null) {
          _targetDao = new TargetDao_Impl(this);
        }
        return _targetDao;
      }
    }
  }

  @Override
  public TargetLogDao logDao() {
    // Uses the same double-checked creation as targetDao, giving one TargetLogDao_Impl per
    // database object.
    if (_targetLogDao != null) {
      return _targetLogDao;
    } else {
      synchronized(this) {
        if(_targetLogDao == null) {
          _targetLogDao = new TargetLogDao_Impl(this);
        }
        return _targetLogDao;
      }
    }
  }
}
