/*
 * Reads and writes the sentence table through Room. Writes go through an insert, update or delete
 * adapter, or through one of two pooled prepared statements. Each write runs in its own
 * transaction that commits only when it returns normally, so a list write lands completely or not
 * at all. Reads build a RoomSQLiteQuery, copy matching rows into Sentence objects, and then close
 * the cursor and release the query in a finally block. A sentence counts as uncategorized when its
 * category_id is null or names no row in sentence_category.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnezo.comm.widget.global.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SentenceDaoImpl extends SentenceDao {
    /**
     * Every method asserts against this database and opens its transactions or queries on it; it
     * is set once from the AppDatabase passed to the constructor.
     */
    public final RoomDatabase __db;

    /**
     * Used by both insert and insertAll; the single-row and list forms both go through this
     * adapter.
     */
    public final SentenceInsertAdapter __insertionAdapterOfSentence;

    /**
     * Used only by updateAll, through handleMultiple.
     */
    public final SentenceUpdateAdapter __updateAdapterOfSentence;

    /**
     * Used only by delete, through handleMultiple.
     */
    public final SentenceDeleteAdapter __deletionAdapterOfSentence;

    /**
     * Pooled statement behind deleteByCategory, acquired on each call and released in that
     * method's finally block.
     */
    public final DeleteHiddenStatement __preparedStmtOfDeleteHiddenStatement;

    /**
     * Pooled statement behind clearCategory, which binds two parameters to it.
     */
    public final UpdateTypeStatement __preparedStmtOfUpdateTypeStatement;

    public SentenceDaoImpl(AppDatabase paramAppDatabase) {
        // The same AppDatabase instance is also handed to each adapter and statement built below.
        this.__db = (RoomDatabase)paramAppDatabase;
        this.__insertionAdapterOfSentence = new SentenceInsertAdapter(paramAppDatabase, 1);
        this.__updateAdapterOfSentence = new SentenceUpdateAdapter(paramAppDatabase, 0);
        this.__deletionAdapterOfSentence = new SentenceDeleteAdapter(paramAppDatabase);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteHiddenStatement = new DeleteHiddenStatement(paramAppDatabase, 2);
        this.__preparedStmtOfUpdateTypeStatement = new UpdateTypeStatement(paramAppDatabase, 2);
    }

    @Override
    public void insert(Sentence paramSentence) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSentence.insert(paramSentence);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<Sentence> paramArrayList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSentence.insert(paramArrayList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateAll(List<Sentence> paramList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfSentence.handleMultiple(paramList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(List<Sentence> paramList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfSentence.handleMultiple(paramList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteByCategory(String param1String) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts; the finally block below is what
        // returns it to the pool.
        SupportSQLiteStatement supportSQLiteStatement = this.__preparedStmtOfDeleteHiddenStatement.acquire();
        if (param1String == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, param1String);
        }
        this.__db.beginTransaction();
        try {
            supportSQLiteStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction runs before release, so the statement goes back to the pool only
            // after the transaction is closed, even when the update throws.
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteHiddenStatement.release(supportSQLiteStatement);
        }
    }

    @Override
    public void clearCategory(String param1String) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement supportSQLiteStatement = this.__preparedStmtOfUpdateTypeStatement.acquire();
        // Parameter 1 is NULL on every call; only parameter 2 depends on the argument.
        supportSQLiteStatement.bindNull(1);
        if (param1String == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, param1String);
        }
        this.__db.beginTransaction();
        try {
            supportSQLiteStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateTypeStatement.release(supportSQLiteStatement);
        }
    }

    @Override
    public ArrayList getAll() {
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("select * from sentence order by update_time desc", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(roomSqlQuery);
        try {
            // Column positions are looked up by name once before the loop, and any missing column
            // makes getColumnIndexOrThrow throw.
            int k = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int j = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            int i1 = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            int i = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int i2 = CursorUtil.getColumnIndexOrThrow(cursor, "author");
            int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int i4 = CursorUtil.getColumnIndexOrThrow(cursor, "list_sort");
            int n = CursorUtil.getColumnIndexOrThrow(cursor, "check");
            ArrayList<Sentence> arrayList = new ArrayList(cursor.getCount());
            // The loop exits only through the return below, which runs once moveToNext reports no
            // further row.
            while (true) {
                if (cursor.moveToNext()) {
                    Sentence sentence = new Sentence();
                    // Text columns are null-checked before reading, while the time, list_sort and
                    // check columns are read as numbers directly.
                    if (cursor.isNull(k)) {
                        sentence.id = null;
                    } else {
                        sentence.id = cursor.getString(k);
                    }
                    sentence.createTime = cursor.getLong(j);
                    sentence.updateTime = cursor.getLong(i1);
                    if (cursor.isNull(i)) {
                        sentence.content = null;
                    } else {
                        sentence.content = cursor.getString(i);
                    }
                    if (cursor.isNull(i2)) {
                        sentence.author = null;
                    } else {
                        sentence.author = cursor.getString(i2);
                    }
                    if (cursor.isNull(i3)) {
                        sentence.categoryId = null;
                    } else {
                        sentence.categoryId = cursor.getString(i3);
                    }
                    sentence.listSort = cursor.getInt(i4);
                    sentence.check = cursor.getInt(n);
                    arrayList.add(sentence);
                    continue;
                }
                return arrayList;
            }
        } finally {
            // The cursor is closed and the query released here even when mapping a row throws.
            cursor.close();
            roomSqlQuery.release();
        }
    }

    @Override
    public ArrayList getAllByCategory(String paramString) {
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("select * from sentence where category_id=? order by update_time desc", 1);
        if (paramString == null) {
            roomSqlQuery.bindNull(1);
        } else {
            roomSqlQuery.bindString(1, paramString);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(roomSqlQuery);
        try {
            int i5 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int k = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            int i1 = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int i2 = CursorUtil.getColumnIndexOrThrow(cursor, "author");
            int i4 = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int j = CursorUtil.getColumnIndexOrThrow(cursor, "list_sort");
            int n = CursorUtil.getColumnIndexOrThrow(cursor, "check");
            // Capacity comes from the number of rows matched for this category.
            ArrayList<Sentence> arrayList = new ArrayList(cursor.getCount());
            while (true) {
                if (cursor.moveToNext()) {
                    Sentence sentence = new Sentence();
                    if (cursor.isNull(i5)) {
                        sentence.id = null;
                    } else {
                        sentence.id = cursor.getString(i5);
                    }
                    sentence.createTime = cursor.getLong(k);
                    sentence.updateTime = cursor.getLong(i1);
                    if (cursor.isNull(i3)) {
                        sentence.content = null;
                    } else {
                        sentence.content = cursor.getString(i3);
                    }
                    if (cursor.isNull(i2)) {
                        sentence.author = null;
                    } else {
                        sentence.author = cursor.getString(i2);
                    }
                    if (cursor.isNull(i4)) {
                        sentence.categoryId = null;
                    } else {
                        sentence.categoryId = cursor.getString(i4);
                    }
                    sentence.listSort = cursor.getInt(j);
                    sentence.check = cursor.getInt(n);
                    arrayList.add(sentence);
                    continue;
                }
                return arrayList;
            }
        } finally {
            cursor.close();
            roomSqlQuery.release();
        }
    }

    @Override
    public ArrayList getAllUncategorized() {
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("select * from sentence where category_id is null or category_id not in(select id from sentence_category) order by update_time desc", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(roomSqlQuery);
        try {
            int k = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int j = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            int i1 = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            int i = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int i2 = CursorUtil.getColumnIndexOrThrow(cursor, "author");
            int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int i4 = CursorUtil.getColumnIndexOrThrow(cursor, "list_sort");
            int n = CursorUtil.getColumnIndexOrThrow(cursor, "check");
            ArrayList<Sentence> arrayList = new ArrayList(cursor.getCount());
            while (true) {
                if (cursor.moveToNext()) {
                    Sentence sentence = new Sentence();
                    if (cursor.isNull(k)) {
                        sentence.id = null;
                    } else {
                        sentence.id = cursor.getString(k);
                    }
                    sentence.createTime = cursor.getLong(j);
                    sentence.updateTime = cursor.getLong(i1);
                    if (cursor.isNull(i)) {
                        sentence.content = null;
                    } else {
                        sentence.content = cursor.getString(i);
                    }
                    if (cursor.isNull(i2)) {
                        sentence.author = null;
                    } else {
                        sentence.author = cursor.getString(i2);
                    }
                    if (cursor.isNull(i3)) {
                        sentence.categoryId = null;
                    } else {
                        sentence.categoryId = cursor.getString(i3);
                    }
                    sentence.listSort = cursor.getInt(i4);
                    sentence.check = cursor.getInt(n);
                    arrayList.add(sentence);
                    continue;
                }
                return arrayList;
            }
        } finally {
            cursor.close();
            roomSqlQuery.release();
        }
    }

    @Override
    public Sentence getById(String paramString) {
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("select * from sentence where id=?", 1);
        if (paramString == null) {
            roomSqlQuery.bindNull(1);
        } else {
            roomSqlQuery.bindString(1, paramString);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(roomSqlQuery);
        try {
            int m = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int k = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            int i = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            int i1 = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "author");
            int i4 = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int i2 = CursorUtil.getColumnIndexOrThrow(cursor, "list_sort");
            int j = CursorUtil.getColumnIndexOrThrow(cursor, "check");
            Sentence sentence = null;
            // moveToFirst is false on an empty result, which leaves sentence null.
            if (cursor.moveToFirst()) {
                sentence = new Sentence();
                if (cursor.isNull(m)) {
                    sentence.id = null;
                } else {
                    sentence.id = cursor.getString(m);
                }
                sentence.createTime = cursor.getLong(k);
                sentence.updateTime = cursor.getLong(i);
                if (cursor.isNull(i1)) {
                    sentence.content = null;
                } else {
                    sentence.content = cursor.getString(i1);
                }
                if (cursor.isNull(i3)) {
                    sentence.author = null;
                } else {
                    sentence.author = cursor.getString(i3);
                }
                if (cursor.isNull(i4)) {
                    sentence.categoryId = null;
                } else {
                    sentence.categoryId = cursor.getString(i4);
                }
                sentence.listSort = cursor.getInt(i2);
                sentence.check = cursor.getInt(j);
            }
            return sentence;
        } finally {
            cursor.close();
            roomSqlQuery.release();
        }
    }

    @Override
    public Sentence getRandom() {
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire(" SELECT * FROM sentence ORDER BY RANDOM() limit 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(roomSqlQuery);
        try {
            int m = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int k = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            int i = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            int i1 = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "author");
            int i4 = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int j = CursorUtil.getColumnIndexOrThrow(cursor, "list_sort");
            int n = CursorUtil.getColumnIndexOrThrow(cursor, "check");
            Sentence sentence = null;
            if (cursor.moveToFirst()) {
                sentence = new Sentence();
                if (cursor.isNull(m)) {
                    sentence.id = null;
                } else {
                    sentence.id = cursor.getString(m);
                }
                sentence.createTime = cursor.getLong(k);
                sentence.updateTime = cursor.getLong(i);
                if (cursor.isNull(i1)) {
                    sentence.content = null;
                } else {
                    sentence.content = cursor.getString(i1);
                }
                if (cursor.isNull(i3)) {
                    sentence.author = null;
                } else {
                    sentence.author = cursor.getString(i3);
                }
                if (cursor.isNull(i4)) {
                    sentence.categoryId = null;
                } else {
                    sentence.categoryId = cursor.getString(i4);
                }
                sentence.listSort = cursor.getInt(j);
                sentence.check = cursor.getInt(n);
            }
            return sentence;
        } finally {
            cursor.close();
            roomSqlQuery.release();
        }
    }

    @Override
    public Sentence getRandomByCategory(String paramString) {
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire(" SELECT * FROM sentence where category_id=? ORDER BY RANDOM() limit 1", 1);
        if (paramString == null) {
            roomSqlQuery.bindNull(1);
        } else {
            roomSqlQuery.bindString(1, paramString);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(roomSqlQuery);
        try {
            int m = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int i1 = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            int k = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            int n = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int i = CursorUtil.getColumnIndexOrThrow(cursor, "author");
            int i2 = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "list_sort");
            int j = CursorUtil.getColumnIndexOrThrow(cursor, "check");
            Sentence sentence = null;
            if (cursor.moveToFirst()) {
                sentence = new Sentence();
                if (cursor.isNull(m)) {
                    sentence.id = null;
                } else {
                    sentence.id = cursor.getString(m);
                }
                sentence.createTime = cursor.getLong(i1);
                sentence.updateTime = cursor.getLong(k);
                if (cursor.isNull(n)) {
                    sentence.content = null;
                } else {
                    sentence.content = cursor.getString(n);
                }
                if (cursor.isNull(i)) {
                    sentence.author = null;
                } else {
                    sentence.author = cursor.getString(i);
                }
                if (cursor.isNull(i2)) {
                    sentence.categoryId = null;
                } else {
                    sentence.categoryId = cursor.getString(i2);
                }
                sentence.listSort = cursor.getInt(i3);
                sentence.check = cursor.getInt(j);
            }
            return sentence;
        } finally {
            cursor.close();
            roomSqlQuery.release();
        }
    }

    @Override
    public int countAll() {
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("select count(*) from sentence", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(roomSqlQuery);
        try {
            // moveToFirst positions the cursor on the single count row before getInt reads it.
            boolean bool = cursor.moveToFirst();
            int b = 0;
            if (bool)
                b = cursor.getInt(0);
            return b;
        } finally {
            cursor.close();
            roomSqlQuery.release();
        }
    }

    @Override
    public int getUncategorizedCount() {
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("select count(*) from sentence where category_id is null or category_id not in(select id from sentence_category)", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(roomSqlQuery);
        try {
            boolean bool = cursor.moveToFirst();
            int b = 0;
            if (bool)
                b = cursor.getInt(0);
            return b;
        } finally {
            cursor.close();
            roomSqlQuery.release();
        }
    }
}
