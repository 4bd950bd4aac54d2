package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A to-do of the four-quadrant widget.
 */
@Entity(tableName = "quadrant_todo")
public class QuadrantItem {
    /**
     * id is the key, so inserting an item with an existing id replaces it.
     */
    @PrimaryKey
    public String id;

    @ColumnInfo(name = "widget_serial_id")
    public String widgetSerialId;

    public String title;

    public int status;

    @ColumnInfo(name = "create_time")
    public long createTime;

    /** Finish time when done, the negated reopening time when reopened. */
    @ColumnInfo(name = "update_time")
    public long time;

    public int quadrant;

    @ColumnInfo(name = "list_sort")
    public int order;

    /**
     * The raw update_time, so a reopened item gives a negative value.
     */
    public long getFinishTime() {
        return time;
    }
}
