/*
 * Plain data holder for a response carrying a code, a message and one nested DataBean that
 * describes a check-in item. Values are only set and read through accessors; the class holds no
 * logic.
 */
package com.jalnezo.widget.check.in.data.bean;

import unnamed.ActionHandler;

@ActionHandler
public class CheckInAddResp {
    /**
     * The code and message are stored as received; nothing here interprets their values.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested record with the item's user id, item id, title, subtitle, emoji and creation time.
     */
    @ActionHandler
    public static class DataBean {
        private String userId;

        private String checkInItemId;
        private String checkInTitle;
        private String checkInSubtitle;
        private String checkInEmoji;
        private long checkInCreateTime;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCheckInItemId() {
            return checkInItemId;
        }

        public void setCheckInItemId(String checkInItemId) {
            this.checkInItemId = checkInItemId;
        }

        public String getCheckInTitle() {
            return checkInTitle;
        }

        public void setCheckInTitle(String checkInTitle) {
            this.checkInTitle = checkInTitle;
        }

        public String getCheckInSubtitle() {
            return checkInSubtitle;
        }

        /**
         * Returns this so the subtitle and emoji setters can be chained, as in
         * data.setCheckInSubtitle(s).setCheckInEmoji(e); the other setters return void and cannot
         * be chained.
         */
        public DataBean setCheckInSubtitle(String checkInSubtitle) {
            this.checkInSubtitle = checkInSubtitle;
            return this;
        }

        public String getCheckInEmoji() {
            return checkInEmoji;
        }

        public DataBean setCheckInEmoji(String checkInEmoji) {
            this.checkInEmoji = checkInEmoji;
            return this;
        }

        public long getCheckInCreateTime() {
            return checkInCreateTime;
        }

        public void setCheckInCreateTime(long checkInCreateTime) {
            this.checkInCreateTime = checkInCreateTime;
        }
    }
}
