/*
 * Room's concrete database for the check-in store. It creates, drops and validates the
 * check_in_item and check_in_log tables, and hands out one lazily built DAO. createOpenHelper
 * wraps a RoomOpenHelper delegate for schema version 2 in the configured SQLite helper factory; on
 * open, the delegate stores the database handle and starts the invalidation tracker for both
 * tables. The identity hash that createAllTables writes is the same one passed to RoomOpenHelper,
 * so a file created here passes the hash check on later opens. clearAllTables empties both tables
 * in one transaction, then checkpoints and compacts the file.
 */
package com.jalnezo.widget.check.in.data.db;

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

import unnamed.CheckInDao;
import unnamed.CheckInDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckInDatabase_Impl extends CheckInDatabase {
  // Cached DAO; it is volatile so a thread reading a non-null value through the unsynchronized
  // check in getCheckInDao sees a fully constructed object.
  public volatile CheckInDaoImpl _checkInDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // The two empty maps give no shadow tables and no views, so only check_in_item and
    // check_in_log are tracked for changes.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "check_in_item","check_in_log");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(
      final DatabaseConfiguration config) {
    // Version 2 here must match the version the migration added in CheckInDatabase reaches;
    // RoomOpenHelper runs migrations when the file's stored version is lower.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase db) {
        // Column types, nullability, the status default and the primary key must agree with
        // onValidateSchema below, or the next open fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `check_in_item` (`uid` TEXT NOT NULL, `title` TEXT, `sub_title` TEXT, `emoji` TEXT, `status` INTEGER NOT NULL DEFAULT 0, `sort` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `finish_time` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // This unique index on uid sits alongside the primary key; validation expects it too, so
        // removing it in one place but not the other breaks opening.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_check_in_item_uid` ON `check_in_item` (`uid`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `check_in_log` (`uid` TEXT NOT NULL, `guid` TEXT, `year` INTEGER NOT NULL, `log` TEXT, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_check_in_log_uid` ON `check_in_log` (`uid`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here must equal the first hash passed to RoomOpenHelper at the end of
        // this delegate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2eec54691f973c5a62c7c3d7844c0754')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase db) {
        // Drops only the two entity tables; room_master_table is left in place, and
        // createAllTables rewrites its row with INSERT OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `check_in_item`");
        db.execSQL("DROP TABLE IF EXISTS `check_in_log`");
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase db) {
        CheckInDatabase_Impl.this.mDatabase = db;
        CheckInDatabase_Impl.this.internalInitInvalidationTracker(db);
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected check_in_item shape from the entity and compares it with what SQLite
        // reports; the first mismatch ends validation, with both descriptions in the message.
        final HashMap<String, TableInfo.Column> _columnsCheckInItem = new HashMap<String, TableInfo.Column>(8);
        // The fourth argument marks uid as the primary key column; every other column passes 0.
        _columnsCheckInItem.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("sub_title", new TableInfo.Column("sub_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("emoji", new TableInfo.Column("emoji", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "0" must match DEFAULT 0 in the CREATE statement; changing the default on
        // one side only makes validation fail.
        _columnsCheckInItem.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("finish_time", new TableInfo.Column("finish_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysCheckInItem = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesCheckInItem = new HashSet<TableInfo.Index>(1);
        _indicesCheckInItem.add(new TableInfo.Index("index_check_in_item_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
        final TableInfo _infoCheckInItem = new TableInfo("check_in_item", _columnsCheckInItem, _foreignKeysCheckInItem, _indicesCheckInItem);
        final TableInfo _existingCheckInItem = TableInfo.read(db, "check_in_item");
        if (!_infoCheckInItem.equals(_existingCheckInItem)) {
          return new RoomOpenHelper.ValidationResult(false, "check_in_item(com.jalnezo.widget.check.in.data.db.entities.CheckInItem).\n"
                  + " Expected:\n" + _infoCheckInItem + "\n"
                  + " Found:\n" + _existingCheckInItem);
        }
        // The same check for check_in_log; it runs only after check_in_item has passed.
        final HashMap<String, TableInfo.Column> _columnsCheckInLog = new HashMap<String, TableInfo.Column>(4);
        _columnsCheckInLog.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInLog.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInLog.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInLog.put("log", new TableInfo.Column("log", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysCheckInLog = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesCheckInLog = new HashSet<TableInfo.Index>(1);
        _indicesCheckInLog.add(new TableInfo.Index("index_check_in_log_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
        final TableInfo _infoCheckInLog = new TableInfo("check_in_log", _columnsCheckInLog, _foreignKeysCheckInLog, _indicesCheckInLog);
        final TableInfo _existingCheckInLog = TableInfo.read(db, "check_in_log");
        if (!_infoCheckInLog.equals(_existingCheckInLog)) {
          return new RoomOpenHelper.ValidationResult(false, "check_in_log(com.jalnezo.widget.check.in.data.db.entities.CheckInLog).\n"
                  + " Expected:\n" + _infoCheckInLog + "\n"
                  + " Found:\n" + _existingCheckInLog);
        }
        // Both tables matched, so the open proceeds with no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2eec54691f973c5a62c7c3d7844c0754", "d5892bb2dba94af8ce4b15b472a5193d");
    // Wraps the delegate in a helper configuration named after the database file, so the factory's
    // helper calls back into the delegate on create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared; the version 1 to 2 step comes from the migration added in
    // CheckInDatabase.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `check_in_item`");
      _db.execSQL("DELETE FROM `check_in_log`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is forced and its cursor closed. VACUUM
      // runs only when no outer transaction is still open, because SQLite refuses VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty list, so it needs no type converters.
    _typeConvertersMap.put(CheckInDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final CheckInDao getCheckInDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each creating one.
    if (_checkInDao != null) {
      return _checkInDao;
    } else {
      synchronized(this) {
        if(_checkInDao == null) {
          _checkInDao = new CheckInDaoImpl(this);
        }
        return _checkInDao;
      }
    }
  }
}
