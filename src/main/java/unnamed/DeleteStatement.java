/*
 * Supplies a SharedStatement on the given Room database with one of three delete queries, picked
 * by kind; each query binds a single id argument.
 */
package unnamed;

import androidx.room.RoomDatabase;

/**
 * 删除数据
 */
public final class DeleteStatement extends SharedStatement {

    public final int kind;

    public DeleteStatement(final RoomDatabase roomDatabase, final int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Kind 0 targets sentence_category by id, 1 targets target_item_log by widget serial id,
        // and any other value, negatives included, targets widget_favorite.
        switch (this.kind) {
            case 0: {
                return "delete from sentence_category where id =?";
            }
            case 1: {
                return "delete from target_item_log where widget_serial_id = ?";
            }
            default: {
                return "delete from widget_favorite where widget_serial_id = ?";
            }
        }
    }
}
