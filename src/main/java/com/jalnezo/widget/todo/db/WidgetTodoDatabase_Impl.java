/*
 * Implements WidgetTodoDatabase on top of Room. createOpenHelper builds a RoomOpenHelper delegate
 * for schema version 2. The delegate creates both tables on a fresh file and drops them when Room
 * resets the store. Each time the file opens, it compares the schema on disk with the expected
 * table descriptions, then records the open handle and starts change tracking. Each DAO getter
 * creates one implementation per database object on first use and returns that cached object
 * afterwards. createInvalidationTracker lists both tables so that observers are told when either
 * one changes.
 */
package com.jalnezo.widget.todo.db;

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

import unnamed.QuadrantTodoDao;
import unnamed.QuadrantTodoDao_Impl;
import unnamed.TodoItemDao;
import unnamed.TodoItemDao_Impl;

public final class WidgetTodoDatabase_Impl extends WidgetTodoDatabase {
  /**
   * Volatile so that a DAO assigned inside the synchronized block is seen fully built by threads
   * that read the field on the lock-free path.
   */
  public volatile TodoItemDao_Impl cachedTodoItemDao;

  public volatile QuadrantTodoDao_Impl cachedQuadrantTodoDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The version 2 here is the same version that MIGRATION_1_2 upgrades to. The two hash strings
    // passed after the delegate let Room check whether the identity stored in the file matches
    // this schema.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `todo_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serial_id` TEXT, `title` TEXT, `status` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER NOT NULL, `calendar_time` INTEGER NOT NULL, `finish_time` INTEGER NOT NULL DEFAULT 0)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_todo_item_id` ON `todo_item` (`id`)");
        // Matches what MIGRATION_1_2 creates, so a fresh version 2 install and an upgraded one end
        // up with the same quadrant_todo table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quadrant_todo` (`id` TEXT NOT NULL, `widget_serial_id` TEXT NOT NULL, `title` TEXT NOT NULL, `status` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER NOT NULL DEFAULT 0, `update_time` INTEGER NOT NULL DEFAULT 0, `quadrant` INTEGER NOT NULL DEFAULT 0, `list_sort` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_quadrant_todo_id` ON `quadrant_todo` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 of room_master_table stores the identity hash, the same string passed to
        // RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c64ce154c329aa7ab2cfe8cd9615809')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room resets the database. Only the two entity tables are dropped here.
        _db.execSQL("DROP TABLE IF EXISTS `todo_item`");
        _db.execSQL("DROP TABLE IF EXISTS `quadrant_todo`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open handle in RoomDatabase's field and sets up the invalidation tracker on
        // it, so later writes can notify observers of the two tables.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration and removes Room's full-text-search sync triggers so migration
        // SQL does not fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file. At the first mismatch it returns a failed result that names the table
      // and its entity class and prints both descriptions.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
        final HashMap<String, TableInfo.Column> _columnsTodoItem = new HashMap<String, TableInfo.Column>(7);
        _columnsTodoItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodoItem.put("serial_id", new TableInfo.Column("serial_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodoItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodoItem.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTodoItem.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodoItem.put("calendar_time", new TableInfo.Column("calendar_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodoItem.put("finish_time", new TableInfo.Column("finish_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTodoItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTodoItem = new HashSet<TableInfo.Index>(1);
        _indicesTodoItem.add(new TableInfo.Index("index_todo_item_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoTodoItem = new TableInfo("todo_item", _columnsTodoItem, _foreignKeysTodoItem, _indicesTodoItem);
        final TableInfo _existingTodoItem = TableInfo.read(_db, "todo_item");
        if (!_infoTodoItem.equals(_existingTodoItem)) {
          return new RoomOpenHelper.ValidationResult(false, "todo_item(com.jalnezo.widget.todo.db.entities.ToDoItem).\n"
                  + " Expected:\n" + _infoTodoItem + "\n"
                  + " Found:\n" + _existingTodoItem);
        }
        final HashMap<String, TableInfo.Column> _columnsQuadrantTodo = new HashMap<String, TableInfo.Column>(8);
        _columnsQuadrantTodo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuadrantTodo.put("widget_serial_id", new TableInfo.Column("widget_serial_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuadrantTodo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuadrantTodo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsQuadrantTodo.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsQuadrantTodo.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsQuadrantTodo.put("quadrant", new TableInfo.Column("quadrant", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsQuadrantTodo.put("list_sort", new TableInfo.Column("list_sort", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuadrantTodo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuadrantTodo = new HashSet<TableInfo.Index>(1);
        _indicesQuadrantTodo.add(new TableInfo.Index("index_quadrant_todo_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoQuadrantTodo = new TableInfo("quadrant_todo", _columnsQuadrantTodo, _foreignKeysQuadrantTodo, _indicesQuadrantTodo);
        final TableInfo _existingQuadrantTodo = TableInfo.read(_db, "quadrant_todo");
        if (!_infoQuadrantTodo.equals(_existingQuadrantTodo)) {
          return new RoomOpenHelper.ValidationResult(false, "quadrant_todo(com.jalnezo.widget.todo.db.entities.QuadrantTodoEntity).\n"
                  + " Expected:\n" + _infoQuadrantTodo + "\n"
                  + " Found:\n" + _existingQuadrantTodo);
        }
        // Reached only when both tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9c64ce154c329aa7ab2cfe8cd9615809", "53291b2f3a366ba8b2a950c7a5f35714");
    // Passes the RoomOpenHelper to the platform helper as its callback, so SQLite's create,
    // upgrade and open events run the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no views or full-text shadow tables, so both maps stay empty and only the two
    // named tables are observed.
    final HashMap<String, String> _viewTables = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _viewTables, _shadowTablesMap, "todo_item","quadrant_todo");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Both DAOs map to empty lists because neither needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(QuadrantTodoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TodoItemDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty because there are no auto-migrations; the version 1 to 2 upgrade comes only from
    // addMigrations.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so Room adds no automatic migrations.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public void clearAllTables() {
    // Calls RoomDatabase's main-thread check before touching any data.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Deletes the rows of both tables in a single transaction, so either both are emptied or
      // neither is. endTransaction in the finally block ends the transaction without success if a
      // delete throws. The tables themselves stay in place.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `todo_item`");
      _db.execSQL("DELETE FROM `quadrant_todo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public TodoItemDao todoItemDao() {
    if (cachedTodoItemDao != null) {
      return cachedTodoItemDao;
    } else {
      synchronized(this) {
        if(cachedTodoItemDao == null) {
          cachedTodoItemDao = new TodoItemDao_Impl(this);
        }
        return cachedTodoItemDao;
      }
    }
  }

  @Override
  public QuadrantTodoDao quadrantTodoDao() {
    if (cachedQuadrantTodoDao != null) {
      return cachedQuadrantTodoDao;
    } else {
      synchronized(this) {
        if(cachedQuadrantTodoDao == null) {
          cachedQuadrantTodoDao = new QuadrantTodoDao_Impl(this);
        }
        return cachedQuadrantTodoDao;
      }
    }
  }
}
