/*
 * Reads and writes rows of the sentence_category table through Room. save inserts through an
 * adapter and deleteById runs a pooled prepared statement. Each write runs in its own transaction
 * that commits only if the write returns normally. The three reads build a RoomSQLiteQuery, run it
 * on the shared database and copy each row into a CategoryEntity, or into a SentenceCategoryDto
 * that also carries a per-category sentence count. Every method first asserts it is not inside a
 * suspending transaction, and every read closes its cursor and releases its query in a finally
 * block.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnezo.comm.widget.global.db.AppDatabase;
import com.jalnezo.comm.widget.global.db.entities.SentenceCategoryDto;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CategoryDaoImpl extends CategoryDao {
    /**
     * Shared by every method: the constructor stores the given AppDatabase here, and all
     * transactions and queries go through it.
     */
    public final RoomDatabase __db;

    /**
     * Used only by save, and built from the same database so its insert joins the transaction that
     * save opens.
     */
    public final CategoryInsertAdapter __insertionAdapterOfCategoryEntity;

    /**
     * Used only by deleteById, which acquires a statement from it on each call and hands it back
     * with release.
     */
    public final DeleteCategoryStatement __preparedStmtOfDeleteById;

    public CategoryDaoImpl(AppDatabase paramAppDatabase) {
        this.__db = (RoomDatabase)paramAppDatabase;
        this.__insertionAdapterOfCategoryEntity = new CategoryInsertAdapter(paramAppDatabase, 1);
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteById = new DeleteCategoryStatement(paramAppDatabase, 0);
        new AtomicBoolean(false);
    }

    @Override
    public void save(CategoryEntity paramCategoryEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCategoryEntity.insert(paramCategoryEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteById(String paramString) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement supportSQLiteStatement = this.__preparedStmtOfDeleteById.acquire();
        // A null id is bound as SQL NULL through bindNull rather than being passed to bindString.
        if (paramString == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, paramString);
        }
        this.__db.beginTransaction();
        try {
            supportSQLiteStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release follows endTransaction inside finally, so the pooled statement goes back
            // even when the delete throws.
            this.__preparedStmtOfDeleteById.release(supportSQLiteStatement);
        }
    }

    @Override
    public ArrayList getAllWithCount() {
        // The left join keeps categories that have no sentences, and count(sentence.id) counts
        // only matched rows, so such categories get cou 0. For example, category A with two
        // sentences and category B with none give rows with cou 2 and cou 0, ordered oldest first
        // by create_time.
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("select count(sentence.id) as cou, category.* from sentence_category category left join sentence on category.id = sentence.category_id group by category.id order by category.create_time asc", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(roomSqlQuery);
        try {
            // Columns are located by name, so getColumnIndexOrThrow throws if the result lacks any
            // of them.
            int j = CursorUtil.getColumnIndexOrThrow(cursor, "cou");
            int i = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int m = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            int k = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            int n = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            ArrayList<SentenceCategoryDto> arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                SentenceCategoryDto sentenceCategoryDto = new SentenceCategoryDto();
                sentenceCategoryDto.cou = cursor.getInt(j);
                // Text columns are checked for NULL before reading, while the count and time
                // columns are read directly.
                if (cursor.isNull(i)) {
                    sentenceCategoryDto.id = null;
                } else {
                    sentenceCategoryDto.id = cursor.getString(i);
                }
                sentenceCategoryDto.createTime = cursor.getLong(m);
                sentenceCategoryDto.updateTime = cursor.getLong(k);
                if (cursor.isNull(n)) {
                    sentenceCategoryDto.title = null;
                } else {
                    sentenceCategoryDto.title = cursor.getString(n);
                }
                arrayList.add(sentenceCategoryDto);
            }
            return arrayList;
        } finally {
            cursor.close();
            roomSqlQuery.release();
        }
    }

    @Override
    public CategoryEntity getById(String paramString) {
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("select * from sentence_category where id = ?", 1);
        if (paramString == null) {
            roomSqlQuery.bindNull(1);
        } else {
            roomSqlQuery.bindString(1, paramString);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(roomSqlQuery);
        try {
            int i = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int k = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            int j = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            int m = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            CategoryEntity categoryEntity = null;
            if (cursor.moveToFirst()) {
                categoryEntity = new CategoryEntity();
                if (cursor.isNull(i)) {
                    categoryEntity.id = null;
                } else {
                    categoryEntity.id = cursor.getString(i);
                }
                categoryEntity.createTime = cursor.getLong(k);
                categoryEntity.updateTime = cursor.getLong(j);
                if (cursor.isNull(m)) {
                    categoryEntity.title = null;
                } else {
                    categoryEntity.title = cursor.getString(m);
                }
            }
            return categoryEntity;
        } finally {
            cursor.close();
            roomSqlQuery.release();
        }
    }

    @Override
    public ArrayList getAll() {
        // Lists every category oldest first by create_time, without sentence counts; an empty
        // table gives an empty list.
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("select * from sentence_category c order by c.create_time asc", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(roomSqlQuery);
        try {
            int i = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int k = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            int j = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            int m = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            ArrayList<CategoryEntity> arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                CategoryEntity categoryEntity = new CategoryEntity();
                if (cursor.isNull(i)) {
                    categoryEntity.id = null;
                } else {
                    categoryEntity.id = cursor.getString(i);
                }
                categoryEntity.createTime = cursor.getLong(k);
                categoryEntity.updateTime = cursor.getLong(j);
                if (cursor.isNull(m)) {
                    categoryEntity.title = null;
                } else {
                    categoryEntity.title = cursor.getString(m);
                }
                arrayList.add(categoryEntity);
            }
            return arrayList;
        } finally {
            cursor.close();
            roomSqlQuery.release();
        }
    }
}
