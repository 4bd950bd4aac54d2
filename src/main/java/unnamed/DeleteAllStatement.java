/*
 * A reusable Room statement whose SQL clears the whole widget_style table and binds no arguments.
 */
package unnamed;

import androidx.room.RoomDatabase;

/**
 * 删除全部样式
 */
public final class DeleteAllStatement extends SharedStatement {

    public final int kind;

    public DeleteAllStatement(final RoomDatabase roomDatabase, final int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return "delete from widget_style";
    }
}
