/*
 * Mutable record of an id, title, target and creation time, whose setters return this so calls can
 * be chained.
 */
package com.jalnezo.widget.time.bean;

import unnamed.ActionHandler;
import unnamed.DayCounter;

@ActionHandler
public class TimeListItem {
    public long createTime;
    public String id;
    public long target;
    public String title;

    /**
     * Until the setters run, createTime and target stay 0 and id and title stay null.
     */
    public TimeListItem() {
    }

    public long getCreateTime() {
        return this.createTime;
    }

    /**
     * Nothing is stored for this value; it is recomputed from target through DayCounter.countDays
     * on every call.
     */
    public long getDayNum() {
        return DayCounter.countDays(getTarget());
    }

    public String getId() {
        return this.id;
    }

    public long getTarget() {
        return this.target;
    }

    public String getTitle() {
        return this.title;
    }

    public TimeListItem setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public TimeListItem setId(String id) {
        this.id = id;
        return this;
    }

    public TimeListItem setTarget(long target) {
        this.target = target;
        return this;
    }

    public TimeListItem setTitle(String title) {
        this.title = title;
        return this;
    }
}
