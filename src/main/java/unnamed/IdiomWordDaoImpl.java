/*
 * Implements IdiomWordDao over how_idiom_word by mapping each column to one WidgetInfo field, with
 * the same mapping in the insert binder and in query(). Writes go through the insertion adapter or
 * execute(), and reads go through query() and count(). Each helper first checks that no suspending
 * transaction is active. Writes run in their own transaction, which commits only once
 * setTransactionSuccessful is reached. The lookups, is_show filters and LIKE searches are thin
 * wrappers that pass their SQL and arguments to these helpers.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnezo.comm.widget.global.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO for how_idiom_word; writes run in a transaction, reads release their cursor and
 * query in finally.
 */
public final class IdiomWordDaoImpl extends IdiomWordDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<WidgetInfo> __insertionAdapterOfWord;

    public IdiomWordDaoImpl(AppDatabase appDatabase) {
        // The adapter compiles and reuses its insert statement against this database.
        this.__db = appDatabase;
        this.__insertionAdapterOfWord = new EntityInsertionAdapter<WidgetInfo>(appDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a row that clashes on a unique constraint be replaced, so saving
                // a WidgetInfo overwrites show_num and is_show too, not just the text columns.
                return "INSERT OR REPLACE INTO `how_idiom_word` (`word`,`pinyin`,`derivation`,`example`,`explanation`,`similar`,`opposite`,`wordsex`,`show_num`,`is_show`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WidgetInfo entity) {
                // The bind order must follow the column list above; text columns accept any
                // string, so swapping two binds would store fields in the wrong columns without an
                // error.
                bindText(statement, 1, entity.title);
                bindText(statement, 2, entity.link);
                bindText(statement, 3, entity.description);
                bindText(statement, 4, entity.imageUrl);
                bindText(statement, 5, entity.pubDate);
                bindText(statement, 6, entity.source);
                bindText(statement, 7, entity.author);
                bindText(statement, 8, entity.category);
                // widthCells and heightCells carry show_num and is_show as integers.
                statement.bindLong(9, entity.widthCells);
                statement.bindLong(10, entity.heightCells);
                bindText(statement, 11, entity.extra);
            }
        };
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // bindString does not accept null, so null fields are bound as SQL NULL here.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public void saveWord(WidgetInfo word) {
        // Throws when a suspending transaction is active on this thread, as Room requires of
        // blocking DAO calls.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfWord.insert(word);
            __db.setTransactionSuccessful();
        } finally {
            // If insert threw, setTransactionSuccessful was never reached and endTransaction rolls
            // back.
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<WidgetInfo> words) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One transaction covers the whole list: every word is written, or, on an exception,
            // none is.
            __insertionAdapterOfWord.insert(words);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /** Runs one write statement with the given text or number arguments. */
    private void execute(String sql, Object... args) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __db.compileStatement(sql);
        for (int i = 0; i < args.length; i++) {
            // Numbers bind as longs and everything else is cast to String, so another type throws
            // ClassCastException; a null argument is not a Number and binds as NULL.
            if (args[i] instanceof Number) {
                statement.bindLong(i + 1, ((Number) args[i]).longValue());
            } else {
                bindText(statement, i + 1, (String) args[i]);
            }
        }
        // Arguments are bound before the transaction starts; only executing the statement runs
        // inside it.
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateShowStatus(int isShow, String word) {
        execute("update how_idiom_word set is_show = ? where word = ?", isShow, word);
    }

    @Override
    public void updateAllShowStatus(int isShow) {
        execute("update how_idiom_word set is_show = ?", isShow);
    }

    @Override
    public void incrementShowCount(String word) {
        // Adds one in SQL, so no read is needed; a word with no row leaves the table unchanged.
        execute("update how_idiom_word set show_num = show_num + 1 where word = ?", word);
    }

    @Override
    public void deleteByWord(String word) {
        execute("delete from how_idiom_word where word = ?", word);
    }

    /** Reads the rows of a query; the query takes the given text arguments. */
    private ArrayList<WidgetInfo> query(String sql, String... args) {
        // acquire takes the argument count so that a pooled query of that size can be reused;
        // release() in finally returns it to the pool.
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                roomSqlQuery.bindNull(i + 1);
            } else {
                roomSqlQuery.bindString(i + 1, args[i]);
            }
        }
        __db.assertNotSuspendingTransaction();
        Cursor cursor = __db.query(roomSqlQuery);
        try {
            // Indexes are looked up once by name; a missing column throws IllegalArgumentException
            // instead of reading the wrong column.
            int word = CursorUtil.getColumnIndexOrThrow(cursor, "word");
            int pinyin = CursorUtil.getColumnIndexOrThrow(cursor, "pinyin");
            int derivation = CursorUtil.getColumnIndexOrThrow(cursor, "derivation");
            int example = CursorUtil.getColumnIndexOrThrow(cursor, "example");
            int explanation = CursorUtil.getColumnIndexOrThrow(cursor, "explanation");
            int similar = CursorUtil.getColumnIndexOrThrow(cursor, "similar");
            int opposite = CursorUtil.getColumnIndexOrThrow(cursor, "opposite");
            int wordsex = CursorUtil.getColumnIndexOrThrow(cursor, "wordsex");
            int showNum = CursorUtil.getColumnIndexOrThrow(cursor, "show_num");
            int isShow = CursorUtil.getColumnIndexOrThrow(cursor, "is_show");
            int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            // The cursor's row count presizes the list.
            ArrayList<WidgetInfo> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                WidgetInfo info = new WidgetInfo();
                info.title = cursor.getString(word);
                info.link = cursor.getString(pinyin);
                info.description = cursor.getString(derivation);
                info.imageUrl = cursor.getString(example);
                info.pubDate = cursor.getString(explanation);
                info.source = cursor.getString(similar);
                info.author = cursor.getString(opposite);
                info.category = cursor.getString(wordsex);
                info.widthCells = cursor.getInt(showNum);
                info.heightCells = cursor.getInt(isShow);
                info.extra = cursor.getString(type);
                list.add(info);
            }
            return list;
        } finally {
            // These run even when a column lookup throws, so neither the cursor nor the pooled
            // query is left open.
            cursor.close();
            roomSqlQuery.release();
        }
    }

    private int count(String sql) {
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire(sql, 0);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = __db.query(roomSqlQuery);
        try {
            // An empty result gives 0 instead of throwing.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            roomSqlQuery.release();
        }
    }

    @Override
    public WidgetInfo findRandom() {
        // is_show = 0 means shown; random() with limit 1 picks one such row, and with no shown
        // rows the result is null.
        ArrayList<WidgetInfo> list = query("select * from how_idiom_word where is_show = 0 order by random() limit 1");
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public WidgetInfo findByWord(String word) {
        ArrayList<WidgetInfo> list = query("select * from how_idiom_word where word = ?", word);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<WidgetInfo> findAllVisible() {
        return query("select * from how_idiom_word where is_show = 0");
    }

    @Override
    public List<WidgetInfo> findAll() {
        return query("select * from how_idiom_word");
    }

    @Override
    public List<WidgetInfo> searchVisible(String pattern) {
        // The pattern is bound as given, so the caller supplies the wildcards: %sun% matches any
        // word containing sun.
        return query("select * from how_idiom_word where is_show = 0 and word like ?", pattern);
    }

    @Override
    public List<WidgetInfo> searchHide(String pattern) {
        return query("select * from how_idiom_word where is_show = 1 and word like ?", pattern);
    }

    @Override
    public List<WidgetInfo> search(String pattern) {
        return query("select * from how_idiom_word where word like ?", pattern);
    }

    @Override
    public int countAll() {
        return count("select count(*) from how_idiom_word");
    }

    @Override
    public int countVisible() {
        return count("select count(*) from how_idiom_word where is_show = 0");
    }
}
