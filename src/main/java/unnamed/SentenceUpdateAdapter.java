/*
 * Update adapter that rewrites every column of the sentence row with a matching id. Placeholders 1
 * to 8 are the SET values bound by SentenceInsertAdapter.bindColumns, and 9 is the WHERE id.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Updates a sentence row by its id.
 */
public final class SentenceUpdateAdapter extends EntityDeletionOrUpdateAdapter<Sentence> {

    public final int kind;

    public SentenceUpdateAdapter(final RoomDatabase roomDatabase, final int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `sentence` SET `id` = ?,`create_time` = ?,`update_time` = ?,`content` = ?,`author` = ?,`category_id` = ?,`list_sort` = ?,`check` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Sentence entity) {
        SentenceInsertAdapter.bindColumns(statement, entity);
        // The same id is bound for the WHERE, so the row is found by its current id; an entity
        // with a changed id matches no row.
        SentenceInsertAdapter.bindText(statement, 9, entity.id);
    }
}
