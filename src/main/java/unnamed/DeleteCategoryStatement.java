/*
 * Touches only the sentence_category table. Sentences with that category_id are left in place; the
 * statement on the sentence table removes those.
 */
package unnamed;

import androidx.room.RoomDatabase;

/**
 * Deletes one sentence category by id.
 */
public final class DeleteCategoryStatement extends SharedStatement {

    public final int kind;

    public DeleteCategoryStatement(final RoomDatabase roomDatabase, final int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return "delete from sentence_category where id = ?";
    }
}
