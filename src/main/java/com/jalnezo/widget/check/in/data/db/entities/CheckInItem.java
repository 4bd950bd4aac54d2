/*
 * Room entity for the check_in_item table, one row per check-in item; uid is the string primary
 * key and starts empty, and sort holds the position the manager orders items by, ascending.
 */
package com.jalnezo.widget.check.in.data.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 一个打卡项；status 为 1 时已结束（finishTime 为结束时间）
 */
@Entity(tableName = "check_in_item")
public class CheckInItem {
    @PrimaryKey
    @NonNull
    public String uid = "";
    public String title;
    public String sub_title;
    public String emoji;
    public int status;
    public int sort;
    @ColumnInfo(name = "create_time")
    public long createTime;
    @ColumnInfo(name = "finish_time")
    public long finishTime;
}
