package com.jalnezo.widget.todo.db.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A to-do of the month-calendar widget, kept on the day it is planned for.
 */
@Entity(tableName = "todo_item")
public class ToDoItem {
    /**
     * Left at 0 on insert, Room assigns the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "serial_id")
    public String serialId;

    public String title;

    public int status;

    @ColumnInfo(name = "create_time")
    public long createTime;

    @ColumnInfo(name = "calendar_time")
    public long calendarTime;

    @ColumnInfo(name = "finish_time")
    public long finishTime;
}
