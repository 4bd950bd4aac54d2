/*
 * A reusable Room statement. Its one placeholder takes a serial id, and every widget_style row
 * with that serial_id is removed; if none matches, nothing changes.
 */
package unnamed;

import androidx.room.RoomDatabase;

/**
 * 按键删除样式
 */
public final class DeleteByKeyStatement extends SharedStatement {

    public final int kind;

    public DeleteByKeyStatement(final RoomDatabase roomDatabase, final int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return "delete from widget_style where serial_id = ?";
    }
}
