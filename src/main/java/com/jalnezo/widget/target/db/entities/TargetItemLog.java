/*
 * Room entity for one row in target_item_log, keyed by a string id; target_id links the entry to a
 * TargetItem, widget_serial_id to the widget, and add_num holds the amount this single entry adds.
 */
package com.jalnezo.widget.target.db.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.NonNull;

/**
 * 目标的一次进度记录：增加的数量和备注
 */
@Entity(tableName = "target_item_log")
public class TargetItemLog {
    @PrimaryKey
    @NonNull
    public String id = "";
    @ColumnInfo(name = "target_id")
    public String targetId;
    @ColumnInfo(name = "widget_serial_id")
    public String widgetSerialId;
    @ColumnInfo(name = "add_num")
    public long addNum;
    public String remark;
    @ColumnInfo(name = "create_time")
    public long createTime;
}
