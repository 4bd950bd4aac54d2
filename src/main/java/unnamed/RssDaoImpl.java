/*
 * Hand-written form of the DAO for the rss table. The constructor builds a reusable insertion
 * adapter and a shared delete statement once, and each method binds its arguments against the same
 * RoomDatabase. Reads map each cursor row to an RssEntity by column name. Writes run inside a
 * transaction that is kept only if setTransactionSuccessful is reached before endTransaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnezo.widget.news.data.entities.RssEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The rss table's queries, as Room's generated DAOs run them.
 */
public final class RssDaoImpl implements RssDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<RssEntity> insertAdapter;
    private final SharedSQLiteStatement deleteBySerialId;

    public RssDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<RssEntity>(db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 is
                // inserted without that 0; any other id is written as given, and OR ABORT makes a
                // clash fail.
                return "INSERT OR ABORT INTO `rss` (`id`,`create_time`,`serial_id`,`rss_title`,`rss_link`,`link`,`title`,`description`,`pub_date`,`pub_date_time`,`preview_img`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, RssEntity e) {
                // Placeholders 1 and 2 take the two numbers, and texts fills 3 to 9 in the query's
                // column order, so reordering the array or the column list puts values in the
                // wrong columns.
                stmt.bindLong(1, e.id);
                stmt.bindLong(2, e.createTime);
                String[] texts = {e.serialId, e.rssTitle, e.rssLink, e.link, e.title, e.description, e.pubDate};
                for (int i = 0; i < texts.length; i++) {
                    // Index 3 + i places serialId at 3 and pubDate at 9, leaving 10 for
                    // pubDateTime.
                    if (texts[i] == null) stmt.bindNull(3 + i); else stmt.bindString(3 + i, texts[i]);
                }
                stmt.bindLong(10, e.pubDateTime);
                if (e.previewImg == null) stmt.bindNull(11); else stmt.bindString(11, e.previewImg);
            }
        };
        this.deleteBySerialId = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "delete from rss where serial_id=?";
            }
        };
    }

    @Override
    public List<RssEntity> getBySerialId(String serialId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from rss where serial_id=? order by pub_date_time desc", 1);
        // A null serialId binds NULL, and serial_id=NULL is never true in SQL, so it returns an
        // empty list.
        if (serialId == null) query.bindNull(1); else query.bindString(1, serialId);
        db.assertNotSuspendingTransaction();
        // The pooled query holds one argument slot and must go back to the pool, which the finally
        // block does.
        Cursor c = db.query(query);
        try {
            List<RssEntity> list = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                RssEntity e = new RssEntity();
                // Columns are looked up by name, so a missing column throws
                // IllegalArgumentException instead of reading a wrong index.
                e.id = c.getLong(c.getColumnIndexOrThrow("id"));
                e.createTime = c.getLong(c.getColumnIndexOrThrow("create_time"));
                e.serialId = c.getString(c.getColumnIndexOrThrow("serial_id"));
                e.rssTitle = c.getString(c.getColumnIndexOrThrow("rss_title"));
                e.rssLink = c.getString(c.getColumnIndexOrThrow("rss_link"));
                e.link = c.getString(c.getColumnIndexOrThrow("link"));
                e.title = c.getString(c.getColumnIndexOrThrow("title"));
                e.description = c.getString(c.getColumnIndexOrThrow("description"));
                e.pubDate = c.getString(c.getColumnIndexOrThrow("pub_date"));
                e.pubDateTime = c.getLong(c.getColumnIndexOrThrow("pub_date_time"));
                e.previewImg = c.getString(c.getColumnIndexOrThrow("preview_img"));
                list.add(e);
            }
            return list;
        } finally {
            // The cursor is closed and the query released even when mapping a row throws.
            c.close();
            query.release();
        }
    }

    @Override
    public void deleteBySerialId(String serialId) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = deleteBySerialId.acquire();
        // The shared statement is reused across calls, so it is bound afresh on each acquire and
        // released in finally.
        if (serialId == null) stmt.bindNull(1); else stmt.bindString(1, serialId);
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // Without this call, endTransaction rolls back the delete.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteBySerialId.release(stmt);
        }
    }

    @Override
    public void insertAll(List<RssEntity> list) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All rows go in one transaction: if any insert aborts, the exception skips
            // setTransactionSuccessful and the earlier rows are rolled back too.
            insertAdapter.insert(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
