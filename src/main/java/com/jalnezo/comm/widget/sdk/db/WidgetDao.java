/*
 * Runs hand-written SQL for the widget_mapping, widget_favorite, widget_style and widget_store
 * tables. Writes go through execute, which compiles a fresh statement, binds its arguments with
 * bind and closes it. Reads go through query with a row reader, readMappings or readFavorites,
 * that maps columns by name. deleteFavorite is the one method that reuses a prepared statement,
 * which is built once in the constructor. Every path first calls assertNotSuspendingTransaction,
 * and renameSerialId wraps its four updates in one transaction.
 */
package com.jalnezo.comm.widget.sdk.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import unnamed.DeleteStatement;
import unnamed.GlobalStore;
import unnamed.TrialInfo;
import unnamed.WidgetMappingRecord;

/**
 * Room DAO of widget_mapping (which widget each launcher slot shows) and widget_favorite (the
 * saved widgets, whose create time starts their trial).
 */
public final class WidgetDao {
  private final RoomDatabase __db;

  private final DeleteStatement __preparedStmtOfDeleteFavorite;

  public WidgetDao(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused by deleteFavorite through fetch and recycle.
    this.__preparedStmtOfDeleteFavorite = new DeleteStatement(__db, 2);
  }

  public void insertMapping(WidgetMappingRecord record) {
    // id is left out, so AUTOINCREMENT assigns it; the boolean is stored in bind_widget as 1 or 0
    // because bind accepts only strings and numbers.
    execute("insert into widget_mapping(create_time, update_time, system_widget_id, widget_id, serial_id, bind_widget, "
            + "sys_widget_max_height, sys_widget_max_width, sys_widget_min_height, sys_widget_min_width) values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        record.createTime, record.updateTime, record.systemWidgetId, record.widgetId, record.serialId,
        record.isMiuiWidget ? 1 : 0, record.maxHeight, record.maxWidth, record.minHeight, record.minWidth);
  }

  public void updateMapping(WidgetMappingRecord record) {
    // Matches on record.id and leaves create_time unchanged, so the record must come from a row
    // read back by readMappings; with any other id no row changes.
    execute("update widget_mapping set update_time = ?, system_widget_id = ?, widget_id = ?, serial_id = ?, bind_widget = ?, "
            + "sys_widget_max_height = ?, sys_widget_max_width = ?, sys_widget_min_height = ?, sys_widget_min_width = ? where id = ?",
        record.updateTime, record.systemWidgetId, record.widgetId, record.serialId, record.isMiuiWidget ? 1 : 0,
        record.maxHeight, record.maxWidth, record.minHeight, record.minWidth, record.id);
  }

  public void deleteMapping(int systemWidgetId) {
    execute("delete from widget_mapping where system_widget_id = ?", systemWidgetId);
  }

  public WidgetMappingRecord getMapping(int systemWidgetId) {
    List<WidgetMappingRecord> list = readMappings("select * from widget_mapping where system_widget_id = ?", systemWidgetId);
    // Returns the first matching row, or null when the slot has no mapping.
    return list.isEmpty() ? null : list.get(0);
  }

  public List<WidgetMappingRecord> queryMappings(String serialId) {
    return readMappings("select * from widget_mapping where serial_id = ?", serialId);
  }

  public ArrayList<WidgetMappingRecord> queryAll() {
    return readMappings("select * from widget_mapping");
  }

  /**
   * Moves a widget's mapping, style, store and favorite from one serial id to another.
   */
  public void renameSerialId(int systemWidgetId, String oldSerialId, String newSerialId) {
    __db.beginTransaction();
    try {
      // Only the row of this slot moves; other mappings still holding oldSerialId keep it.
      execute("update widget_mapping set serial_id = ? where system_widget_id = ?", newSerialId, systemWidgetId);
      // With "or replace", a row already under newSerialId is removed and the moved row takes its
      // place; in widget_store that happens per key, since the key is (store_id, key).
      execute("update or replace widget_style set serial_id = ? where serial_id = ?", newSerialId, oldSerialId);
      execute("update or replace widget_store set store_id = ? where store_id = ?", newSerialId, oldSerialId);
      execute("update or replace widget_favorite set widget_serial_id = ? where widget_serial_id = ?", newSerialId, oldSerialId);
      __db.setTransactionSuccessful();
    } finally {
      // If any update throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // all four tables together.
      __db.endTransaction();
    }
  }

  /**
   * Drops the styles and stores of serial ids that are neither saved nor on the launcher.
   */
  public void deleteUnused() {
    // A style row survives if its serial id is either saved as a favorite or shown in a launcher
    // slot.
    execute("delete from widget_style where serial_id not in (select widget_serial_id from widget_favorite)"
        + " and serial_id not in (select serial_id from widget_mapping)");
    // The global store's rows are kept even though no favorite or mapping names them.
    execute("delete from widget_store where store_id not in (select widget_serial_id from widget_favorite)"
        + " and store_id not in (select serial_id from widget_mapping) and store_id != ?", GlobalStore.STORE_ID);
  }

