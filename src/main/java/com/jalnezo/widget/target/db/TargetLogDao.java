/*
 * Declares the Room queries for progress log rows. Each row is tied to a target by target_id and
 * to a widget by widget_serial_id.
 */
package com.jalnezo.widget.target.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.jalnezo.widget.target.db.entities.TargetItemLog;

import java.util.List;

@Dao
public interface TargetLogDao {
    @Insert
    void insert(TargetItemLog log);

    @Query("select * from target_item_log where target_id = :targetId order by create_time desc")
    List<TargetItemLog> findAllBy(String targetId);

    /**
     * total() yields 0.0 when no rows match, so a target without logs sums to 0. For example, logs
     * of 3 and 5 sum to 8.
     */
    @Query("select total(add_num) from target_item_log where target_id = :targetId")
    long sumAddNum(String targetId);

    @Query("delete from target_item_log where target_id = :targetId")
    void deleteByTargetId(String targetId);

    @Query("delete from target_item_log where widget_serial_id = :serialId")
    void deleteBySerialId(String serialId);
}
