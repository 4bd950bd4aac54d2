package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

/**
 * The day's sixty-second news: date as "M月d日" and one line per item.
 */
public class New60sResp extends BaseResp {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Text such as "3月5日", without a year, so it can't be ordered across years.
         */
        private String date;
        private List<String> list;

        public String getDate() {
            return date;
        }

        public List<String> getList() {
            return list;
        }

    }
}
