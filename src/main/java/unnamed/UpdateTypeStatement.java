package unnamed;

import androidx.room.RoomDatabase;

/**
 * Moves every sentence of one category (second argument) to another (first argument).
 */
public final class UpdateTypeStatement extends SharedStatement {

    public final int kind;

    public UpdateTypeStatement(final RoomDatabase roomDatabase, final int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // The first bound argument is the target category and the second is the source category.
        return "update sentence set category_id = ? where category_id = ?";
    }
}
