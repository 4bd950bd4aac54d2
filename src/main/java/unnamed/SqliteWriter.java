package unnamed;

import android.database.Cursor;
import android.database.SQLException;

import androidx.annotation.RequiresApi;

import java.io.Closeable;

/**
 * An interface to provide a more common method set for interacting with underlying SQLite
 * Databases.
 */
public interface SqliteWriter extends Closeable {
  SqlStatement compileStatement(String sql);

  void beginTransaction();

  void endTransaction();

  void setTransactionSuccessful();

  Cursor query(Labeled query);

  Cursor rawQuery(String sql);

  void execSQL(String sql) throws SQLException;

  boolean isOpen();

  boolean isDbLockedByCurrentThread();

  void inTransaction();

  /**
   * Callers must check the SDK level before calling; the annotation makes lint flag uses below API
   * 16.
   */
  @RequiresApi(api = 16)
  boolean isWriteAheadLoggingEnabled();
}
