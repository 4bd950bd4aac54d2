/*
 * Holds one news entry: its feed title and link, the entry's link, title, description, publication
 * date in text and long form, and a preview image. Fluent setters return this so calls can be
 * chained, and one constructor restores every field from a Parcel.
 */
package com.jalnezo.widget.news.data;

import android.os.Parcel;

import unnamed.ActionHandler;

@unnamed.ActionHandler
/**
 * 资讯
 */
public class RSSItem {

    public long id;    // ID

    public String guid;

    public String rssTitle;

    /**
     * Rss连接
     */
    public String rssLink;

    /**
     * 资讯连接
     */
    public String link;

    /**
     * 资讯标题
     */
    public String title;

    /**
     * 内容
     */
    public String description;

    /**
     * setPubDate and setPubDateTime set these two fields independently; this class does nothing to
     * keep them consistent.
     */
    public String pubDate;

    public long pubDateTime;

    /**
     * 预览图
     */
    public String previewImg;

    public RSSItem() {

    }

    /**
     * Fields are read in a fixed order: id, guid, rssTitle, rssLink, link, title, description,
     * pubDate, pubDateTime, previewImg. Whatever wrote the Parcel must use the same types in the
     * same order, or each field receives a shifted value.
     */
    public RSSItem(Parcel in) {
        this.id = in.readLong();
        this.guid = in.readString();
        this.rssTitle = in.readString();
        this.rssLink = in.readString();
        this.link = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.pubDate = in.readString();
        this.pubDateTime = in.readLong();
        this.previewImg = in.readString();
    }

    public String getDescription() {
        return description;
    }

    public String getGuid() {
        return guid;
    }

    public long getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getPreviewImg() {
        return previewImg;
    }

    public String getPubDate() {
        return pubDate;
    }

    public long getPubDateTime() {
        return pubDateTime;
    }

    public String getRssLink() {
        return rssLink;
    }

    public String getRssTitle() {
        return rssTitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter returns this, so for example new RSSItem().setTitle(t).setLink(u) builds an item
     * in a single expression.
     */
    public RSSItem setDescription(String description) {
        this.description = description;
        return this;
    }

    public RSSItem setGuid(String guid) {
        this.guid = guid;
        return this;
    }

    public RSSItem setId(long id) {
        this.id = id;
        return this;
    }

    public RSSItem setLink(String link) {
        this.link = link;
        return this;
    }

    public RSSItem setPreviewImg(String previewImg) {
        this.previewImg = previewImg;
        return this;
    }

    public RSSItem setPubDate(String pubDate) {
        this.pubDate = pubDate;
        return this;
    }

    public RSSItem setPubDateTime(long pubDateTime) {
        this.pubDateTime = pubDateTime;
        return this;
    }

    public RSSItem setRssLink(String rssLink) {
        this.rssLink = rssLink;
        return this;
    }

    public RSSItem setRssTitle(String rssTitle) {
        this.rssTitle = rssTitle;
        return this;
    }

    public RSSItem setTitle(String title) {
        this.title = title;
        return this;
    }
}
