/*
 * Declares the Room queries for a widget's target rows, selected by widget_serial_id.
 */
package com.jalnezo.widget.target.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalnezo.widget.target.db.entities.TargetItem;

import java.util.List;

@Dao
public interface TargetDao {
    /**
     * Rows come back oldest first, ordered by create_time.
     */
    @Query("select * from target_item where widget_serial_id = :serialId order by create_time")
    List<TargetItem> finaAllBy(String serialId);

    /**
     * REPLACE makes an insert with an existing id overwrite that row, so this call also serves as
     * an update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TargetItem item);

    @Query("delete from target_item where id = :id")
    void deleteById(String id);

    @Query("delete from target_item where widget_serial_id = :serialId")
    void deleteBySerialId(String serialId);
}
