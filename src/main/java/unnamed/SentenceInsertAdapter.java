/*
 * Insertion adapter for the sentence table whose static helpers the update and delete adapters
 * share. bindColumns fills placeholders 1 to 8, and bindText binds a string or SQL NULL.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts or replaces a sentence row.
 */
public final class SentenceInsertAdapter extends EntityInsertionAdapter<Sentence> {

    public final int kind;

    public SentenceInsertAdapter(final RoomDatabase roomDatabase, final int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // `check` is back-quoted because CHECK is an SQL keyword; OR REPLACE makes a conflicting
        // stored row give way to the new one instead of failing.
        return "INSERT OR REPLACE INTO `sentence` (`id`,`create_time`,`update_time`,`content`,`author`,`category_id`,`list_sort`,`check`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Sentence entity) {
        bindColumns(statement, entity);
    }

    /** Binds the eight columns in table order, at places 1 to 8. */
    static void bindColumns(SupportSQLiteStatement statement, Sentence entity) {
        // The order here must match both the insert's column list and the update's SET list;
        // moving one binding shifts values into neighbouring columns.
        bindText(statement, 1, entity.id);
        statement.bindLong(2, entity.createTime);
        statement.bindLong(3, entity.updateTime);
        bindText(statement, 4, entity.content);
        bindText(statement, 5, entity.author);
        bindText(statement, 6, entity.categoryId);
        statement.bindLong(7, entity.listSort);
        statement.bindLong(8, entity.check);
    }

    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // Null strings become SQL NULL because bindString does not accept null.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
