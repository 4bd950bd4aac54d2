/*
 * Room deletion adapter for Sentence rows whose id is text. bind reuses
 * SentenceInsertAdapter.bindText, so a null id binds SQL NULL, and because id = NULL never
 * matches, nothing is deleted.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes a sentence row by its id.
 */
public final class SentenceDeleteAdapter extends EntityDeletionOrUpdateAdapter<Sentence> {

    public SentenceDeleteAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `sentence` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Sentence entity) {
        SentenceInsertAdapter.bindText(statement, 1, entity.id);
    }
}
