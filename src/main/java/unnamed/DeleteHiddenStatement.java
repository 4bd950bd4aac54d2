/*
 * The single placeholder takes a category id matched against category_id. All of that category's
 * sentences go in one call, while the category row itself stays.
 */
package unnamed;

import androidx.room.RoomDatabase;

/**
 * Deletes every sentence of one category.
 */
public final class DeleteHiddenStatement extends SharedStatement {

    public final int kind;

    public DeleteHiddenStatement(final RoomDatabase roomDatabase, final int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return "delete from sentence where category_id = ?";
    }
}
