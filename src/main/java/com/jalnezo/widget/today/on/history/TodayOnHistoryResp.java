package com.jalnezo.widget.today.on.history;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;

import java.util.List;

/**
 * The app server's events on today's date in past years: date as "yyyy年M月d日", title and event id.
 */
public class TodayOnHistoryResp extends BaseResp {
    public List<Data> data;

    public static class Data {
        /**
         * A string, not a timestamp; unpadded month and day mean string order is not date order.
         */
        public String date;
        public String title;
        public String eventId;
    }
}
