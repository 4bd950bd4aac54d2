package com.jalnezo.widget.check.in.data.bean;

/**
 * Response of a check-in on a day: the item's log of that year, with the day marked.
 */
public class CheckInClickResp {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String checkInItemId;
        public String checkInLogId;
        public String checkInLog;
        /**
         * A long here, while CheckInLog.year is an int.
         */
        public long checkInYear;
    }
}
