/*
 * Room entity for the check_in_log table, holding one item's marks for one year in a single string
 * that starts from initLog.
 */
package com.jalnezo.widget.check.in.data.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 一个打卡项一年的记录：12 段以逗号分隔，每月一段，段内下标为日（0 不用），'1' 为已打卡
 */
@Entity(tableName = "check_in_log")
public class CheckInLog {
    public static final char CHECK_IN = '1';
    /**
     * 一年都未打卡的记录
     */
    public static final String initLog;

    static {
        // Each month gets 32 slots whatever its length, so days 1 to 31 index directly; twelve
        // segments plus eleven commas give 12×32+11 = 395 characters.
        StringBuilder month = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            month.append('0');
        }
        StringBuilder year = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            year.append(i == 0 ? "" : ",").append(month);
        }
        initLog = year.toString();
    }

    @PrimaryKey
    @NonNull
    public String uid = "";
    /**
     * 所属打卡项的 uid
     */
    public String guid;
    public int year;
    public String log;
}
