/*
 * Data access for the widget_search_history table through one RoomDatabase. Reads acquire a
 * RoomSQLiteQuery, run it, map rows into SearchHistoryEntity objects, and close the cursor and
 * release the query in finally. Inserts, deletes and clearing go through helper objects built in
 * the constructor on the same database, inside a transaction that commits only if the helper call
 * returns normally. Every method first asserts it is not inside a suspending transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnezo.comm.widget.global.db.AppDatabase;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SearchHistoryDao2 extends SearchHistoryDao {
    /**
     * Shared by all queries; each of the three helpers is built on this same database.
     */
    public final RoomDatabase database;
    public final SearchHistoryInsertAdapter insertAdapter;
    public final SearchHistoryDeleteAdapter deleteAdapter;
    public final SearchHistoryClearer clearer;

    public SearchHistoryDao2(AppDatabase appDatabase) {
        database = appDatabase;
        insertAdapter = new SearchHistoryInsertAdapter(appDatabase);
        deleteAdapter = new SearchHistoryDeleteAdapter(appDatabase);
        new AtomicBoolean(false);
        clearer = new SearchHistoryClearer(appDatabase);
    }

    @Override
    public final int count2() {
        // Queries come from a pool; the release in finally returns this one for reuse even if the
        // read throws.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select count(*) from widget_search_history", 0);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(statement);
        try {
            // count(*) yields one row; if moveToFirst still fails, 0 is returned.
            int i = query.moveToFirst() ? query.getInt(0) : 0;
            return i;
        } finally {
            query.close();
            statement.release();
        }
    }

    @Override
    public final void update(SearchHistoryEntity searchHistoryEntity) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // Saves through insertAdapter inside a transaction, so a failure rolls back instead of
            // committing partially.
            this.insertAdapter.insert(searchHistoryEntity);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void clear() {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after endTransaction, so the
        // statement goes back to the clearer even when the delete throws.
        SupportSQLiteStatement acquire = this.clearer.acquire();
        roomDatabase.beginTransaction();
        try {
            // The affected-row count is discarded.
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            this.clearer.release(acquire);
        }
    }

    @Override
    public final ArrayList getAll() {
        // Newest first: a row with create_time 200 comes before one with 100.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from widget_search_history order by create_time desc", 0);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(statement);
        try {
            // Indexes are looked up by column name once, so the mapping does not depend on the
            // column order of select *.
            int idIndex = CursorUtil.getColumnIndex(query, "id");
            int createTimeIndex = CursorUtil.getColumnIndex(query, "create_time");
            int textIndex = CursorUtil.getColumnIndex(query, "text");
            // The list is sized from the row count; an empty table yields an empty list, not null.
            ArrayList<SearchHistoryEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity();
                searchHistoryEntity.id = query.getLong(idIndex);
                searchHistoryEntity.createTime = query.getLong(createTimeIndex);
                // text is nullable; checking isNull keeps a SQL NULL as a null field.
                if (query.isNull(textIndex)) {
                    searchHistoryEntity.text = null;
                } else {
                    searchHistoryEntity.text = query.getString(textIndex);
                }
                arrayList.add(searchHistoryEntity);
            }
            return arrayList;
        } finally {
            query.close();
            statement.release();
        }
    }

    @Override
    public final SearchHistoryEntity findByName(String str) {
        // Binding null makes the condition text = NULL, which matches no rows in SQL, so
        // findByName(null) returns null.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from widget_search_history where text =?", 1);
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(statement);
        try {
            int idIndex = CursorUtil.getColumnIndex(query, "id");
            int createTimeIndex = CursorUtil.getColumnIndex(query, "create_time");
            int textIndex = CursorUtil.getColumnIndex(query, "text");
            SearchHistoryEntity searchHistoryEntity = null;
            // Only the first matching row is mapped; further rows with the same text are ignored,
            // and no match returns null.
            if (query.moveToFirst()) {
                searchHistoryEntity = new SearchHistoryEntity();
                searchHistoryEntity.id = query.getLong(idIndex);
                searchHistoryEntity.createTime = query.getLong(createTimeIndex);
                if (query.isNull(textIndex)) {
                    searchHistoryEntity.text = null;
                } else {
                    searchHistoryEntity.text = query.getString(textIndex);
                }
            }
            return searchHistoryEntity;
        } finally {
            query.close();
            statement.release();
        }
    }

    @Override
    public final ArrayList findAllByType(int i) {
        // Returns the i oldest entries: with i = 3 the three smallest create_time values come
        // back, ascending. In SQLite a negative limit means no limit, so every row is returned.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from widget_search_history order by create_time asc limit ?", 1);
        statement.bindLong(1, i);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(statement);
        try {
            int idIndex = CursorUtil.getColumnIndex(query, "id");
            int createTimeIndex = CursorUtil.getColumnIndex(query, "create_time");
            int textIndex = CursorUtil.getColumnIndex(query, "text");
            // An empty result gives an empty list rather than null.
            ArrayList<SearchHistoryEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity();
                searchHistoryEntity.id = query.getLong(idIndex);
                searchHistoryEntity.createTime = query.getLong(createTimeIndex);
                if (query.isNull(textIndex)) {
                    searchHistoryEntity.text = null;
                } else {
                    searchHistoryEntity.text = query.getString(textIndex);
                }
                arrayList.add(searchHistoryEntity);
            }
            return arrayList;
        } finally {
            query.close();
            statement.release();
        }
    }

    @Override
    public final void remove(SearchHistoryEntity searchHistoryEntity) {
        // Any exception from the delete helper skips setTransactionSuccessful, and endTransaction
        // then rolls back.
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // Runs through deleteAdapter inside its own transaction, committing only when handle
            // returns normally.
            this.deleteAdapter.handle(searchHistoryEntity);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
