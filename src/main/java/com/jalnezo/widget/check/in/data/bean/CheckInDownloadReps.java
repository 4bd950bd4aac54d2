/*
 * Plain data holder for a response carrying a code, a message, a list of DataBean check-in items
 * and a list of LogBean log entries. DataBean repeats the item fields of the add response and adds
 * a finish time and a status. LogBean ties a log string and a year to an item through
 * checkInItemId, so a caller can match log entries to items by that id.
 */
package com.jalnezo.widget.check.in.data.bean;

import java.io.Serializable;
import java.util.List;

import unnamed.ActionHandler;

@ActionHandler
public class CheckInDownloadReps implements Serializable {
    private int code;
    private String msg;
    /**
     * Both lists start null and stay null until their setters run, so iterating them without a
     * check can throw.
     */
    private List<DataBean> data;
    private List<LogBean> log;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<LogBean> getLog() {
        return log;
    }

    public void setLog(List<LogBean> log) {
        this.log = log;
    }

    @ActionHandler
    public static class DataBean {
        /**
         * Uses the same identity fields as the add-response bean, so one item can be matched
         * across both responses by checkInItemId.
         */
        private String userId;
        private String checkInItemId;
        private String checkInTitle;
        private String checkInSubtitle;
        private String checkInEmoji;
        private long checkInCreateTime;
        /**
         * Finish time and status are the two fields this bean adds over CheckInAddResp.DataBean.
         */
        private long checkInFinishTime;
        /**
         * Status is kept as a raw int; this class assigns no meaning to its values.
         */
        private int checkInStatus;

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
         * Like the emoji setter, this returns this for chaining, while the remaining setters
         * return void.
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

        public long getCheckInFinishTime() {
            return checkInFinishTime;
        }

        public void setCheckInFinishTime(long checkInFinishTime) {
            this.checkInFinishTime = checkInFinishTime;
        }

        public int getCheckInStatus() {
            return checkInStatus;
        }

        public void setCheckInStatus(int checkInStatus) {
            this.checkInStatus = checkInStatus;
        }
    }

    /**
     * One log entry: checkInItemId points at the item it belongs to, and checkInLogId identifies
     * the entry itself.
     */
    @ActionHandler
    public static class LogBean {
        private String checkInItemId;
        private String checkInLog;
        private String checkInLogId;
        /**
         * The year is stored as a plain int next to the log text.
         */
        private int checkInYear;

        public String getCheckInItemId() {
            return checkInItemId;
        }

        public void setCheckInItemId(String checkInItemId) {
            this.checkInItemId = checkInItemId;
        }

        public String getCheckInLog() {
            return checkInLog;
        }

        public void setCheckInLog(String checkInLog) {
            this.checkInLog = checkInLog;
        }

        public String getCheckInLogId() {
            return checkInLogId;
        }

        public void setCheckInLogId(String checkInLogId) {
            this.checkInLogId = checkInLogId;
        }

        public int getCheckInYear() {
            return checkInYear;
        }

        public void setCheckInYear(int checkInYear) {
            this.checkInYear = checkInYear;
        }
    }
}
