/*
 * Room entity for one target row in target_item, keyed by a string id and tied to a widget
 * instance through widget_serial_id; currentNum carries @Ignore, so Room neither stores nor loads
 * it.
 */
package com.jalnezo.widget.target.db.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import androidx.annotation.NonNull;

/**
 * 目标：标题、目标数量、单位和鼓励语，属于一个小组件实例
 */
@Entity(tableName = "target_item")
public class TargetItem {
    @PrimaryKey
    @NonNull
    public String id = "";
    @ColumnInfo(name = "widget_serial_id")
    public String widgetSerialId;
    public String title;
    @ColumnInfo(name = "target_num")
    public long targetNum;
    public String unit;
    public String encourage;
    /**
     * 当前进度只由进度记录算出，不存储；模板目标里为 0
     */
    @Ignore
    public long currentNum;
    @ColumnInfo(name = "create_time")
    public long createTime;
}
