/*
 * Room maps each public field of this class to a column; the fields with no @ColumnInfo name
 * (link, title, description) keep their field name as the column name.
 */
package com.jalnezo.widget.news.data.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One stored feed entry of a widget, a row of the rss table.
 */
@Entity(tableName = "rss", indices = {@Index(value = "id", unique = true)})
public class RssEntity {
    // Room assigns the id on insert when the field is 0, and the index on the same column keeps it
    // unique.
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "create_time")
    public long createTime;
    @ColumnInfo(name = "serial_id")
    public String serialId;
    @ColumnInfo(name = "rss_title")
    public String rssTitle;
    @ColumnInfo(name = "rss_link")
    public String rssLink;
    public String link;
    public String title;
    public String description;
    @ColumnInfo(name = "pub_date")
    public String pubDate;
    // A numeric column stored beside the pubDate text; nothing in this class keeps the two values
    // in step.
    @ColumnInfo(name = "pub_date_time")
    public long pubDateTime;
    @ColumnInfo(name = "preview_img")
    public String previewImg;
}