  public void saveTrialInfo(TrialInfo info) {
    // widget_serial_id is the primary key, so saving the same serial id again replaces the row,
    // and create_time then takes the new info.startTime.
    execute("insert or replace into widget_favorite(widget_serial_id, create_time, update_time, widget_id) values(?, ?, ?, ?)",
        info.serialId, info.startTime, info.updateTime, info.widgetId);
  }

  public TrialInfo getTrialInfo(String serialId) {
    List<TrialInfo> list = readFavorites("select * from widget_favorite where widget_serial_id = ?", serialId);
    return list.isEmpty() ? null : list.get(0);
  }

  public List<TrialInfo> getAllTrialInfo() {
    // Newest trial first.
    return readFavorites("select * from widget_favorite order by create_time desc");
  }

  /**
   * Same list as getAllTrialInfo.
   */
  public List<TrialInfo> listAll() {
    return getAllTrialInfo();
  }

  public void deleteFavorite(String serialId) {
    __db.assertNotSuspendingTransaction();
    // The cached statement takes serialId as its single argument.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavorite.fetch();
    _stmt.bindString(1, serialId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is returned for reuse even when the delete throws.
      __preparedStmtOfDeleteFavorite.recycle(_stmt);
    }
  }

  private void execute(String sql, Object... args) {
    __db.assertNotSuspendingTransaction();
    // A new statement for each call; closing it in finally, and ignoring errors from close, lets
    // an error from the update pass through unchanged.
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    try {
      bind(_stmt, args);
      _stmt.executeUpdateDelete();
    } finally {
      try {
        _stmt.close();
      } catch (Exception ignored) {
      }
    }
  }

  private ArrayList<WidgetMappingRecord> readMappings(String sql, Object... args) {
    return query(sql, _cursor -> {
      WidgetMappingRecord _item = new WidgetMappingRecord();
      // Columns are looked up by name, so the column order of "select *" does not matter; a
      // missing column throws.
      _item.id = _cursor.getInt(_cursor.getColumnIndexOrThrow("id"));
      _item.createTime = _cursor.getLong(_cursor.getColumnIndexOrThrow("create_time"));
      _item.updateTime = _cursor.getLong(_cursor.getColumnIndexOrThrow("update_time"));
      _item.systemWidgetId = _cursor.getInt(_cursor.getColumnIndexOrThrow("system_widget_id"));
      _item.widgetId = _cursor.getInt(_cursor.getColumnIndexOrThrow("widget_id"));
      _item.serialId = _cursor.getString(_cursor.getColumnIndexOrThrow("serial_id"));
      // Any non-zero value reads as true.
      _item.isMiuiWidget = _cursor.getInt(_cursor.getColumnIndexOrThrow("bind_widget")) != 0;
      _item.maxHeight = _cursor.getInt(_cursor.getColumnIndexOrThrow("sys_widget_max_height"));
      _item.maxWidth = _cursor.getInt(_cursor.getColumnIndexOrThrow("sys_widget_max_width"));
      _item.minHeight = _cursor.getInt(_cursor.getColumnIndexOrThrow("sys_widget_min_height"));
      _item.minWidth = _cursor.getInt(_cursor.getColumnIndexOrThrow("sys_widget_min_width"));
      return _item;
    }, args);
  }

  private ArrayList<TrialInfo> readFavorites(String sql, Object... args) {
    return query(sql, _cursor -> {
      TrialInfo _item = new TrialInfo();
      _item.serialId = _cursor.getString(_cursor.getColumnIndexOrThrow("widget_serial_id"));
      _item.startTime = _cursor.getLong(_cursor.getColumnIndexOrThrow("create_time"));
      _item.updateTime = _cursor.getLong(_cursor.getColumnIndexOrThrow("update_time"));
      _item.widgetId = _cursor.getInt(_cursor.getColumnIndexOrThrow("widget_id"));
      return _item;
    }, args);
  }

  private <T> ArrayList<T> query(String sql, Function<Cursor, T> reader, Object... args) {
    __db.assertNotSuspendingTransaction();
    // The query reserves one bind slot per argument and is released in finally so Room can reuse
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    bind(_statement, args);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The cursor count sizes the list up front.
      final ArrayList<T> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(reader.apply(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Placeholders are 1-based, so args[0] binds to index 1. Null binds as NULL and a String as
   * text. Anything else is cast to Number and bound as a long: for example, int 5 becomes 5L. A
   * boolean or any other type throws ClassCastException.
   */
  private static void bind(SupportSQLiteProgram program, Object[] args) {
    for (int i = 0; i < args.length; i++) {
      Object arg = args[i];
      if (arg == null) {
        program.bindNull(i + 1);
      } else if (arg instanceof String) {
        program.bindString(i + 1, (String) arg);
      } else {
        program.bindLong(i + 1, ((Number) arg).longValue());
      }
    }
  }
}
